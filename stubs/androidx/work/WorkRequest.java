// Stand-in for androidx.work.WorkRequest: joins the first commit's WorkRecord (id, workSpec, tags).
package androidx.work;

import app.magic.util.WorkRecord;

import java.util.LinkedHashSet;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Tags always start empty here, because this builder has no addTag, unlike AndroidX's builder.
 */
public abstract class WorkRequest extends WorkRecord {
    /** The minified getId(). */
    public final UUID a;

    protected WorkRequest(Builder builder) {
        super(UUID.randomUUID(), builder.c, new LinkedHashSet());
        a = id;
    }

    public abstract static class Builder {
        /** The minified workSpec. */
        public final model.WorkSpec c;

        protected Builder(model.WorkSpec spec) {
            c = spec;
        }

        public Builder setConstraints(Constraints constraints) {
            c.constraints = constraints;
            return this;
        }

        public Builder setInputData(Data input) {
            c.input = input;
            return this;
        }

        public Builder setInitialDelay(long duration, TimeUnit unit) {
            c.initialDelay = unit.toMillis(duration);
            return this;
        }

        /** The minified setExpedited(OutOfQuotaPolicy). */
        public Builder d(int outOfQuotaPolicy) {
            c.expedited = true;
            c.outOfQuotaPolicy = outOfQuotaPolicy;
            return this;
        }

        public abstract WorkRecord build();
    }
}
