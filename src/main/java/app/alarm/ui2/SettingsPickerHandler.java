/*
 * Handles the value picked in one of SettingsVoiceLanguageActivity's pickers, with the
 * constructor's action code choosing which setting changes. Each branch casts the argument to a
 * String; most store it, defaulted or clamped where needed, in SharedPreferences and then refresh
 * the activity's settings, and some also queue a reminder rebake, prefetch the default slot or
 * enqueue a prebake. Action codes 0 to 8 have their own branches, and every other code takes the
 * language branch, which recreates the activity instead of refreshing it. invoke returns Unit on
 * every path.
 */
package app.alarm.ui2;

import android.content.Context;
import android.content.SharedPreferences;

import access.AccessState;
import app.alarm.AlarmAppHelpers;
import app.alarm.audio.AudioCacheUtils;
import app.alarm.ui.AppHelpers;
import api.ApiClient;
import kotlin.Result.Failure;
import kotlin.Unit;
import app.entitlement.UpsellTask;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.runtime.ErrorReporter;
import app.text.NumberParsing;
import app.text.StringUtils2;
import com.galradex.aialarm.SettingsVoiceLanguageActivity;

import java.util.List;

public final class SettingsPickerHandler extends Lambda implements Function1 {

    public final int action;

    public final SettingsVoiceLanguageActivity activity;

