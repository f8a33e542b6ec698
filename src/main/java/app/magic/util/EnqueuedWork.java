/*
 * Concrete WorkRecord that only forwards its id, work spec and tag set to the base constructor.
 */
package app.magic.util;

import java.util.LinkedHashSet;
import java.util.UUID;

import model.WorkSpec;

public final class EnqueuedWork extends WorkRecord {
    public EnqueuedWork(UUID id, WorkSpec spec, LinkedHashSet tags) {
        super(id, spec, tags);
    }
}
