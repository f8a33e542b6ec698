/*
 * Forwards one wheel's new value from LoopingTimePicker as a full hour-and-minute change.
 * Component 0 pairs the reported hour with the minute wheel's current value. Any other component
 * pairs the hour wheel's current value with the reported minute.
 */
package app.alarm.ui2;

import com.galradex.aialarm.LoopingTimePicker;

import app.alarm.picker.TimePickerHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TimePickerValueListener extends Lambda implements Function1 {
    /**
     * 0 means the hour wheel, and every other value is treated as the minute wheel.
     */
    public final int component;
    public final LoopingTimePicker picker;

    public TimePickerValueListener(LoopingTimePicker loopingTimePicker, int component) {
        super(1);
        this.component = component;
        this.picker = loopingTimePicker;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.component) {
            case 0:
                int intValue = ((Number) obj).intValue();
                LoopingTimePicker loopingTimePicker = this.picker;
                TimePickerListener timePickerListener = loopingTimePicker.onTimeChangedListener;
                // Nothing is reported until a listener is set, and a set listener must be a
                // TimePickerHandler or the cast throws. For example, if the hour wheel reports 7
                // while the minute wheel shows 30, the call is onTimeChanged(picker, 7, 30).
                if (timePickerListener != null) {
                    int minute = loopingTimePicker.minuteWheel.getCurrentValue();
                    ((TimePickerHandler) timePickerListener).onTimeChanged(loopingTimePicker, intValue, minute);
                }
                return Unit.INSTANCE;
            default:
                int intValue2 = ((Number) obj).intValue();
                LoopingTimePicker loopingTimePicker2 = this.picker;
                TimePickerListener timePickerListener2 = loopingTimePicker2.onTimeChangedListener;
                if (timePickerListener2 != null) {
                    int hour = loopingTimePicker2.hourWheel.getCurrentValue();
                    ((TimePickerHandler) timePickerListener2).onTimeChanged(loopingTimePicker2, hour, intValue2);
                }
                return Unit.INSTANCE;
        }
    }
}
