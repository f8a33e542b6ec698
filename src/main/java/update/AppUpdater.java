/*
 * Builds one DownloadManager request for a release APK and enqueues it, returning the download id.
 * The method only enqueues the download, and the platform shows a notification when it completes.
 */
package update;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import api.ApiClient;

/** Self-update: hands the APK of a newer release to the system DownloadManager. */
public final class AppUpdater {
    private AppUpdater() {
    }

    public static long downloadAndInstall(Activity activity, String version, String apkUrl) {
        // A value starting with "http" (which includes https) is used as is; anything else is
        // treated as a path on the API server, so "/files/a.apk" becomes ApiClient.baseUrl()
        // followed by "/files/a.apk".
        String url = apkUrl.startsWith("http") ? apkUrl : ApiClient.baseUrl() + apkUrl;
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle("AI Alarm " + version)
                .setMimeType("application/vnd.android.package-archive")
                .addRequestHeader("User-Agent", ApiClient.USER_AGENT)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, "aialarm-" + version + ".apk");
        // The file lands in the app's external files Downloads folder, named after the version,
        // and the returned id identifies the download to DownloadManager.
        return ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
