/*
 * Suspend lambda that takes a SlotInfo, a SlotKey and a String and returns a ComponentPair of the
 * SlotInfo and whether the SlotKey equals the slot fixed at construction.
 */
package app.alarm.ui2;

import app.core.ComponentPair;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import app.lang.Equality;
import kotlin.coroutines.Continuation;
import app.runtime.ErrorReporter;
import kotlin.coroutines.jvm.internal.SuspendLambda;
public final class SlotMatchContinuation extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {

    public final SlotKey expectedSlot;

    public SlotInfo state;

    public SlotKey slot;

    public SlotMatchContinuation(SlotKey p2, Continuation p3) {
        super(4, p3);
        this.expectedSlot = p2;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        SlotInfo slotInfo = (SlotInfo) p1;
        SlotKey key = (SlotKey) p2;
        String str = (String) p3;
        Continuation completion = (Continuation) p4;
        // Each invocation builds a fresh instance and stores its arguments in fields, so
        // concurrent calls share no state before invokeSuspend reads them.
        SlotMatchContinuation continuation = new SlotMatchContinuation(this.expectedSlot, completion);
        continuation.state = slotInfo;
        continuation.slot = key;
        return continuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows if resumed with a failure result; otherwise the pair is computed without
        // suspending.
        ErrorReporter.throwOnFailure(object);
        SlotInfo slotInfo = this.state;
        SlotKey key = this.slot;
        boolean z = Equality.areEqual(key, this.expectedSlot);
        return new ComponentPair(slotInfo, z);
    }
}
