/*
 * Runs one of three jobs for an alarm entry, chosen by kind: it resolves the alarm's effective
 * text option, resolves its fade-in seconds, or posts an admin bake request to the server and
 * hands the outcome to the UI thread. The two-argument constructor sets kind to 2, which falls to
 * the default branch, so an instance built that way always does the network request.
 */
package app.alarm.ui2;

import app.alarm.audio.AudioCacheUtils;
import api.ApiClient;
import app.reminder.ReminderUtils;
import com.galradex.aialarm.NativeAlarmsActivity;

import org.json.JSONObject;

public final class AdminBakeMatrixTask extends i6.i_2 implements h6.a_2 {
    public final int kind;

    public final AlarmEntry state;
    public final NativeAlarmsActivity activity;

    /**
     * Kinds 0 and 1 select the two lookups in d(); any other value, like the 2 from the other
     * constructor, selects the bake request.
     */
    public AdminBakeMatrixTask(int i, NativeAlarmsActivity nativeAlarmsActivity, AlarmEntry alarm) {
        super(0);
        this.kind = i;
        this.state = alarm;
        this.activity = nativeAlarmsActivity;
    }

    public AdminBakeMatrixTask(NativeAlarmsActivity nativeAlarmsActivity, AlarmEntry alarm) {
        super(0);
        this.kind = 2;
        this.activity = nativeAlarmsActivity;
        this.state = alarm;
    }

    @Override
    public final Object d() {

        switch (this.kind) {
            case 0: {
                AlarmEntry alarm = this.state;
                return ReminderUtils.effectiveTextOption(this.activity, alarm);
            }
            case 1: {
                // A per-alarm override wins, even an explicit zero; only null falls back to the
                // app-wide default.
                Integer override = this.state.fadeInSecondsOverride;
                return override == null ? Integer.valueOf(AudioCacheUtils.getDefaultFadeInSeconds(this.activity)) : override;
            }
            default: {
                NativeAlarmsActivity activity = this.activity;
                AlarmEntry state = this.state;
                Object runCatching$default;
                // Any throwable from building the body or from the post is caught here, so the
                // callback below is posted on success and on failure alike.
                try {
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("device_id", AudioCacheUtils.getOrCreateDeviceId(activity));
                    jSONObject2.put("focus", state.focus);
                    jSONObject2.put("wake_time", state.hhmm);
                    jSONObject2.put("persona_slug", state.personaSlug);
                    runCatching$default = ApiClient.post(activity, "admin_bake_matrix", jSONObject2);
                } catch (Throwable th) {
                    runCatching$default = k6.a_2.m(th);
                }
                // BakeReportCallback gets whatever the try produced; d() returns without looking
                // at it.
                activity.runOnUiThread(new BakeReportCallback(runCatching$default, activity, 0));
                return T5.m_2.a;
            }
        }
    }
}
