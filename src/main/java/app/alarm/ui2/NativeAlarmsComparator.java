package app.alarm.ui2;

import com.galradex.aialarm.NativeAlarmsActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

/**
 * Puts ARMED or SNOOZED alarms ahead of all others. Kind 0 then orders by time of day; other kinds
 * order by next trigger time.
 */
public final class NativeAlarmsComparator implements Comparator {

    public final NativeAlarmsActivity activity;

    public final int kind;

    public final long nowMillis;

    public NativeAlarmsComparator(NativeAlarmsActivity nativeAlarmsActivity, long nowMillis, int kind) {
        this.kind = kind;
        this.activity = nativeAlarmsActivity;
        // One nowMillis is fixed per comparator, so every comparison in a sort sees the same
        // instant and states stay consistent.
        this.nowMillis = nowMillis;
    }
    @Override
    public final int compare(Object obj, Object obj2) {
        int kind = this.kind;
        long nowMillis = this.nowMillis;
        NativeAlarmsActivity nativeAlarmsActivity = this.activity;
        int secondActive = 0;
        int result = -1;
        AlarmState alarmState = AlarmState.SNOOZED;
        AlarmState alarmState2 = AlarmState.ARMED;
        // alarm2 is the first argument and alarm the second. A negative result means alarm2 sorts
        // first.
        AlarmEntry alarm = (AlarmEntry) obj2;
        AlarmEntry alarm2 = (AlarmEntry) obj;
        switch (kind) {
            case 0: {
                int timeStable = NativeAlarmsActivity.$stable;
                Intrinsics.checkNotNullParameter(nativeAlarmsActivity, "this$0");
                Intrinsics.checkNotNull(alarm2);
                AlarmState alarmStateComputeAlarmState = nativeAlarmsActivity.computeAlarmState(alarm2, nowMillis);
                Intrinsics.checkNotNull(alarm);
                AlarmState alarmStateComputeAlarmState2 = nativeAlarmsActivity.computeAlarmState(alarm, nowMillis);
                boolean firstActive = alarmStateComputeAlarmState == alarmState2 || alarmStateComputeAlarmState == alarmState;
                if (alarmStateComputeAlarmState2 == alarmState2 || alarmStateComputeAlarmState2 == alarmState) {
                    secondActive = 1;
                }
                int iParseHhmmToMinutes = NativeAlarmsActivity.parseHhmmToMinutes(alarm2.hhmm);
                int iParseHhmmToMinutes2 = NativeAlarmsActivity.parseHhmmToMinutes(alarm.hhmm);
                // Both alarms active: earlier time of day first.
                if (firstActive && secondActive != 0) {
                    return Intrinsics.compare(iParseHhmmToMinutes, iParseHhmmToMinutes2);
                }
                if (firstActive) {
                    return -1;
                }
                // Both inactive: also by time of day, so each group comes out in time order.
                return secondActive != 0 ? 1 : Intrinsics.compare(iParseHhmmToMinutes, iParseHhmmToMinutes2);
            }
            default: {
                int triggerStable = NativeAlarmsActivity.$stable;
                Intrinsics.checkNotNullParameter(nativeAlarmsActivity, "this$0");
                Intrinsics.checkNotNull(alarm2);
                AlarmState alarmStateComputeAlarmState3 = nativeAlarmsActivity.computeAlarmState(alarm2, nowMillis);
                Intrinsics.checkNotNull(alarm);
                AlarmState alarmStateComputeAlarmState4 = nativeAlarmsActivity.computeAlarmState(alarm, nowMillis);
                boolean firstActive = alarmStateComputeAlarmState3 == alarmState2 || alarmStateComputeAlarmState3 == alarmState;
                if (alarmStateComputeAlarmState4 == alarmState2 || alarmStateComputeAlarmState4 == alarmState) {
                    secondActive = 1;
                }
                if (firstActive && secondActive != 0) {
                    long jNextTriggerMillis2 = nativeAlarmsActivity.nextTriggerMillis(alarm2, alarmStateComputeAlarmState3);
                    long jNextTriggerMillis3 = nativeAlarmsActivity.nextTriggerMillis(alarm, alarmStateComputeAlarmState4);
                    // Yields -1, 0 or 1 by comparing the millis directly rather than subtracting,
                    // so large differences cannot overflow.
                    if (jNextTriggerMillis2 >= jNextTriggerMillis3) {
                        result = jNextTriggerMillis2 == jNextTriggerMillis3 ? 0 : 1;
                    }
                    return result;
                }
                if (firstActive) {
                    return -1;
                }
                // Two inactive alarms compare equal here, so a stable sort keeps their existing
                // order.
                return secondActive != 0 ? 1 : 0;
            }
        }
    }
}
