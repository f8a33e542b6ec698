/*
 * Immutable value for one variant out of a pool, holding its text, audio link, queue and
 * preparation flags, timing and daily cap counters. The constructor resolves optional fields from
 * a bitmask. equals, hashCode and toString each cover all fifteen fields, so a new field must be
 * added to all three.
 */
package app.alarm.ui2;

import app.alarm.async.Format;
import kotlin.jvm.internal.Intrinsics;

public final class Variant {
    public final int variantId;
    public final int positionInPool;
    public final int poolSize;
    public final String text;
    public final String audioUrl;
    public final boolean queuedMore;
    public final boolean preparing;
    public final int etaSeconds;
    public final String timeOfDay;
    public final boolean isFallback;
    public final boolean voiceOnly;
    public final boolean rateLimited;
    public final int capUsedToday;
    public final int capTotal;
    public final String reason;

    // Each set bit in defaults makes the matching field take its default value instead of the argument.
    public Variant(final int variantId, final int positionInPool, final int poolSize, final String text, final String audioUrl, boolean queuedMore, int etaSeconds, final String timeOfDay, final boolean isFallback, final boolean voiceOnly, final int capUsedToday, final int capTotal, final String reason, final int defaults) {
        // Only bits 0x20 through 0x4000 are read, so the first five fields always come straight
        // from the arguments. Example: defaults 0x120 sets queuedMore to false and timeOfDay to
        // "any", leaves preparing and rateLimited true, and keeps the other arguments.
        queuedMore = ((defaults & 0x20) != 0x0) ? false : queuedMore;
        // preparing has no parameter: it is true when bit 0x40 is clear and false when the bit is
        // set.
        final boolean preparing = (defaults & 0x40) == 0x0;
        etaSeconds = ((defaults & 0x80) != 0x0) ? 0 : etaSeconds;
        final String resolvedTimeOfDay = ((defaults & 0x100) != 0x0) ? "any" : timeOfDay;
        // The isFallback bit forces false.
        final boolean resolvedIsFallback = (defaults & 0x200) == 0x0 && isFallback;
        // The voiceOnly bit forces true; a clear bit keeps the argument.
        final boolean resolvedVoiceOnly = ((defaults & 0x400) != 0x0) || voiceOnly;
        // rateLimited works like preparing: it is true unless bit 0x800 is set.
        final boolean rateLimited = (defaults & 0x800) == 0x0;
        final int resolvedCapUsedToday = ((defaults & 0x1000) != 0x0) ? 0 : capUsedToday;
        // The same rule written the other way round: a clear bit keeps capTotal, and a set bit
        // gives 0.
        final int resolvedCapTotal = ((defaults & 0x2000) == 0x0) ? capTotal : 0;
        final String resolvedReason = ((defaults & 0x4000) != 0x0) ? "" : reason;
        this.variantId = variantId;
        this.positionInPool = positionInPool;
        this.poolSize = poolSize;
        this.text = text;
        this.audioUrl = audioUrl;
        this.queuedMore = queuedMore;
        this.preparing = preparing;
        this.etaSeconds = etaSeconds;
        this.timeOfDay = resolvedTimeOfDay;
        this.isFallback = resolvedIsFallback;
        this.voiceOnly = resolvedVoiceOnly;
        this.rateLimited = rateLimited;
        this.capUsedToday = resolvedCapUsedToday;
        this.capTotal = resolvedCapTotal;
        this.reason = resolvedReason;
    }

    /**
     * Compares every field. Strings go through Intrinsics.areEqual, which accepts null on either
     * side.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Variant)) {
            return false;
        }
        final Variant variant = (Variant)o;
        return this.variantId == variant.variantId && this.positionInPool == variant.positionInPool && this.poolSize == variant.poolSize && Intrinsics.areEqual(this.text, variant.text) && Intrinsics.areEqual(this.audioUrl, variant.audioUrl) && this.queuedMore == variant.queuedMore && this.preparing == variant.preparing && this.etaSeconds == variant.etaSeconds && Intrinsics.areEqual(this.timeOfDay, variant.timeOfDay) && this.isFallback == variant.isFallback && this.voiceOnly == variant.voiceOnly && this.rateLimited == variant.rateLimited && this.capUsedToday == variant.capUsedToday && this.capTotal == variant.capTotal && Intrinsics.areEqual(this.reason, variant.reason);
    }

    /**
     * Folds the fields in declaration order, passing 31 at each step, with variantId innermost and
     * reason added last. reason is dereferenced directly, so a null reason makes this throw
     * NullPointerException. Keep the field set identical to equals so that equal variants hash
     * alike.
     */
    @Override
    public final int hashCode() {
        return this.reason.hashCode() + Format.hashInt(this.capTotal, Format.hashInt(this.capUsedToday, Format.hashBoolean(Format.hashBoolean(Format.hashBoolean(Format.hashString(Format.hashInt(this.etaSeconds, Format.hashBoolean(Format.hashBoolean(Format.hashString(Format.hashString(Format.hashInt(this.poolSize, Format.hashInt(this.positionInPool, Integer.hashCode(this.variantId) * 31, 31), 31), 31, this.text), 31, this.audioUrl), 31, this.queuedMore), 31, this.preparing), 31), 31, this.timeOfDay), 31, this.isFallback), 31, this.voiceOnly), 31, this.rateLimited), 31), 31);
    }

    /**
     * Lists every field as name=value in declaration order inside "Variant(...)", finishing
     * through Format.appendTail with reason and the closing parenthesis.
     */
    @Override
    public final String toString() {
        final StringBuilder s = new StringBuilder("Variant(variantId=");
        s.append(this.variantId);
        s.append(", positionInPool=");
        s.append(this.positionInPool);
        s.append(", poolSize=");
        s.append(this.poolSize);
        s.append(", text=");
        s.append(this.text);
        s.append(", audioUrl=");
        s.append(this.audioUrl);
        s.append(", queuedMore=");
        s.append(this.queuedMore);
        s.append(", preparing=");
        s.append(this.preparing);
        s.append(", etaSeconds=");
        s.append(this.etaSeconds);
        s.append(", timeOfDay=");
        s.append(this.timeOfDay);
        s.append(", isFallback=");
        s.append(this.isFallback);
        s.append(", voiceOnly=");
        s.append(this.voiceOnly);
        s.append(", rateLimited=");
        s.append(this.rateLimited);
        s.append(", capUsedToday=");
        s.append(this.capUsedToday);
        s.append(", capTotal=");
        s.append(this.capTotal);
        s.append(", reason=");
        return Format.appendTail(s, this.reason, ")");
    }
}
