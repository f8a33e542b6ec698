/*
 * Shows which action each hardware trigger performs (volume up, volume down, power and flip), plus
 * the dismiss acknowledgement state, as title and description rows. refreshValues reads the
 * current choices from AudioCacheUtils and fills the rows. It runs in setupViews and again on
 * every resume, so changes made elsewhere show up. Six HardwareKeysClickListener instances, with
 * codes 0 to 5, handle the rows and the note. showPicker and buildOptions open a
 * ChoiceListFragment listing three actions.
 */
package com.galradex.aialarm;

import A1.A_2;

import androidx.fragment.app.FragmentManager;

import android.view.View;
import android.widget.TextView;

import app.alarm.audio.AudioCacheUtils;

import java.util.List;

import app.alarm.ui2.AlarmResponse;
import app.alarm.ui2.HardwareKeysClickListener;
import app.alarm.ui2.BaseSwipeBackActivity;
import app.alarm.ui2.ListItem;
import app.alarm.ui2.ChoiceListFragment;

public final class SettingsHardwareKeysActivity extends BaseSwipeBackActivity {
    public static final int NONE = 0;

    // ── Row IDs ───────────────────────────────────────────────────────────
    private static final int ROW_ID_VOL_UP       = R.id.row_vol_up;
    private static final int ROW_ID_VOL_DOWN     = R.id.row_vol_down;
    private static final int ROW_ID_POWER        = R.id.row_power;
    private static final int ROW_ID_FLIP         = R.id.row_flip;

    private static final int ROW_ID_DISMISS_ACK = R.id.row_dismiss_ack;

    @Override
    public final int getContentLayoutId() { return R.layout.activity_settings_hardware_keys; }
    @Override
    public final int getTitleResId() { return R.string.settings_hardware_keys_title; }

    @Override
    public final void setupViews() {
        refreshValues();

        // Wire up click listeners
        findViewById(ROW_ID_VOL_UP).setOnClickListener(new HardwareKeysClickListener(this, 0));

        findViewById(ROW_ID_VOL_DOWN).setOnClickListener(new HardwareKeysClickListener(this, 1));

        findViewById(ROW_ID_POWER).setOnClickListener(new HardwareKeysClickListener(this, 2));

        findViewById(ROW_ID_FLIP).setOnClickListener(new HardwareKeysClickListener(this, 3));

        // The note text, which is not a row, takes code 4 in the same listener sequence.
        findViewById(R.id.hardware_keys_note).setOnClickListener(new HardwareKeysClickListener(this, 4));

        findViewById(ROW_ID_DISMISS_ACK).setOnClickListener(new HardwareKeysClickListener(this, 5));
    }

    @Override
    public final void onResume() {
        super.onResume();
        refreshValues();
    }

    public final String labelFor(AlarmResponse action) {
        int resId;
        // Labels follow the declaration order of AlarmResponse, so reordering its constants would
        // swap the labels. An ordinal above 3 throws A_2.
        switch (action.ordinal()) {
            case 0: resId = R.string.hw_action_confirm; break;
            case 1: resId = R.string.hw_action_snooze; break;
            case 2: resId = R.string.hw_action_dismiss; break;
            case 3: resId = R.string.hw_action_other; break;
            default: throw new A_2(0);
        }
        String result = getString(resId);
        return result;
    }

    public final void setRow(int rowId, String key, String value) {
        // Each row id must point to a view that contains itemTitle and itemDescription text views.
        View row = findViewById(rowId);
        ((TextView) row.findViewById(R.id.itemTitle)).setText(key);
        ((TextView) row.findViewById(R.id.itemDescription)).setText(value);
    }

    public final void refreshValues() {
        setRow(ROW_ID_VOL_UP,       getString(R.string.hw_key_volume_up), labelFor(AudioCacheUtils.getVolUpAction(this)));
        setRow(ROW_ID_VOL_DOWN,     getString(R.string.hw_key_volume_down), labelFor(AudioCacheUtils.getVolDownAction(this)));
        // Power key: show a warning unless the action was explicitly set.
        String powerKey = getString(R.string.hw_key_power);
        String powerLabel;
        // The flag comes from device-protected storage and defaults to false. Until a power action
        // is saved explicitly, the current action is shown inside the unset warning string rather
        // than alone.
        if (!AudioCacheUtils.getDeviceProtectedPrefs(this).getBoolean("power_action_set", false)) {
            powerLabel = getString(R.string.hw_key_power_unset, labelFor(AudioCacheUtils.getPowerAction(this)));
        } else {
            powerLabel = labelFor(AudioCacheUtils.getPowerAction(this));
        }
        setRow(ROW_ID_POWER, powerKey, powerLabel);
        setRow(ROW_ID_FLIP,         getString(R.string.hw_key_flip), labelFor(AudioCacheUtils.getFlipShakeAction(this)));
        // The dismiss row reuses the dismiss-style screen title and shows only an on or off word.
        int key_dismiss = R.string.settings_dismiss_style_title;
        String key_dismiss1 = getString(key_dismiss);
        boolean dismissAck = AudioCacheUtils.isDismissAckEnabled(this);
        int dismiss = dismissAck ? R.string.dismiss_ack_on : R.string.dismiss_ack_off;
        String result_dismiss = getString(dismiss);
        setRow(ROW_ID_DISMISS_ACK, key_dismiss1, result_dismiss);
    }

    public final void showPicker(String title, List<ListItem> items, String selectedValue,
                                 h6.c_2 onSelected) {
        FragmentManager fm = getSupportFragmentManager();
        // The tag includes the title, so pickers for different keys get different tags.
        String tag = "hw_picker_".concat(title);
        ChoiceListFragment newInstance = new ChoiceListFragment();
        newInstance.title = title;
        newInstance.items = items;
        newInstance.selectedValue = selectedValue;
        // The callback is cast to i6.i_2, so passing any other h6.c_2 type throws
        // ClassCastException here.
        newInstance.onSelected = (i6.i_2) onSelected;
        newInstance.show(fm, tag);
    }

    public final List<ListItem> buildOptions() {
        // Only CONFIRM, SNOOZE and DISMISS are offered; the fourth label in labelFor has no
        // matching option here.
        return U5.k.l0(new ListItem[]{
                new ListItem(getString(R.string.hw_action_confirm), "CONFIRM", null, 60),
                new ListItem(getString(R.string.hw_action_snooze), "SNOOZE", null, 60),
                new ListItem(getString(R.string.hw_action_dismiss), "DISMISS", null, 60)
        });
    }
}
