/*
 * Suspend block that loops without end: it waits 3.5 seconds, then advances selectedIndex modulo
 * the list size. label records where to resume: it is 0 before the first run and 1 while a delay
 * is pending. A resume after suspension therefore performs the advance it skipped, then loops
 * again.
 */
package app.language.ui;

import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;
import runtime.IntState;

/** The carousel's LaunchedEffect: moves to the next entry every 3.5 s, wrapping after the last. */
public final class CarouselEffectLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List langs;
    public final IntState selectedIndex;
    public int label;

    public CarouselEffectLambda(List langs, IntState selectedIndex, Continuation completion) {
        super(2, completion);
        this.langs = langs;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CarouselEffectLambda(this.langs, this.selectedIndex, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CarouselEffectLambda) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        if (this.label == 1) {
            // Resumed after a suspended delay, this does the advance the loop skipped when it
            // returned; with 4 entries, index 3 becomes (3+1)%4 = 0.
            this.selectedIndex.setIntValue((this.selectedIndex.getIntValue() + 1) % this.langs.size());
        } else if (this.label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        while (true) {
            this.label = 1;
            // delay either suspends, handing back the marker so the caller resumes here later, or
            // completes at once and falls through to the advance.
            if (DelayKt.delay(3500L, this) == suspended) {
                return suspended;
            }
            this.selectedIndex.setIntValue((this.selectedIndex.getIntValue() + 1) % this.langs.size());
        }
    }
}
