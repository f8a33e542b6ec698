/*
 * Shows one switch for the dismiss acknowledgement, set from the stored value; changes go to a
 * CheckedChangeDispatcher with code 1.
 */
package com.galradex.aialarm;

import androidx.appcompat.widget.SwitchCompat;

import app.alarm.audio.AudioCacheUtils;

import app.alarm.ui2.CheckedChangeDispatcher;
import app.alarm.ui2.BaseSwipeBackActivity;

public final class SettingsDismissStyleActivity extends BaseSwipeBackActivity {
    public static final int $stable = 8;

    @Override
    public final int getContentLayoutId() { return R.layout.activity_settings_dismiss_style; }
    @Override
    public final int getTitleResId() { return R.string.settings_dismiss_style_title; }

    @Override
    public final void setupViews() {
        SwitchCompat toggle = findViewById(R.id.toggleDismissAck);
        // The state is set before the listener is attached, so loading the stored value does not
        // fire a change.
        toggle.setChecked(AudioCacheUtils.isDismissAckEnabled(this));
        toggle.setOnCheckedChangeListener(new CheckedChangeDispatcher(1, this));
    }
}
