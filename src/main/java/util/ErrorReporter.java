package util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

import api.ApiClient;
import kotlin.ResultKt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Legacy alarm audio downloads, the prefetch notification channel, and Kotlin helpers under this name. */
public class ErrorReporter {
    protected ErrorReporter() {
    }

    /** Kotlin's failed Result for t (ResultKt.createFailure) under the name the callers use. */
    public static Object report(Throwable t) {
        return ResultKt.createFailure(t);
    }

    public static File downloadFile(String url, File dir, String name) {
        File file = new File(dir, name);
        ApiClient.download(url, file);
        return file;
    }

    /** Downloads each url to alarms/<tag>_<n>.mp3 (device-protected); failed ones are left out. */
    public static ArrayList<File> downloadVariants(Context ctx, List<String> urls, int tag) {
        File dir = new File(ctx.createDeviceProtectedStorageContext().getFilesDir(), "alarms");
        ArrayList<File> files = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            try {
                files.add(downloadFile(urls.get(i), dir, tag + "_" + i + ".mp3"));
            } catch (RuntimeException e) {
                Log.w("AlarmAudio", "variant " + i + " download failed: " + e.getMessage());
            }
        }
        return files;
    }

    public static void ensureNotificationChannel(Context ctx) {
        NotificationChannel channel = new NotificationChannel("alarm-prefetch", ctx.getString(2131886716), NotificationManager.IMPORTANCE_LOW);
        ctx.getSystemService(NotificationManager.class).createNotificationChannel(channel);
    }
}
