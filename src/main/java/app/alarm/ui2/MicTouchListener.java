/*
 * Drives a hold-to-record mic button on NativeAlarmsActivity. On masked action 0, it either starts
 * the activity's MagicRecorder, asking for the audio permission first when needed, or shows an
 * upsell dialog. Action 1 clicks the view and stops recording with false, and action 3 stops
 * recording with true. The recorder lives in the activity's magicEffect field and may be null; in
 * that case, the events are still consumed but nothing is recorded.
 */
package app.alarm.ui2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.galradex.aialarm.NativeAlarmsActivity;

import tasks.BackgroundTask;
import app.entitlement.EntitlementStore;
import app.entitlement.TierCapabilities;
import app.entitlement.UpsellDialogFragment;
import app.ui.notice.ViewTask;

public final class MicTouchListener implements View.OnTouchListener {
    public final NativeAlarmsActivity activity;
    /**
     * Passed on to the recorder only when recording starts.
     */
    public final F.L_2 permissionCallback;
    public final TextView statusText;

    public MicTouchListener(NativeAlarmsActivity nativeAlarmsActivity, TextView textView, F.L_2 permissionLauncher) {
        this.activity = nativeAlarmsActivity;
        this.statusText = textView;
        this.permissionCallback = permissionLauncher;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int baseIndex = NativeAlarmsActivity.BASE_INDEX;
        NativeAlarmsActivity nativeAlarmsActivity = this.activity;
        F.L_2 permissionLauncher = this.permissionCallback;
        int actionMasked = motionEvent.getActionMasked();
        // Masked actions other than 0, 1 and 3 are not consumed, so they return false.
        if (actionMasked != 0) {
            if (actionMasked != 1) {
                if (actionMasked != 3) {
                    return false;
                }
                MagicRecorder cancelledRecorder = this.activity.magicEffect;
                if (cancelledRecorder != null) {
                    cancelledRecorder.stopRecording(true);
                }
            } else {
                // performClick runs before recording stops, on every action 1 event, whether or
                // not a recorder exists.
                view.performClick();
                MagicRecorder releasedRecorder = this.activity.magicEffect;
                if (releasedRecorder != null) {
                    releasedRecorder.stopRecording(false);
                }
            }
        } else {
            // Recording is tried only for a signed-in user with "ff_reminders" true. Every other
            // press shows the upsell.
            if (!EntitlementStore.capabilities(nativeAlarmsActivity).isUnsigned()) {
                SharedPreferences sharedPreferences = nativeAlarmsActivity.getSharedPreferences("ai_alarm_prefs", 0);
                i6.h.d(sharedPreferences, "getSharedPreferences(...)");
                if (sharedPreferences.getBoolean("ff_reminders", false)) {
                    MagicRecorder recorder = this.activity.magicEffect;
                    // A press that arrives while already recording is ignored but still consumed.
                    if (recorder != null && !recorder.recording) {
                        Context context = recorder.activity;
                        // When Y0.e_2.a returns 0 for RECORD_AUDIO, recording starts at once. Any
                        // other result shows a status message and calls Y0.e_2.h instead.
                        if (Y0.e_2.a(context, "android.permission.RECORD_AUDIO") == 0) {
                            recorder.startRecording(this.statusText, permissionLauncher);
                        } else {
                            // The status view is stored on the recorder even though recording has
                            // not started.
                            recorder.statusView = this.statusText;
                            TextView textView = this.statusText;
                            if (textView != null) {
                                textView.setText(context.getString(2131886797));
                                textView.setVisibility(0);
                                textView.setAlpha(0.0f);
                                // The message fades in over 150 ms, and a ViewTask posted 2400 ms
                                // later acts on the same view.
                                textView.animate().alpha(1.0f).setDuration(150L).start();
                                textView.postDelayed(new ViewTask(textView, 1), 2400L);
                            }
                            String[] strArr = {"android.permission.RECORD_AUDIO"};
                            // Passes the single permission name and the number 17185 to Y0.e_2.h;
                            // recording is not started in this branch.
                            Y0.e_2.h(recorder.host, strArr, 17185);
                        }
                    }
                    return true;
                }
            }
            // Capabilities are read again here and decide all three texts: unsigned users get one
            // title and body pair, and signed-in users get another.
            TierCapabilities capabilities = EntitlementStore.capabilities(nativeAlarmsActivity);
            // Unsigned users get the first label (the callback opens sign-in). Signed-in users get
            // one of two labels chosen by "trial_eligible", which defaults to true.
            int ctaRes = 2131886259;
            if (!capabilities.isUnsigned()) {
                SharedPreferences trialPreferences = nativeAlarmsActivity.getSharedPreferences("ai_alarm_prefs", 0);
                i6.h.d(trialPreferences, "getSharedPreferences(...)");
                ctaRes = trialPreferences.getBoolean("trial_eligible", true) ? 2131886260 : 2131886261;
            }
            int titleRes = capabilities.isUnsigned() ? 2131886579 : 2131886582;
            int bodyRes = capabilities.isUnsigned() ? 2131886578 : 2131886581;
            String string = nativeAlarmsActivity.getString(titleRes);
            i6.h.d(string, "getString(...)");
            String body = nativeAlarmsActivity.getString(bodyRes);
            i6.h.d(body, "getString(...)");
            String cta = nativeAlarmsActivity.getString(ctaRes);
            i6.h.d(cta, "getString(...)");
            // The BackgroundTask built from the same capabilities becomes the dialog's listener,
            // and the fragment is shown under the tag "tier_upsell".
            BackgroundTask backgroundTask = new BackgroundTask(capabilities, 20, nativeAlarmsActivity);
            UpsellDialogFragment upsellDialogFragment = new UpsellDialogFragment();
            upsellDialogFragment.title = string;
            upsellDialogFragment.message = body;
            upsellDialogFragment.buttonText = cta;
            upsellDialogFragment.listener = backgroundTask;
            upsellDialogFragment.N(nativeAlarmsActivity.n(), "tier_upsell");
        }
        // Actions 0, 1 and 3 all report the event as consumed.
        return true;
    }
}
