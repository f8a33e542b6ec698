/*
 * A suspend lambda that fetches a preview for one slot with a given context. b makes a new
 * instance with the same context and slot for each continuation. invoke builds that instance and
 * runs its body with Unit. The body then calls PreviewController.runFetch with the slot.
 */
package app.alarm.ui2;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Suspend lambda that runs the preview fetch for {@link #slot}. */
public final class UpdateWidgetCoroutine extends a6.i_2 implements Function2 {
    public final Context context;
    public final SlotKey slot;

    public UpdateWidgetCoroutine(Context context, SlotKey slot, Continuation completion) {
        super(2, completion);
        this.context = context;
        this.slot = slot;
    }

    @Override
    public final Continuation b(Continuation continuation, Object obj) {
        SlotKey slot = this.slot;
        // A new instance is made for each continuation, so one lambda can start several runs
        // without sharing continuation state.
        return new UpdateWidgetCoroutine(this.context, slot, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object completion) {
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        // The scope argument is passed to b but not kept; only the completion continuation and the
        // captured fields affect the run.
        UpdateWidgetCoroutine updateWidget = (UpdateWidgetCoroutine) b((Continuation) completion, scope);
        Unit unit = Unit.INSTANCE;
        updateWidget.n(unit);
        return unit;
    }

    @Override
    public final Object n(Object result) {
        k6.a_2.d0(result);
        PreviewController previewController = PreviewController.instance;
        // The fetch is called directly inside the body. Its first and third arguments are fixed to
        // 0 and null, and only the context and slot vary.
        PreviewController.runFetch(0, this.context, null, this.slot);
        return Unit.INSTANCE;
    }
}
