/*
 * Posts the feedback form to the server and shows a short toast that says whether the server
 * accepted it.
 */
package app.alarm.tasks;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import api.ApiClient;
import app.alarm.audio.AudioCacheUtils;
import app.alarm.ui2.FeedbackCategory;
import app.alarm.ui2.FeedbackDialogFragment;
import com.galradex.aialarm.R;
import org.json.JSONObject;

/** Kind 6: sends the feedback form (category and text) and toasts the outcome. */
public final class QueuedAction implements Runnable {
    private final Context context;
    private final FeedbackCategory category;
    private final String text;

    public QueuedAction(FeedbackDialogFragment dialog, Context context, FeedbackCategory category, String text, int kind) {
        this.context = context;
        this.category = category;
        this.text = text;
    }

    @Override
    public void run() {
        // Any exception, whether from building the body or from the post, counts as not sent.
        boolean sent;
        try {
            JSONObject body = new JSONObject().put("category", category.label).put("message", text)
                    .put("app_version", "1.2.25").put("device", Build.MANUFACTURER + " " + Build.MODEL)
                    .put("device_id", AudioCacheUtils.getOrCreateDeviceId(context));
            // optBoolean gives false when the reply has no ok field, so only an explicit ok of
            // true counts as sent.
            sent = ApiClient.post(context, "feedback_submit", body).optBoolean("ok");
        } catch (Throwable t) {
            sent = false;
        }
        int message = sent ? R.string.feedback_sent : R.string.feedback_send_failed;
        // A toast needs a looper thread, so it is posted to the main looper, which lets run be
        // called from any thread.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
    }
}
