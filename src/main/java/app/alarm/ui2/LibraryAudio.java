package app.alarm.ui2;

import android.content.Context;

import androidx.work.WorkManager;

import java.util.UUID;

/** Prepares a library alarm's audio in the background: its sync-then-ensure pipeline. */
public final class LibraryAudio {
    private LibraryAudio() {
    }

    public static UUID enqueuePrepare(Context ctx, int localId) {
        return AlarmWorkScheduler.enqueuePipeline(ctx, localId);
    }

    public static UUID fetch(Context ctx, int localId) {
        return enqueuePrepare(ctx, localId);
    }

    public static void cancelPrepare(Context ctx, int localId) {
        WorkManager.getInstance(ctx).cancelUniqueWork("alarm_pipeline_" + localId);
    }
}
