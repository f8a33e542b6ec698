/*
 * Static wrappers that switch on the platform flags letting AlarmActivity appear over the lock
 * screen and wake the display.
 */
package app.alarm.ui2;

import com.galradex.aialarm.AlarmActivity;

public abstract class AlarmWindowFlags {
    public static void enableShowWhenLocked(AlarmActivity alarmActivity) { alarmActivity.setShowWhenLocked(true); }
    public static void enableTurnScreenOn(AlarmActivity alarmActivity) { alarmActivity.setTurnScreenOn(true); }
}
