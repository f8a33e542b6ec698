/*
 * Handles clicks for several controls of NativeAlarmsActivity with a single listener class, where
 * the action code fixed at construction selects what onClick does. Codes 1 and 8, and any code
 * that is not listed, set the list filter and reload the list. Code 0 stops alarm audio, codes 2
 * and 4 open the settings screen or an empty editor, code 3 switches the theme, code 5 schedules a
 * test alarm, and codes 6 and 7 handle the reliability banner. Every branch works directly on the
 * activity's fields and preferences, so the activity's banners must be bound before those buttons
 * can be clicked.
 */
package app.alarm.ui2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.galradex.aialarm.AlarmAudioService;
import com.galradex.aialarm.NativeAlarmsActivity;
import com.galradex.aialarm.NativeSettingsActivity;
import com.galradex.aialarm.NextReminderWidgetProvider;
import com.galradex.aialarm.PermissionWizardActivity;

import app.alarm.audio.AudioCacheUtils;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class AlarmActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values outside 0 to 8 fall to the default branch, which shows
     * alarms.
     */
    public final int action;
    public final NativeAlarmsActivity activity;

    public AlarmActionListener(NativeAlarmsActivity nativeAlarmsActivity, int action) {
        this.action = action;
        this.activity = nativeAlarmsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Starts at 1 because the theme branch keeps this value for new ordinal 1 and overwrites
        // it only for ordinals 0 and 2.
        int nightMode = 1;
        AlarmEntry alarm = null;
        NativeAlarmsActivity nativeAlarmsActivity = this.activity;
        switch (this.action) {
            case 0: {
                int baseIndex = NativeAlarmsActivity.BASE_INDEX;
                i6.h.e(nativeAlarmsActivity, "this$0");
                Intent intent = new Intent(nativeAlarmsActivity, (Class<?>) AlarmAudioService.class);
                intent.setAction("com.galradex.aialarm.STOP_AUDIO");
                intent.putExtra("stop_reason", "dismissed");
                // The service receives a stop request tagged with the reason "dismissed", and the
                // banner is hidden right after, without waiting for the service.
                nativeAlarmsActivity.startService(intent);
                View banner = nativeAlarmsActivity.ringingBanner;
                if (banner != null) {
                    banner.setVisibility(8);
                    return;
                } else {
                    // ringingBanner must be set before this click arrives; if it is null, the
                    // branch ends in an exception instead of hiding anything.
                    i6.h.j("ringingBanner");
                    throw null;
                }
            }
            case 1: {
                int baseIndex = NativeAlarmsActivity.BASE_INDEX;
                i6.h.e(nativeAlarmsActivity, "this$0");
                // The filter change takes effect only through reloadAlarms, so the reload must
                // follow the assignment.
                nativeAlarmsActivity.filter = AlarmScope.REMINDERS;
                nativeAlarmsActivity.reloadAlarms();
                return;
            }
            case 2: {
                int baseIndex = NativeAlarmsActivity.BASE_INDEX;
                i6.h.e(nativeAlarmsActivity, "this$0");
                nativeAlarmsActivity.startActivity(new Intent(nativeAlarmsActivity, (Class<?>) NativeSettingsActivity.class));
                return;
            }
            case 3: {
                int baseIndex = NativeAlarmsActivity.BASE_INDEX;
                // Cycles the stored theme. Ordinal 1 goes to DARK and ordinal 2 goes to LIGHT.
                // Ordinal 0 picks by the current uiMode bits: DARK when uiMode & 48 is not 32,
                // LIGHT when it is. Any other ordinal throws.
                int ordinal = AudioCacheUtils.getThemeMode(nativeAlarmsActivity).ordinal();
                ThemeMode darkMode = ThemeMode.DARK;
                ThemeMode newMode = ThemeMode.LIGHT;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new A1.A_2(0);
                        }
                    } else {
                        newMode = darkMode;
                    }
                } else if ((nativeAlarmsActivity.getResources().getConfiguration().uiMode & 48) != 32) {
                    newMode = darkMode;
                }
                // The new choice is stored as its ordinal under "theme_mode" before the widgets
                // refresh and before the activity is recreated.
                AudioCacheUtils.getPrefs(nativeAlarmsActivity).edit().putInt("theme_mode", newMode.ordinal()).apply();
                try {
                    int widgetBaseIndex = NextReminderWidgetProvider.BASE_INDEX;
                    AlarmSyncManager.refreshWidgets(nativeAlarmsActivity, true);
                } catch (Throwable e) {
                    k6.a_2.m(e);
                }
                // Maps the new ordinal to the value passed to j.k.m: 0 gives -1, 1 keeps 1, 2
                // gives 2, and anything else throws. recreate then rebuilds the screen with the
                // new setting.
                int newOrdinal = newMode.ordinal();
                if (newOrdinal != 0) {
                    if (newOrdinal == 2) {
                        nightMode = 2;
                    } else if (newOrdinal != 1) {
                        throw new A1.A_2(0);
                    }
                    j.k.m(nightMode);
                    nativeAlarmsActivity.recreate();
                    return;
                }
                nightMode = -1;
                j.k.m(nightMode);
                nativeAlarmsActivity.recreate();
                return;
            }
            case 4: {
                int baseIndex = NativeAlarmsActivity.BASE_INDEX;
                i6.h.e(nativeAlarmsActivity, "this$0");
                nativeAlarmsActivity.openEditor(null);
                return;
            }
            case 5: {
                int baseIndex = NativeAlarmsActivity.BASE_INDEX;
                // Picks the first alarm that is not archived and whose existingAudioPaths list is
                // not empty. If there is none, the user is asked to refresh audio and nothing is
                // scheduled.
                Iterable alarms = AlarmSyncManager.loadAlarms(this.activity);
                ArrayList arrayList = new ArrayList();
                for (Object obj : alarms) {
                    if (!((AlarmEntry) obj).archived) {
                        arrayList.add(obj);
                    }
                }
                for (Object obj : arrayList) {
                    if (!NativeAlarmsActivity.existingAudioPaths((AlarmEntry) obj).isEmpty()) {
                        alarm = (AlarmEntry) obj;
                        break;
                    }
                }
                AlarmEntry testAlarm = alarm;
                if (testAlarm == null) {
                    nativeAlarmsActivity.showErrorStatus("Refresh audio before testing.");
                } else {
                    ArrayList existingAudioPaths = NativeAlarmsActivity.existingAudioPaths(testAlarm);
                    // The trigger time is two minutes (120000 ms) from now.
                    long currentTimeMillis = System.currentTimeMillis() + 120000;
                    // The id is the whole seconds of the clock mod 5,000,000, plus 1,000,000, so
                    // it lies in 1,000,000..5,999,999. For example, 12,345,678 s gives 2,345,678
                    // and an id of 3,345,678. The id repeats every 5,000,000 seconds and comes
                    // from a separate clock read than the trigger time.
                    int alarmId = (int) (System.currentTimeMillis() / 1000 % 5000000) + 1000000;
                    Object result;
                    try {
                        // Uses the chosen alarm's audio paths and its snooze minutes. Any
                        // exception is caught into result rather than escaping the click handler.
                        AlarmScheduler.scheduleAlarm(nativeAlarmsActivity, alarmId, currentTimeMillis, (String) U5.l.w0(existingAudioPaths), testAlarm.snoozeMinutes, existingAudioPaths, 16);
                        result = T5.m_2.a;
                    } catch (Throwable e) {
                        result = k6.a_2.m(e);
                    }
                    // On success, the trigger time is shown as an info message. A failure skips
                    // that message and shows the error's message below, or a fixed fallback text
                    // when the message is null.
                    if (!(result instanceof kotlin.Result.Failure)) {
                        nativeAlarmsActivity.showInfoStatus("Test alarm scheduled for " + DateFormat.getTimeInstance(3).format(new Date(currentTimeMillis)) + ".");
                    }
                    Throwable error = T5.i_2.a(result);
                    if (error != null) {
                        String message = error.getMessage();
                        nativeAlarmsActivity.showErrorStatus(message == null ? "Could not schedule test alarm" : message);
                    }
                }
                return;
            }
            case 6: {
                int baseIndex = NativeAlarmsActivity.BASE_INDEX;
                i6.h.e(nativeAlarmsActivity, "this$0");
                SharedPreferences sharedPreferences = nativeAlarmsActivity.getSharedPreferences("ai_alarm_prefs", 0);
                i6.h.d(sharedPreferences, "getSharedPreferences(...)");
                // The time the nudge was shown is stored before the banner is hidden and the
                // permission wizard opens.
                sharedPreferences.edit().putLong("reliability_nudge_shown_at", System.currentTimeMillis()).apply();
                View banner = nativeAlarmsActivity.reliabilityBanner;
                if (banner == null) {
                    i6.h.j("reliabilityBanner");
                    throw null;
                }
                banner.setVisibility(8);
                // reliabilityHidden is set together with hiding the banner, both in this branch
                // and in the next one.
                nativeAlarmsActivity.reliabilityHidden = true;
                Intent intent = new Intent(nativeAlarmsActivity, (Class<?>) PermissionWizardActivity.class);
                intent.putExtra("skip_tier_a", false);
                intent.addFlags(268435456);
                nativeAlarmsActivity.startActivity(intent);
                return;
            }
            case 7: {
                int baseIndex = NativeAlarmsActivity.BASE_INDEX;
                i6.h.e(nativeAlarmsActivity, "this$0");
                // Dismisses the banner without opening the wizard. It stores two flags in the same
                // preferences file, "perm_modal_second" and "perm_pestering_off", both set to
                // true.
                View banner = nativeAlarmsActivity.reliabilityBanner;
                if (banner == null) {
                    i6.h.j("reliabilityBanner");
                    throw null;
                }
                banner.setVisibility(8);
                nativeAlarmsActivity.reliabilityHidden = true;
                SharedPreferences sharedPreferences = nativeAlarmsActivity.getSharedPreferences("ai_alarm_prefs", 0);
                i6.h.d(sharedPreferences, "getSharedPreferences(...)");
                sharedPreferences.edit().putBoolean("perm_modal_second", true).apply();
                SharedPreferences preferences = nativeAlarmsActivity.getSharedPreferences("ai_alarm_prefs", 0);
                i6.h.d(preferences, "getSharedPreferences(...)");
                preferences.edit().putBoolean("perm_pestering_off", true).apply();
                return;
            }
            case 8: {
                int baseIndex = NativeAlarmsActivity.BASE_INDEX;
                i6.h.e(nativeAlarmsActivity, "this$0");
                nativeAlarmsActivity.filter = AlarmScope.ALL;
                nativeAlarmsActivity.reloadAlarms();
                return;
            }
            // Any action code not matched above, such as 9, lands in this branch.
            default: {
                int baseIndex = NativeAlarmsActivity.BASE_INDEX;
                i6.h.e(nativeAlarmsActivity, "this$0");
                nativeAlarmsActivity.filter = AlarmScope.ALARMS;
                nativeAlarmsActivity.reloadAlarms();
                return;
            }
        }
    }
}