    public SettingsPickerHandler(SettingsVoiceLanguageActivity settingsVoiceLanguageActivity, int i) {
        super(1);
        this.action = i;
        this.activity = settingsVoiceLanguageActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // 0 is Context.MODE_PRIVATE for getSharedPreferences.
        int i = 0;
        Unit unit = Unit.INSTANCE;
        final SettingsVoiceLanguageActivity settingsVoiceLanguageActivity = this.activity;
        switch (this.action) {
            // Saves the reminder_ack_v1 text and refreshes the screen before the rebake is queued,
            // and apply() updates the in-memory preferences at once, so the new value is already
            // visible when the background task starts.
            case 0:
                String newDef = (String) obj;
                Context var_ctx5 = (Context) settingsVoiceLanguageActivity;
                final SharedPreferences var_prefs5 = var_ctx5.getSharedPreferences("ai_alarm_prefs", i);
                SharedPreferences.Editor edit5 = var_prefs5.edit();
                edit5.putString("reminder_ack_v1", newDef);
                edit5.apply();

                List list4 = SettingsVoiceLanguageActivity.SNOOZE_OPTIONS;
                settingsVoiceLanguageActivity.refreshSettings();

                // The reminder rebake runs through ApiClient.runInBackground with the application context.
                final Context var_appCtx = var_ctx5.getApplicationContext();
                ApiClient.runInBackground("reminder-rebake-all", new UpsellTask(settingsVoiceLanguageActivity, var_appCtx));
                return unit;

            case 1:
                final String var_modeRaw = (String) obj;
                Object var_modeOrNull2;
                try {
                    // valueOf throws for a null or unknown name, which becomes a Failure and falls
                    // back to NEXT_FIRE; for example "bogus" is stored as NEXT_FIRE.
                    var_modeOrNull2 = ScheduleType.valueOf(var_modeRaw);
                } catch (Throwable t) {
                    var_modeOrNull2 = ErrorReporter.failure(t);
                }
                if (var_modeOrNull2 instanceof Failure) {
                    var_modeOrNull2 = ScheduleType.NEXT_FIRE;
                }
                final ScheduleType var_mode2 = (ScheduleType) var_modeOrNull2;
                final Context var_ctx2 = (Context) settingsVoiceLanguageActivity;
                final SharedPreferences var_prefs2 = var_ctx2.getSharedPreferences("ai_alarm_prefs", 0);
                SharedPreferences.Editor edit2 = var_prefs2.edit();
                edit2.putString("alarm_sort_mode", var_mode2.name());
                edit2.apply();

                // Any mode other than CUSTOM also clears alarm_custom_locked, in a second edit
                // after the mode is written.
                if (var_mode2 != ScheduleType.CUSTOM) {
                    final SharedPreferences var_prefs22 = var_ctx2.getSharedPreferences("ai_alarm_prefs", 0);
                    SharedPreferences.Editor edit22 = var_prefs22.edit();
                    edit22.putBoolean("alarm_custom_locked", false);
                    edit22.apply();
                }

                List list42 = SettingsVoiceLanguageActivity.SNOOZE_OPTIONS;
                settingsVoiceLanguageActivity.refreshSettings();
                return unit;

            case 2:
                final String var_raw = (String) obj;
                // A non-numeric value makes no change and skips the refresh.
                Integer var_parsed = NumberParsing.toIntOrNull(var_raw);
                if (var_parsed != null) {
                    int var_newVal = var_parsed.intValue();
                    Context var_ctx4 = (Context) settingsVoiceLanguageActivity;
                    // Clamped to 0..300, so "450" is saved as 300 and "-5" as 0.
                    int var_clamped = ApiClient.clamp(var_newVal, 0, 300);
                    // The same clamped value goes to both the device-protected and the regular
                    // preference store, so readers of either see the same default.
                    AudioCacheUtils.getDeviceProtectedPrefs(var_ctx4).edit().putInt("default_fade_in_seconds", var_clamped).apply();
                    AudioCacheUtils.getPrefs(var_ctx4).edit().putInt("default_fade_in_seconds", var_clamped).apply();
                    List list = SettingsVoiceLanguageActivity.SNOOZE_OPTIONS;
                    settingsVoiceLanguageActivity.refreshSettings();
                }
                return unit;

            case 3:
                final String var_goal = (String) obj;
                final Context var_ctx3 = (Context) settingsVoiceLanguageActivity;
                final SharedPreferences var_prefs3 = var_ctx3.getSharedPreferences("ai_alarm_prefs", 0);
                SharedPreferences.Editor edit3 = var_prefs3.edit();
                // A blank goal is saved as "wake"; apply() updates the in-memory preferences at
                // once, so anything the prefetch reads from them already sees the new value.
                edit3.putString("default_goal_slug", StringUtils2.isBlank(var_goal) ? "wake" : var_goal);
                edit3.apply();

                AlarmAppHelpers.prefetchDefaultSlot(var_ctx3);
                List list3 = SettingsVoiceLanguageActivity.SNOOZE_OPTIONS;
                settingsVoiceLanguageActivity.refreshSettings();
                return unit;

            case 4:
                String picked = (String) obj;
                Context ctx = (Context) settingsVoiceLanguageActivity;
                // Reads the current preferred language and relabels entries from it to the picked
                // one; this branch does not write preferred_language itself.
                String oldLang = AudioCacheUtils.getPreferredLanguage(ctx);
                AlarmAppHelpers.relabelEntriesLanguage(ctx, oldLang, picked);
                List list2 = SettingsVoiceLanguageActivity.SNOOZE_OPTIONS;
                settingsVoiceLanguageActivity.refreshSettings();
                return unit;

            case 5:
                final String var_picked = (String) obj;
                AudioCacheUtils.setDefaultMusicMode((Context) settingsVoiceLanguageActivity, var_picked);
                List list5 = SettingsVoiceLanguageActivity.SNOOZE_OPTIONS;
                settingsVoiceLanguageActivity.refreshSettings();
                return unit;

            case 6:
                final String var_persona = (String) obj;
                final Context var_ctx6 = (Context) settingsVoiceLanguageActivity;
                final SharedPreferences var_prefs6 = var_ctx6.getSharedPreferences("ai_alarm_prefs", 0);
                SharedPreferences.Editor edit6 = var_prefs6.edit();
                // A blank persona is saved as "mama" and the default slot is then prefetched, as
                // in the goal branch.
                edit6.putString("default_persona_slug", StringUtils2.isBlank(var_persona) ? "mama" : var_persona);
                edit6.apply();

                AlarmAppHelpers.prefetchDefaultSlot(var_ctx6);
                List list6 = SettingsVoiceLanguageActivity.SNOOZE_OPTIONS;
                settingsVoiceLanguageActivity.refreshSettings();
                return unit;

            case 7:
                final String var_newDefault = (String) obj;
                final Context var_ctxDef = (Context) settingsVoiceLanguageActivity;
                final SharedPreferences var_prefsDef = var_ctxDef.getSharedPreferences("ai_alarm_prefs", 0);
                SharedPreferences.Editor editDef = var_prefsDef.edit();
                // Same flow as action 0 for the reminder_preamble_v1 key: save, refresh, then
                // queue the rebake with the application context.
                editDef.putString("reminder_preamble_v1", var_newDefault);
                editDef.apply();

                List listDef = SettingsVoiceLanguageActivity.SNOOZE_OPTIONS;
                settingsVoiceLanguageActivity.refreshSettings();

                final Context var_appCtx2 = var_ctxDef.getApplicationContext();
                ApiClient.runInBackground("reminder-rebake-all", new UpsellTask(settingsVoiceLanguageActivity, var_appCtx2));
                return unit;

            case 8:
                final String var_persona8Raw = (String) obj;
                final Context var_ctx8 = (Context) settingsVoiceLanguageActivity;
                final SharedPreferences var_prefs8 = var_ctx8.getSharedPreferences("ai_alarm_prefs", 0);
                SharedPreferences.Editor edit8 = var_prefs8.edit();
                // A blank value is saved as "friend", while enqueuePrebake below receives the
                // picked string as given.
                edit8.putString("default_reminder_persona_slug", StringUtils2.isBlank(var_persona8Raw) ? "friend" : var_persona8Raw);
                edit8.apply();

                AlarmSyncManager.enqueuePrebake(var_ctx8, var_persona8Raw, null, 4);
                List list8 = SettingsVoiceLanguageActivity.SNOOZE_OPTIONS;

                settingsVoiceLanguageActivity.refreshSettings();
                return unit;

            default:
                final String var_language = (String) obj;
                final Context var_ctxLang = (Context) settingsVoiceLanguageActivity;
                // The old language is read before the write, so relabelling can map entries from
                // the previous language to the new one.
                String var_oldLang = AudioCacheUtils.getPreferredLanguage(var_ctxLang);
                final SharedPreferences var_prefsLang = AudioCacheUtils.getPrefs(var_ctxLang);
                SharedPreferences.Editor editLang = var_prefsLang.edit();
                editLang.putString("preferred_language", var_language);
                editLang.apply();

                // When AccessState does not allow it, existing entries are relabelled to the new
                // language; when it does, the default slot is prefetched instead.
                boolean var_allowed = AccessState.of(var_ctxLang).isAllowed();
                if (!var_allowed) {
                    AlarmAppHelpers.relabelEntriesLanguage(var_ctxLang, var_oldLang, var_language);
                } else {
                    AlarmAppHelpers.prefetchDefaultSlot(var_ctxLang);
                }

                // Applies the stored language and then recreates the activity so its UI is rebuilt
                // under the new setting; this branch does not call refreshSettings.
                AppHelpers.applyStoredLanguage((Context) settingsVoiceLanguageActivity);
                settingsVoiceLanguageActivity.recreate();
                return unit;
        }
    }
}
