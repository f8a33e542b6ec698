package app.alarm.ui2;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.NetworkRequestCompat;

import com.galradex.aialarm.AlarmSyncWorker;
import com.galradex.aialarm.LibraryEnsureWorker;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Builds the WorkManager requests for one alarm, keyed by its local id.
 */
public abstract class AlarmWorkScheduler {

    public static final Constraints CONSTRAINTS;

    static {
        Object networkCompanion = NetworkRequestCompat.b;
        LinkedHashSet triggers = new LinkedHashSet<>();
        NetworkRequestCompat networkRequest = new NetworkRequestCompat(null);
        Set triggerSet = CollectionsKt.toSet(triggers);
        // Shared by every request below, so changing it changes both the sync step and the
        // library-ensure step.
        CONSTRAINTS = new Constraints(networkRequest, 2, false, false, false, false, -1L, -1L, triggerSet);
    }

    public static void enqueueUpsert(Context ctx, int localId) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        OneTimeWorkRequest syncRequest = buildSyncRequest(localId);
        // The unique name is per alarm: for localId 7 it is "alarm_upsert_7". Work for different
        // alarms never shares a name.
        WorkManagerImpl.getInstance(ctx).q("alarm_upsert_" + localId, 1, syncRequest);
    }

    public static UUID enqueuePipeline(Context ctx, int localId) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        OneTimeWorkRequest syncRequest = buildSyncRequest(localId);
        WorkRequest.Builder builder = new OneTimeWorkRequest.Builder(LibraryEnsureWorker.class);
        Pair[] pairs = new Pair[1];
        Integer boxedId = localId;
        // The worker reads local_id from its input data to find the alarm.
        pairs[0] = new Pair("local_id", boxedId);
        P2.s_2 dataBuilder = new P2.s_2(1);
        Pair pair = pairs[0];
        String key = (String) pair.getFirst();
        dataBuilder.c(pair.getSecond(), key);
        Data data = dataBuilder.b();
        builder.c.input = data;
        WorkRequest.Builder constrained = (OneTimeWorkRequest.Builder) builder.setConstraints(CONSTRAINTS);
        TimeUnit unit = TimeUnit.SECONDS;
        WorkRequest ensureRequest = (OneTimeWorkRequest) ((OneTimeWorkRequest.Builder) constrained.d(1)).build();
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(ctx);
        // For localId 7 this is "alarm_pipeline_7", which differs from the upsert name, so the
        // pipeline and an upsert for one alarm are tracked separately.
        String uniqueName = "alarm_pipeline_" + localId;
        Intrinsics.checkNotNullParameter(uniqueName, "uniqueWorkName");
        List syncList = CollectionsKt.listOf(syncRequest);
        // syncList always holds exactly one request here, so this check does not fire.
        if (syncList.isEmpty()) {
            throw new IllegalArgumentException("beginUniqueWork needs at least one OneTimeWorkRequest.");
        }
        // The sync request runs first; the library-ensure request is chained after it under the same unique name.
        WorkContinuationImpl syncContinuation = new WorkContinuationImpl(workManager, uniqueName, 1, syncList, null);
        List ensureList = Collections.singletonList(ensureRequest);
        (!ensureList.isEmpty() ? new WorkContinuationImpl(workManager, uniqueName, 2, ensureList, Collections.singletonList(syncContinuation)) : syncContinuation).enqueue();
        // Returns the ensure request's UUID, the last step in the chain, so callers can follow the
        // whole pipeline through it.
        return ensureRequest.a;
    }

    /**
     * Sync request for one alarm, with the same constraints and local_id input as the ensure step.
     */
    public static OneTimeWorkRequest buildSyncRequest(int localId) {
        WorkRequest.Builder builder = new OneTimeWorkRequest.Builder(AlarmSyncWorker.class);
        Pair[] pairs = new Pair[1];
        Integer boxedId = localId;
        pairs[0] = new Pair("local_id", boxedId);
        P2.s_2 dataBuilder = new P2.s_2(1);
        Pair pair = pairs[0];
        String key = (String) pair.getFirst();
        dataBuilder.c(pair.getSecond(), key);
        Data data = dataBuilder.b();
        builder.c.input = data;
        WorkRequest.Builder constrained = (OneTimeWorkRequest.Builder) builder.setConstraints(CONSTRAINTS);
        TimeUnit unit = TimeUnit.SECONDS;
        return (OneTimeWorkRequest) ((OneTimeWorkRequest.Builder) constrained.d(1)).build();
    }

}
