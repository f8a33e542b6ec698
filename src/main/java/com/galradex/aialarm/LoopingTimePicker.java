package com.galradex.aialarm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.alarm.ui2.LoopingWheelView;
import app.alarm.ui2.TimePickerListener;
import app.alarm.ui2.TimePickerValueListener;

/**
 * 24-hour time picker made of an hour wheel and a minute wheel that both loop endlessly. Each
 * wheel reports its new value through its TimePickerValueListener.
 */
public final class LoopingTimePicker extends LinearLayout {
    public static final int BASE_VALUE = 0;
    public final LoopingWheelView hourWheel;
    public final LoopingWheelView minuteWheel;
    public TimePickerListener onTimeChangedListener;

    public LoopingTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int itemHeight = Math.round(48 * getResources().getDisplayMetrics().density);
        hourWheel = addWheel(24, itemHeight);
        TextView colon = new TextView(context);
        colon.setText(":");
        colon.setTextSize(28f);
        addView(colon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        minuteWheel = addWheel(60, itemHeight);
        hourWheel.listener = new TimePickerValueListener(this, 0);
        minuteWheel.listener = new TimePickerValueListener(this, 1);
    }

    /** A wheel three cells high, so one cell sits above and one below the selected one. */
    private LoopingWheelView addWheel(int count, int itemHeight) {
        LoopingWheelView wheel = new LoopingWheelView(getContext(), count, itemHeight, BASE_VALUE);
        addView(wheel, new LayoutParams(itemHeight * 2, itemHeight * 3));
        return wheel;
    }

    /** The wheels always show 24-hour time; the 12-hour view is not offered. */
    public final void setIs24HourView(boolean is24HourView) {
    }

    public final void setHour(int hour) {
        hourWheel.setCurrentItem(hourWheel.baseOffset + hour, false);
    }

    public final void setMinute(int minute) {
        minuteWheel.setCurrentItem(minuteWheel.baseOffset + minute, false);
    }

    public final int getHour() {
        return hourWheel.getCurrentValue();
    }

    public final int getMinute() {
        return minuteWheel.getCurrentValue();
    }

    public final void setOnTimeChangedListener(TimePickerListener listener) {
        this.onTimeChangedListener = listener;
    }
}
