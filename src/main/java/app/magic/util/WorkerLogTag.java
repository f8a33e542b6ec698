/*
 * Holds a logging tag built once, when the class initialises, by prefixing "WorkerFactory" through
 * WorkManager's Logger.
 */
package app.magic.util;

import androidx.work.Logger;
import kotlin.jvm.internal.Intrinsics;

public abstract class WorkerLogTag {
    public static final String TAG;

    static {
        String tag = Logger.tagWithPrefix("WorkerFactory");
        Intrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(\"WorkerFactory\")");
        TAG = tag;
    }
}
