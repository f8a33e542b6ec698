/*
 * Holds the views of one row in the native alarms list. The constructor looks up the row's toggle
 * switch and delete button once, so later binding code can reuse them. It also wraps the delete
 * button in a PreviewButtonController that is bound to the activity.
 */
package app.alarm.ui2;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.SwitchCompat;

import com.galradex.aialarm.NativeAlarmsActivity;
import com.galradex.aialarm.R;

import O2.i0_2;

public final class NativeAlarmViewHolder extends i0_2 {
    public final NativeAlarmsActivity activity;
    public final ImageButton deleteButton;
    public final PreviewButtonController helper;
    public final SwitchCompat toggle;
    public final View itemView;

    public NativeAlarmViewHolder(NativeAlarmsActivity nativeAlarmsActivity, View view) {
        super(view);
        this.activity = nativeAlarmsActivity;
        this.itemView = view;
        View toggleView = view.findViewById(R.id.native_alarm_item_toggle);
        // The casts assume the row layout uses these widget types for these ids; any other type
        // throws ClassCastException here.
        this.toggle = (SwitchCompat) toggleView;
        View deleteView = view.findViewById(R.id.native_alarm_item_delete);
        this.deleteButton = (ImageButton) deleteView;
        // The activity is passed in both controller parameters, so it fills both roles the
        // controller asks for.
        this.helper = new PreviewButtonController(this.deleteButton, nativeAlarmsActivity, nativeAlarmsActivity);
    }
}
