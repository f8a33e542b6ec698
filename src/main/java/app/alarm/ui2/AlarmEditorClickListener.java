/*
 * Routes clicks in the alarm editor to one action chosen by the kind given at construction. Kind 0
 * checks the editor fields and returns them as a save result, 1 opens an advanced-settings sheet,
 * 2 starts sign-in, 3 requests an audio preview, 4 launches a report for the current slot, 5
 * closes the editor, and any other kind returns a delete result. Every branch acts on the
 * AlarmEditorActivity passed in. The save and delete branches call setResult and then finish, so
 * their Intent extras are what the launching screen receives.
 */
package app.alarm.ui2;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import app.alarm.async.CallbackLambda;
import app.alarm.audio.AudioCacheUtils;
import app.alarm.editor.MusicLabelCallback;
import model.AlarmKind;
import app.ui.notice.Notice;
import refs.BoundMethodRef;
import app.report.ReportHelper;
import app.report.ReportTarget;

import com.galradex.aialarm.AlarmEditorActivity;
import com.galradex.aialarm.SignInActivity;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

public final class AlarmEditorClickListener implements View.OnClickListener {

    /**
     * Picks the branch of onClick; any value outside 0 to 5 falls through to the delete branch.
     */
    public final int kind;
    public final AlarmEditorActivity activity;

    public AlarmEditorClickListener(AlarmEditorActivity alarmEditorActivity, int i) {
        this.kind = i;
        this.activity = alarmEditorActivity;
    }

