/*
 * Abstract base holding a work item's UUID, its WorkSpec and its tag set; each subclass passes all
 * three up.
 */
package app.magic.util;

import java.util.LinkedHashSet;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;
import model.WorkSpec;

public abstract class WorkRecord {
    public final UUID id;
    public final WorkSpec workSpec;
    public final LinkedHashSet tags;

    public WorkRecord(UUID id, WorkSpec workSpec, LinkedHashSet tags) {
        // A null argument fails here with an exception before any field is set.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(workSpec, "workSpec");
        Intrinsics.checkNotNullParameter(tags, "tags");
        this.id = id;
        this.workSpec = workSpec;
        this.tags = tags;
    }
}
