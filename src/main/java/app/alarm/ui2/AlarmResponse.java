package app.alarm.ui2;

/**
 * What a key, gesture or button does to a ringing alarm. The name is what the settings store
 * (vol_up_action, vol_down_action, power_action, flip_shake_action); labels go by ordinal.
 */
public enum AlarmResponse {
    CONFIRM,
    SNOOZE,
    DISMISS,
    NOTHING
}
