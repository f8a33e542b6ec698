// Stand-in for androidx.work.OneTimeWorkRequest: a request that runs its worker once.
package androidx.work;

/**
 * Unlike AndroidX, build runs no validity checks, so an expedited request with an initial delay is
 * accepted here rather than rejected.
 */
public class OneTimeWorkRequest extends WorkRequest {
    public OneTimeWorkRequest(Builder builder) {
        super(builder);
    }

    public static class Builder extends WorkRequest.Builder {
        public Builder(Class<? extends ListenableWorker> workerClass) {
            this(new model.WorkSpec(workerClass.getName()));
        }

        protected Builder(model.WorkSpec spec) {
            super(spec);
        }

        @Override
        public OneTimeWorkRequest build() {
            return new OneTimeWorkRequest(this);
        }
    }
}
