package app.alarm.ui2;

import app.core.ComponentPair;
import app.core.Unit;
import app.functions.Callback4;
import app.lang.Equality;
import app.resume.ResumeCallback;
import app.runtime.ErrorReporter;
import app.suspend.SuspendBlock;

/**
 * Four-argument suspend block: state, slot, an unused string and the completion.
 */
public final class SlotMatchContinuation extends SuspendBlock implements Callback4 {

    public final SlotKey expectedSlot;

    public SlotInfo state;

    public SlotKey slot;

    public SlotMatchContinuation(SlotKey p2, ResumeCallback p3) {
        super(4, p3);
        this.expectedSlot = p2;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        SlotInfo slotInfo = (SlotInfo) p1;
        SlotKey key = (SlotKey) p2;
        String str = (String) p3;
        ResumeCallback completion = (ResumeCallback) p4;
        // A new instance is made per call, so concurrent invocations never share the state and
        // slot fields.
        SlotMatchContinuation continuation = new SlotMatchContinuation(this.expectedSlot, completion);
        continuation.state = slotInfo;
        continuation.slot = key;
        return continuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ErrorReporter.throwOnFailure(object);
        SlotInfo slotInfo = this.state;
        SlotKey key = this.slot;
        // The pair holds the state and whether the emitted slot equals expectedSlot.
        boolean z = Equality.areEqual(key, this.expectedSlot);
        return new ComponentPair(slotInfo, z);
    }
}
