/*
 * Applies an audio-refresh outcome on the UI thread. A saved entry can trigger a status line,
 * always triggers an alarm reload, and, when regenerate is set, starts another regenerateAudio
 * call with the same request token. A failure shows its message and reloads, but only when
 * showStatus is set; otherwise it is silent.
 */
package app.alarm.ui2;

import com.galradex.aialarm.NativeAlarmsActivity;

public final class NativeAlarmsRefreshRunnable implements Runnable {

    public final Object result;
    public final boolean showStatus;
    public final NativeAlarmsActivity activity;
    public final Integer variantCount;
    public final boolean regenerate;
    public final long requestToken;

    public NativeAlarmsRefreshRunnable(Object result, boolean showStatus, NativeAlarmsActivity nativeAlarmsActivity,
            Integer variantCount, boolean regenerate, long requestToken) {
        this.result = result;
        this.showStatus = showStatus;
        this.activity = nativeAlarmsActivity;
        this.variantCount = variantCount;
        this.regenerate = regenerate;
        this.requestToken = requestToken;
    }

    @Override
    public final void run() {
        NativeAlarmsActivity activity = this.activity;
        Object obj = this.result;
        if (!(obj instanceof kotlin.Result.Failure)) {
            AlarmEntry updated = (AlarmEntry) obj;
            if (updated != null) {
                if (this.showStatus) {
                    Integer num = this.variantCount;
                    // Only a request for exactly one variant shows "Sample ready." A null count or
                    // any other count sets an empty status; for example, 3 variants gives "".
                    String str = (num == null || num.intValue() != 1) ? "" : "Sample ready.";
                    activity.showInfoStatus(str);
                }
                activity.reloadAlarms();
                if (this.regenerate) {
                    // Reuses this request's token for the follow-up regeneration.
                    activity.regenerateAudio(updated, null, false, false, this.requestToken);
                }
            } else if (this.showStatus) {
                activity.reloadAlarms();
            }
        }
        Throwable cause = T5.i_2.a(obj);
        if (cause != null && this.showStatus) {
            String message = cause.getMessage();
            // Exceptions without a message fall back to a fixed text.
            if (message == null) {
                message = "Audio refresh failed";
            }
            activity.showErrorStatus(message);
            activity.reloadAlarms();
        }
    }
}
