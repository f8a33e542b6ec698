/*
 * Immutable value for one slot, holding its fetch state, variant id, local file, transcription,
 * pool size, preparing flag, failure text and notice, with field-by-field equality and hashing.
 * Two bit-mask helpers build instances: the short constructor chooses defaults for unset
 * arguments, and copy keeps existing values for set bits. filePath and poolSize are set only by
 * constructors; copy always carries them over.
 */
package app.alarm.ui2;

import app.alarm.async.Format;
import helpers.BitHasher;

public final class SlotInfo {

    public final FetchState state;
    public final int variantId;
    public final String filePath;
    public final String transcription;
    public final int poolSize;
    public final boolean preparing;
    public final String failureMessage;
    public final GenerationState noticeKind;
    public final String noticeMessage;

    public SlotInfo(FetchState state, int variantId, String filePath, String transcription, int poolSize, boolean preparing, String failureMessage, GenerationState noticeKind, String noticeMessage) {
        this.state = state;
        this.variantId = variantId;
        this.filePath = filePath;
        this.transcription = transcription;
        this.poolSize = poolSize;
        this.preparing = preparing;
        this.failureMessage = failureMessage;
        this.noticeKind = noticeKind;
        this.noticeMessage = noticeMessage;
    }

    /**
     * Bits 2, 4, 8 and 16 of i4 replace variantId, filePath, transcription and poolSize with 0,
     * null, null and 0, and bit 1 is ignored. preparing, failureMessage, noticeKind and
     * noticeMessage always start as false, null, NONE and null. For example, mask 30 keeps only
     * fetchState.
     */
    public SlotInfo(FetchState fetchState, int i2, String str, String str2, int i3, int i4) {
        this(fetchState, (i4 & 2) != 0 ? 0 : i2, (i4 & 4) != 0 ? null : str, (i4 & 8) != 0 ? null : str2, (i4 & 16) != 0 ? 0 : i3, false, null, GenerationState.NONE, null);
    }

    /**
     * A set bit keeps slotInfo's value and a clear bit takes the argument: 1 state, 2 variantId, 8
     * transcription, 0x20 preparing, 0x40 failureMessage, 0x80 noticeKind, 0x100 noticeMessage. To
     * change only the state, pass 490, which is every listed bit except 1. Bits 4 and 0x10 have no
     * effect, since filePath and poolSize are never replaced.
     */
    public static SlotInfo copy(SlotInfo slotInfo, FetchState state, int variantId, String transcription, boolean preparing, String failureMessage, GenerationState noticeKind, String noticeMessage, int mask) {
        FetchState newState = (mask & 1) != 0 ? slotInfo.state : state;
        int newVariantId = (mask & 2) != 0 ? slotInfo.variantId : variantId;
        String filePath = slotInfo.filePath;
        String newTranscription = (mask & 8) != 0 ? slotInfo.transcription : transcription;
        int poolSize = slotInfo.poolSize;
        boolean newPreparing = (mask & 0x20) != 0 ? slotInfo.preparing : preparing;
        String newFailureMessage = (mask & 0x40) != 0 ? slotInfo.failureMessage : failureMessage;
        GenerationState newNoticeKind;
        if ((mask & 0x80) != 0) {
            newNoticeKind = slotInfo.noticeKind;
        } else {
            newNoticeKind = noticeKind;
        }
        String newNoticeMessage = (mask & 0x100) != 0 ? slotInfo.noticeMessage : noticeMessage;
        return new SlotInfo(newState, newVariantId, filePath, newTranscription, poolSize, newPreparing, newFailureMessage, newNoticeKind, newNoticeMessage);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SlotInfo)) {
            return false;
        }
        SlotInfo slotInfo = (SlotInfo) obj;
        if (this.state != slotInfo.state) {
            return false;
        }
        if (this.variantId != slotInfo.variantId) {
            return false;
        }
        if (!i6.h.a(this.filePath, slotInfo.filePath)) {
            return false;
        }
        if (!i6.h.a(this.transcription, slotInfo.transcription)) {
            return false;
        }
        if (this.poolSize != slotInfo.poolSize) {
            return false;
        }
        if (this.preparing != slotInfo.preparing) {
            return false;
        }
        if (!i6.h.a(this.failureMessage, slotInfo.failureMessage)) {
            return false;
        }
        if (this.noticeKind != slotInfo.noticeKind) {
            return false;
        }
        if (!i6.h.a(this.noticeMessage, slotInfo.noticeMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier chain over all nine fields in declaration order, with null strings
        // counting as 0. Format.hashInt and BitHasher.hashBoolean handle the int and boolean
        // fields. state and noticeKind are dereferenced, so both must be non-null for hashing.
        int stateHash = this.state.hashCode() * 31;
        int withVariant = Format.hashInt(this.variantId, stateHash, 31);
        String filePath = this.filePath;
        int withPath = (withVariant + (filePath == null ? 0 : filePath.hashCode())) * 31;
        String transcription = this.transcription;
        int withTranscription = (withPath + (transcription == null ? 0 : transcription.hashCode())) * 31;
        int withPreparing = BitHasher.hashBoolean(Format.hashInt(this.poolSize, withTranscription, 31), 31, this.preparing);
        String failureMessage = this.failureMessage;
        int withFailure = (withPreparing + (failureMessage == null ? 0 : failureMessage.hashCode())) * 31;
        int withNotice = (this.noticeKind.hashCode() + withFailure) * 31;
        String noticeMessage = this.noticeMessage;
        return withNotice + (noticeMessage != null ? noticeMessage.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order, ending with noticeMessage and a closing
        // parenthesis.
        return BitHasher.appendTail(new StringBuilder("SlotInfo(state=").append(this.state).append(", variantId=").append(this.variantId).append(", filePath=").append(this.filePath).append(", transcription=").append(this.transcription).append(", poolSize=").append(this.poolSize).append(", preparing=").append(this.preparing).append(", failureMessage=").append(this.failureMessage).append(", noticeKind=").append(this.noticeKind).append(", noticeMessage="), this.noticeMessage, ")");
    }
}
