package app.alarm.prefetch;

import android.content.Context;

/**
 * Continuation state for {@link PrefetchWorker}'s suspending run loop.
 */
public final class PrefetchContinuation extends a6.c_2 {
    public Object result;
    public int label;
    public Context context;
    public PrefetchWorker worker;

    @Override
    public final Object n(Object obj) {
        // Holds the value the suspended call resumed with, for runLoop to read.
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return PrefetchWorker.runLoop(null, this);
    }

    public PrefetchContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
