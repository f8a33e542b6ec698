/*
 * Switches the alarm editor into reminder mode when the user taps. A read-only editor only prompts
 * for sign-in. If the reminders flag in shared preferences is not set, the tap shows an upsell
 * dialog instead, with texts chosen by whether the tier is unsigned and whether a trial is still
 * offered. Otherwise the entry kind becomes REMINDER. The first time a new entry switches over
 * from ALARM, it is seeded as a one-shot reminder for the next whole hour, and the day and timing
 * views are rebound. The mode views are rebound on every switch that gets past both checks.
 */
package app.alarm.ui2;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import tasks.BackgroundTask;
import app.entitlement.TierCapabilities;
import app.entitlement.UpsellDialogFragment;
import model.AlarmKind;
import app.entitlement.EntitlementStore;
import com.galradex.aialarm.AlarmEditorActivity;

import java.util.Calendar;
import java.util.List;

public final class AlarmEditorReminderClickListener implements View.OnClickListener {

    /**
     * The day list that is handed to bindDayViews together with the reminder row, the alarm row,
     * the reminder label and the premium switch.
     */
    public final List days;

    public final TextView dateLabel;

    public final FrameLayout iconFrame;

    public final SwitchCompat premiumSwitch;

    public final LinearLayout alarmRow;

    public final TextView reminderLabel;

    public final LinearLayout reminderDetailRow;

    public final LinearLayout reminderRow;

    public final TextView repeatLabel;

    public final LinearLayout repeatRow;

    public final SwitchCompat repeatSwitch;

    public final AlarmEditorActivity activity;

    public final LinearLayout snoozeRow;

    public final TextView soundLabel;

    public final LinearLayout soundRow;

    public final TextView subtitleLabel;

    public final LinearLayout tonesRow;

    public final TextView titleLabel;

    public final TextView vibrateLabel;

    public final TextView volumeLabel;

    public final TextView timeLabel;

    public final LinearLayout footerRow;

