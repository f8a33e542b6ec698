/*
 * Zero-argument function wrapping a Worker: action 0 fetches its foreground info, any other value
 * runs doWork, and the result is returned untyped.
 */
package app.magic.util;

import androidx.work.Worker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WorkerCall extends Lambda implements Function0 {
    public final int action;
    public final Worker worker;

    public WorkerCall(Worker worker, int action) {
        // Arity 0 for Kotlin's Lambda base, matching Function0.
        super(0);
        this.action = action;
        this.worker = worker;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                return this.worker.getForegroundInfo();
            default:
                return this.worker.doWork();
        }
    }
}
