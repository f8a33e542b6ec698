package app.alarm.ui2;

import android.content.Context;

import androidx.work.WorkManager;

/** Cancels a library alarm's pending audio preparation (AlarmWorkScheduler.enqueuePipeline). */
public final class LibraryAudio {
    private LibraryAudio() {
    }

    public static void cancelPrepare(Context ctx, int localId) {
        WorkManager.getInstance(ctx).cancelUniqueWork("alarm_pipeline_" + localId);
    }
}