    /**
     * The EditText is not kept, and this constructor always builds a kind-0 (save) listener.
     */
    public AlarmEditorClickListener(AlarmEditorActivity alarmEditorActivity, EditText editText) {
        this.kind = 0;
        this.activity = alarmEditorActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AlarmEditorActivity alarmEditorActivity = this.activity;
                int i4 = AlarmEditorActivity.REQUEST_CODE;
                // REMINDER entries get their own checks and extras, including the window fields;
                // every other kind goes through the alarm branch.
                AlarmKind alarmKind = alarmEditorActivity.entryKind;
                // j stays 0 for repeating entries and becomes the trigger time only when oneShot
                // is set, so repeating entries send oneshot_at 0.
                long j = 0;
                if (alarmKind != AlarmKind.REMINDER) {
                    // A repeating entry needs at least one weekday bit in daysMask; one-shot
                    // entries skip this check because their mask is sent as 0.
                    if (!alarmEditorActivity.oneShot && alarmEditorActivity.daysMask == 0) {
                        Handler handler = Notice.mainHandler;
                        String string = alarmEditorActivity.getString(2131886339);
                        Notice.showWarning(alarmEditorActivity, string);
                        return;
                    } else if (alarmEditorActivity.oneShot && alarmEditorActivity.oneShotAt <= System.currentTimeMillis()) {
                        Handler handler2 = Notice.mainHandler;
                        String string2 = alarmEditorActivity.getString(2131886340);
                        Notice.showWarning(alarmEditorActivity, string2);
                        return;
                    } else {
                        // Locale.US keeps ASCII digits whatever the device locale; hour 7 and
                        // minute 5 give "07:05".
                        String format = String.format(Locale.US, "%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(alarmEditorActivity.hour), Integer.valueOf(alarmEditorActivity.minute)}, 2));
                        if (alarmEditorActivity.oneShot) {
                            // Keeps the date of oneShotAt but sets its time to the picked hour and
                            // minute (Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE) and
                            // zeroes seconds and milliseconds, so the trigger falls exactly on the
                            // minute.
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(alarmEditorActivity.oneShotAt);
                            calendar.set(11, alarmEditorActivity.hour);
                            calendar.set(12, alarmEditorActivity.minute);
                            calendar.set(13, 0);
                            calendar.set(14, 0);
                            j = calendar.getTimeInMillis();
                        }
                        // A repeating alarm with daysMask 5 sends mask 5, while a one-shot sends 0
                        // whatever daysMask holds.
                        Intent putExtra0 = new Intent().putExtra("action", "save").putExtra("entry_kind", "alarm").putExtra("hhmm", format).putExtra("mask", alarmEditorActivity.oneShot ? 0 : alarmEditorActivity.daysMask).putExtra("goal_id", alarmEditorActivity.goalSlug);
                        kotlinx.coroutines.flow.MutableStateFlow states = PreviewStateStore.states;
                        // The variant id comes from the preview state of the editor's current
                        // slot; if no state is stored for that slot, getState's default SlotInfo
                        // supplies it.
                        Intent putExtra = putExtra0.putExtra("variant0_id", PreviewStateStore.getState(AlarmEditorActivity.currentSlot(alarmEditorActivity)).variantId).putExtra("persona_slug", alarmEditorActivity.personaSlug);
                        String preferredLanguage = AudioCacheUtils.getPreferredLanguage(alarmEditorActivity);
                        // When q6.m_2.j0 returns true for the preferred language, "en" is sent in
                        // its place.
                        Intent putExtra2 = putExtra.putExtra("language_code", q6.m_2.j0(preferredLanguage) ? "en" : preferredLanguage).putExtra("snooze_min", alarmEditorActivity.snoozeMinutes).putExtra("oneshot_at", j).putExtra("target_device", alarmEditorActivity.hasAudioPath).putExtra("vibrate_override_set", alarmEditorActivity.vibrateOverride != null);
                        Boolean bool = alarmEditorActivity.vibrateOverride;
                        // Each nullable override is sent as a pair: the *_set flag records whether
                        // the field was non-null, and the value extra gets false or 0 when it was
                        // null, so a null override and an explicit false or 0 stay
                        // distinguishable.
                        Intent putExtra3 = putExtra2.putExtra("vibrate_override", bool != null ? bool.booleanValue() : false).putExtra("fade_in_override_set", alarmEditorActivity.fadeInSecondsOverride != null);
                        Integer num = alarmEditorActivity.fadeInSecondsOverride;
                        Intent putExtra4 = putExtra3.putExtra("fade_in_override", num != null ? num.intValue() : 0);
                        String str = alarmEditorActivity.musicMode;
                        // When musicMode is null, the music_mode extra is left out rather than
                        // sent as null.
                        if (str != null) {
                            putExtra4.putExtra("music_mode", str);
                        }
                        // -1 is Activity.RESULT_OK; the result has to be set before finish for the
                        // caller to receive these extras.
                        alarmEditorActivity.setResult(-1, putExtra4);
                        alarmEditorActivity.finish();
                        return;
                    }
                } else if (!alarmEditorActivity.oneShot && alarmEditorActivity.daysMask == 0) {
                    Handler handler3 = Notice.mainHandler;
                    String string3 = alarmEditorActivity.getString(2131886339);
                    Notice.showWarning(alarmEditorActivity, string3);
                    return;
                } else if (alarmEditorActivity.enabled && alarmEditorActivity.windowEndMinute <= alarmEditorActivity.windowStartMinute) {
                    Handler handler4 = Notice.mainHandler;
                    String string4 = alarmEditorActivity.getString(2131886321);
                    Notice.showWarning(alarmEditorActivity, string4);
                    return;
                } else {
                    // Without a reminder window, the fixed time serves as both start and end.
                    int i5 = alarmEditorActivity.timeMinute;
                    int i6 = alarmEditorActivity.enabled ? alarmEditorActivity.windowStartMinute : i5;
                    int i7 = alarmEditorActivity.enabled ? alarmEditorActivity.windowEndMinute : i5;
                    // With the window off, interval_minutes is sent as 0 alongside the equal start
                    // and end.
                    int i8 = alarmEditorActivity.enabled ? alarmEditorActivity.intervalMinutes : 0;
                    // hhmm comes from the start minute of the day: 570 gives 570 / 60 = 9 and 570
                    // % 60 = 30, so "09:30".
                    String format2 = String.format(Locale.US, "%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i6 / 60), Integer.valueOf(i6 % 60)}, 2));
                    if (alarmEditorActivity.oneShot) {
                        Calendar calendar2 = Calendar.getInstance();
                        long j2 = alarmEditorActivity.oneShotAt;
                        // A one-shot reminder with no stored timestamp (0 or less) takes its date
                        // from nextTriggerMillis instead; the time of day is then replaced by the
                        // window start.
                        if (j2 <= 0) {
                            j2 = alarmEditorActivity.nextTriggerMillis();
                        }
                        calendar2.setTimeInMillis(j2);
                        calendar2.set(11, i6 / 60);
                        calendar2.set(12, i6 % 60);
                        calendar2.set(13, 0);
                        calendar2.set(14, 0);
                        j = calendar2.getTimeInMillis();
                    }
                    // Unlike the alarm branch, this sends no goal_id or variant0_id; the window,
                    // interval and reminder_text extras are added at the end instead.
                    Intent putExtra5 = new Intent().putExtra("action", "save").putExtra("entry_kind", "reminder").putExtra("hhmm", format2).putExtra("mask", alarmEditorActivity.oneShot ? 0 : alarmEditorActivity.daysMask).putExtra("persona_slug", alarmEditorActivity.personaSlug);
                    String preferredLanguage2 = AudioCacheUtils.getPreferredLanguage(alarmEditorActivity);
                    Intent putExtra6 = putExtra5.putExtra("language_code", q6.m_2.j0(preferredLanguage2) ? "en" : preferredLanguage2).putExtra("snooze_min", alarmEditorActivity.snoozeMinutes).putExtra("oneshot_at", j).putExtra("target_device", alarmEditorActivity.hasAudioPath).putExtra("vibrate_override_set", alarmEditorActivity.vibrateOverride != null);
                    Boolean bool2 = alarmEditorActivity.vibrateOverride;
                    Intent putExtra7 = putExtra6.putExtra("vibrate_override", bool2 != null ? bool2.booleanValue() : false).putExtra("fade_in_override_set", alarmEditorActivity.fadeInSecondsOverride != null);
                    Integer num2 = alarmEditorActivity.fadeInSecondsOverride;
                    Intent putExtra8 = putExtra7.putExtra("fade_in_override", num2 != null ? num2.intValue() : 0).putExtra("window_start_minute", i6).putExtra("window_end_minute", i7).putExtra("interval_minutes", i8).putExtra("reminder_text", alarmEditorActivity.customText);
                    String str2 = alarmEditorActivity.musicMode;
                    if (str2 != null) {
                        putExtra8.putExtra("music_mode", str2);
                    }
                    alarmEditorActivity.setResult(-1, putExtra8);
                    alarmEditorActivity.finish();
                    return;
                }
            case 1:
                AlarmEditorActivity alarmEditorActivity2 = this.activity;
                int i14 = AlarmEditorActivity.REQUEST_CODE;
                // A read-only editor prompts sign-in instead of opening the sheet, the same rule
                // the day toggles follow.
                if (alarmEditorActivity2.readOnly) {
                    alarmEditorActivity2.promptSignIn();
                    return;
                }
                // This wraps the activity's musicModeLabel(String) so the sheet can call back
                // into it.
                BoundMethodRef musicLabelEditor = new BoundMethodRef(1, alarmEditorActivity2, AlarmEditorActivity.class, "musicModeLabel", "musicModeLabel(Ljava/lang/String;)Ljava/lang/String;", 0, 1);
                MusicLabelCallback musicLabelCallback = new MusicLabelCallback(alarmEditorActivity2, musicLabelEditor);
                // The callback is stored as the sheet's host before the sheet is passed on with
                // the tag "alarm_advanced".
                AlarmEditorFragment sheet = new AlarmEditorFragment();
                sheet.host = musicLabelCallback;
                sheet.N(alarmEditorActivity2.n(), "alarm_advanced");
                return;
            case 2:
                AlarmEditorActivity alarmEditorActivity3 = this.activity;
                int i9 = AlarmEditorActivity.REQUEST_CODE;
                alarmEditorActivity3.startActivity(new Intent(alarmEditorActivity3, SignInActivity.class));
                return;
            case 3:
                AlarmEditorActivity alarmEditorActivity4 = this.activity;
                int i10 = AlarmEditorActivity.REQUEST_CODE;
                // The preview request sends the custom text, the persona slug and the preferred
                // language unchanged, without the "en" fallback used when saving; the
                // CallbackLambda is given the image button and the activity.
                ImageButton imageButton = (ImageButton) alarmEditorActivity4.findViewById(2131296384);
                String str3 = alarmEditorActivity4.customText;
                String str4 = alarmEditorActivity4.personaSlug;
                String preferredLanguage3 = AudioCacheUtils.getPreferredLanguage(alarmEditorActivity4);
                AlarmSyncManager.requestPreview(alarmEditorActivity4, new CallbackLambda(imageButton, 21, alarmEditorActivity4), str3, str4, preferredLanguage3);
                return;
            case 4:
                AlarmEditorActivity alarmEditorActivity5 = this.activity;
                int i11 = AlarmEditorActivity.REQUEST_CODE;
                kotlin.enums.EnumEntries entries = ReportTarget.entries;
                // Uses the same current slot whose variant id the save branch sends, with the
                // target ReportTarget.EDITOR.
                ReportHelper.launch(alarmEditorActivity5, AlarmEditorActivity.currentSlot(alarmEditorActivity5), null, ReportTarget.EDITOR);
                return;
            case 5:
                AlarmEditorActivity alarmEditorActivity6 = this.activity;
                int i12 = AlarmEditorActivity.REQUEST_CODE;
                // Finishes without calling setResult here, so unlike save and delete this branch
                // sends no action extra to the caller.
                alarmEditorActivity6.finish();
                return;
            default:
                AlarmEditorActivity alarmEditorActivity7 = this.activity;
                int i13 = AlarmEditorActivity.REQUEST_CODE;
                // The delete result carries only action "delete" with RESULT_OK and no entry
                // fields.
                alarmEditorActivity7.setResult(-1, new Intent().putExtra("action", "delete"));
                alarmEditorActivity7.finish();
                return;
        }
    }
}