    /**
     * Only stores references. The three static bind calls take these views in orders that differ
     * from this constructor's, so each argument must match its parameter exactly.
     */
    public AlarmEditorReminderClickListener(AlarmEditorActivity activity, SwitchCompat premiumSwitch, TextView reminderLabel, LinearLayout reminderRow, LinearLayout alarmRow, List list, SwitchCompat switchCompat, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, FrameLayout frameLayout, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6) {
        this.activity = activity;
        this.premiumSwitch = premiumSwitch;
        this.reminderLabel = reminderLabel;
        this.reminderRow = reminderRow;
        this.alarmRow = alarmRow;
        this.days = list;
        this.repeatSwitch = switchCompat;
        this.repeatRow = linearLayout;
        this.soundRow = linearLayout2;
        this.titleLabel = textView;
        this.subtitleLabel = textView2;
        this.timeLabel = textView3;
        this.dateLabel = textView4;
        this.repeatLabel = textView5;
        this.soundLabel = textView6;
        this.volumeLabel = textView7;
        this.vibrateLabel = textView8;
        this.iconFrame = frameLayout;
        this.reminderDetailRow = linearLayout3;
        this.snoozeRow = linearLayout4;
        this.tonesRow = linearLayout5;
        this.footerRow = linearLayout6;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = AlarmEditorActivity.initToken;
        AlarmEditorActivity alarmEditorActivity = this.activity;
        List days = this.days;
        // A read-only editor never changes mode; the tap ends after the sign-in prompt.
        if (alarmEditorActivity.readOnly) {
            alarmEditorActivity.promptSignIn();
            return;
        }
        // Mode 0 is Context.MODE_PRIVATE. The same preferences file is read again below for
        // trial_eligible.
        SharedPreferences sharedPreferences = alarmEditorActivity.getSharedPreferences("ai_alarm_prefs", 0);
        // A missing ff_reminders key counts as false, so reminders stay gated until that flag is
        // stored as true.
        if (!sharedPreferences.getBoolean("ff_reminders", false)) {
            TierCapabilities tier = EntitlementStore.capabilities(alarmEditorActivity);
            // The unsigned tier gets its own button text. Other tiers get one of two texts, chosen
            // by trial_eligible, which counts as true when the key is absent.
            int buttonRes = tier.isUnsigned() ? 2131886259 : alarmEditorActivity.getSharedPreferences("ai_alarm_prefs", 0).getBoolean("trial_eligible", true) ? 2131886260 : 2131886261;
            String title = alarmEditorActivity.getString(tier.isUnsigned() ? 2131886918 : 2131886938);
            String message = alarmEditorActivity.getString(tier.isUnsigned() ? 2131886917 : 2131886937);
            String buttonText = alarmEditorActivity.getString(buttonRes);
            // The upsell button's listener carries both the tier and the activity.
            BackgroundTask callback = new BackgroundTask(tier, 16, alarmEditorActivity);
            UpsellDialogFragment upsellDialogFragment = new UpsellDialogFragment();
            upsellDialogFragment.title = title;
            upsellDialogFragment.message = message;
            upsellDialogFragment.buttonText = buttonText;
            upsellDialogFragment.listener = callback;
            // Returns without touching entryKind, so the editor stays in its current mode.
            upsellDialogFragment.show(alarmEditorActivity.getSupportFragmentManager(), "tier_upsell");
            return;
        }
        // Must be read before entryKind is overwritten on the next line, or the seeding check
        // below could never pass.
        boolean wasAlarm = alarmEditorActivity.entryKind == AlarmKind.ALARM;
        alarmEditorActivity.entryKind = AlarmKind.REMINDER;
        // Seeds only for a new entry that was an alarm and has not been seeded yet. Because
        // reminderConfigured is set to true below, switching back and forth later does not reseed
        // the entry.
        if (wasAlarm && alarmEditorActivity.entry == null && !alarmEditorActivity.reminderConfigured) {
            Calendar calendar = Calendar.getInstance();
            Calendar calendar2 = Calendar.getInstance();
            // Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so oneShotAt
            // becomes local midnight of today, or of tomorrow when the next hour wraps to 0.
            calendar2.set(11, 0);
            calendar2.set(12, 0);
            calendar2.set(13, 0);
            calendar2.set(14, 0);
            // Example: at 23:40 the next hour wraps to 0, so the one-shot date moves to tomorrow's
            // midnight.
            if (calendar.get(11) == 23) {
                calendar2.add(Calendar.DAY_OF_MONTH, 1);
            }
            alarmEditorActivity.oneShot = true;
            alarmEditorActivity.oneShotAt = calendar2.getTimeInMillis();
            // The next whole hour in minutes since midnight: at 14:20 this gives (14+1)%24*60 =
            // 900, and at 23:40 it gives 0.
            alarmEditorActivity.timeMinute = ((calendar.get(11) + 1) % 24) * 60;
            alarmEditorActivity.enabled = false;
            alarmEditorActivity.reminderConfigured = true;
            // Runs only when seeding, and after every field above has been written.
            AlarmEditorActivity.bindDayViews(this.reminderRow, this.alarmRow, this.reminderLabel, this.premiumSwitch, alarmEditorActivity, days);
            AlarmEditorActivity.bindTimingViews(this.repeatRow, this.soundRow, this.titleLabel, this.subtitleLabel, this.timeLabel, this.dateLabel, this.repeatLabel, this.repeatSwitch, alarmEditorActivity);
        }
        // Runs on each switch that gets past both checks, including when the entry was already a
        // reminder.
        AlarmEditorActivity.bindModeViews(alarmEditorActivity, this.soundLabel, this.volumeLabel, this.vibrateLabel, this.iconFrame, this.reminderDetailRow, this.snoozeRow, this.tonesRow, this.footerRow);
    }
}
