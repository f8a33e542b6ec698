/*
 * toggleKind picks which of four preferences receives the switch's new checked state; each call
 * writes just one value.
 */
package app.alarm.ui2;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.alarm.audio.AudioCacheUtils;
import com.galradex.aialarm.SettingsVoiceLanguageActivity;

import java.util.List;

/**
 * Stores the state of a settings switch; the toggle kind selects the preference.
 */
public final class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int toggleKind;
    public final SettingsVoiceLanguageActivity activity;

    public SettingsToggleListener(SettingsVoiceLanguageActivity settingsVoiceLanguageActivity, int i) {
        this.toggleKind = i;
        this.activity = settingsVoiceLanguageActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Context context = this.activity;
        switch (this.toggleKind) {
            case 0: {
                List list = SettingsVoiceLanguageActivity.SNOOZE_OPTIONS;
                // Kind 0 writes through AudioCacheUtils rather than naming a key here, so the key
                // and store for vibration are set there.
                AudioCacheUtils.setVibrateOnAlarm(context, z);
                return;
            }
            case 1: {
                List list = SettingsVoiceLanguageActivity.SNOOZE_OPTIONS;
                // keep_fired_oneshots goes to the device-protected preferences, unlike the
                // ai_alarm_prefs keys below, so code reading it must use that same store.
                AudioCacheUtils.getDeviceProtectedPrefs(context).edit().putBoolean("keep_fired_oneshots", z).apply();
                return;
            }
            case 2: {
                List list = SettingsVoiceLanguageActivity.SNOOZE_OPTIONS;
                // Mode 0 opens the preferences in private mode, and apply saves them to disk in
                // the background without waiting.
                SharedPreferences settingsVoiceLanguageActivity = context.getSharedPreferences("ai_alarm_prefs", 0);
                settingsVoiceLanguageActivity.edit().putBoolean("alarm_snooze_pop_top", z).apply();
                return;
            }
            default:
        }
        // Any kind other than 0, 1 or 2, negative values included, reaches this write, since the
        // default branch only leaves the switch.
        List list2 = SettingsVoiceLanguageActivity.SNOOZE_OPTIONS;
        SharedPreferences settingsVoiceLanguageActivity2 = context.getSharedPreferences("ai_alarm_prefs", 0);
        settingsVoiceLanguageActivity2.edit().putBoolean("alarm_custom_locked", z).apply();
    }
}
