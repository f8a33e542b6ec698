// Stand-in for androidx.work.ListenableWorker: base of the workers that WorkManager runs.
package androidx.work;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;

/**
 * Unlike AndroidX, stop only records the reason: there is no onStopped call and no isStopped
 * check. Results also carry no output Data.
 */
public abstract class ListenableWorker {
    private final Context appContext;
    private final WorkerParameters params;
    volatile int stopReason = -256;

    public ListenableWorker(Context appContext, WorkerParameters params) {
        this.appContext = appContext;
        this.params = params;
    }

    public final Context getApplicationContext() {
        return appContext;
    }

    public final UUID getId() {
        return params.id;
    }

    public final Data getInputData() {
        return params.inputData;
    }

    public final void stop(int reason) {
        stopReason = reason;
    }

    /** Runs the work; called by WorkManager on its executor. */
    public abstract ListenableFuture<Result> startWork();

    public abstract static class Result {
        Result() {
        }

        public static Result success() {
            return new Success();
        }

        public static Result retry() {
            return new Retry();
        }

        public static Result failure() {
            return new Failure();
        }

        public static class Success extends Result {
            public Success() {
            }
        }

        public static class Retry extends Result {
            public Retry() {
            }
        }

        public static class Failure extends Result {
            public Failure() {
            }
        }
    }
}
