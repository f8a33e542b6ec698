package app.alarm.picker;


import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import api.ApiClient;

import app.alarm.ui2.TimePickerListener;

import com.galradex.aialarm.AlarmEditorActivity;
import com.galradex.aialarm.LoopingTimePicker;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Calendar;

import logging.ErrorLog;

import tasks.BackgroundTask;

/**
 * Merged listener over (owner, kind, extra). 12: the editor's time wheel changed; 13: the Play
 * review request finished; 14: pull to refresh on the settings hub checks for an update.
 */
public final class TimePickerHandler implements TimePickerListener, OnCompleteListener, SwipeRefreshLayout.OnRefreshListener {
    public final Object owner;
    public final int kind;
    public final Object extra;

    public TimePickerHandler(Object owner, int kind, Object extra) {
        this.owner = owner;
        this.kind = kind;
        this.extra = extra;
    }

    public final void onTimeChanged(LoopingTimePicker picker, int hour, int minute) {
        AlarmEditorActivity activity = (AlarmEditorActivity) this.owner;
        activity.hour = hour;
        activity.minute = minute;
        if (activity.oneShot) {
            // A one-shot keeps its day and takes the new time of day.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(activity.oneShotAt);
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            activity.oneShotAt = calendar.getTimeInMillis();
        } else {
            activity.oneShotAt = activity.nextTriggerMillis();
        }
    }

    @Override
    public final void onComplete(Task task) {
        // The review UI itself belongs to Play; only a failed request is worth a line in the log.
        if (!task.isSuccessful()) {
            Exception e = task.getException();
            ErrorLog.log("review flow failed: ", e != null ? e.getMessage() : null, "AppReview", null);
        }
    }

    @Override
    public final void onRefresh() {
        ApiClient.runInBackground("update-check", new BackgroundTask(this.owner, 21, this.extra));
    }
}
