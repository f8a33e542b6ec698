/*
 * The window is set to show when locked, turn the screen on and stay on before any content is
 * built. The whole layout is then made in code from the launching intent's extras. A receiver
 * registered in onCreate and unregistered in onDestroy closes the task on FINISH_ALARM_UI.
 * snoozeAlarm and dismissAlarm work only from those intent extras: each records the outcome, asks
 * AlarmAudioService to stop, clears the ringing flag and cancels the alarm's notifications.
 */
package com.galradex.aialarm;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.Date;

import app.alarm.audio.AudioCacheUtils;
import app.alarm.ui2.AlarmAnimationRunnable;
import app.alarm.ui2.AlarmButtonListener;
import app.alarm.ui2.AlarmEntry;
import app.alarm.ui2.AlarmSwipeListener;
import app.alarm.ui2.AlarmSyncManager;
import app.alarm.ui2.AlarmViewRunnable;
import app.alarm.ui2.AlarmWindowFlags;
import app.alarm.ui2.DiagLog;
import snooze.AlarmSnoozeHelper;

/**
 * The ringing screen, shown over the lock screen: time, label, a pulsing mark, Snooze and Confirm;
 * a tap anywhere else dismisses, and so does a vertical swipe. The ringing itself is
 * AlarmAudioService's; this screen closes on FINISH_ALARM_UI.
 */
public final class AlarmActivity extends Activity {
    public static final int NO_ID = -1;

    /** Set by the first button, tap or swipe; later ones are ignored. */
    public boolean dismissing;

    private GestureDetector gestures;
    /**
     * Registered as not exported, so only broadcasts sent inside the app reach it.
     * finishAndRemoveTask also drops the screen from recents.
     */
    private final BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finishAndRemoveTask();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DiagLog.init(this);
        AlarmWindowFlags.enableShowWhenLocked(this);
        AlarmWindowFlags.enableTurnScreenOn(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // A missing or non-positive entry_id skips the lookup, and the label then falls back to
        // fixed text.
        int entryId = getIntent().getIntExtra("entry_id", 0);
        AlarmEntry entry = entryId > 0 ? AlarmSyncManager.findAlarm(this, entryId) : null;
        // dp values are multiplied by density; at density 2.0 the 24 dp side padding becomes 48
        // px.
        float dp = getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.BLACK);
        root.setPadding((int) (24 * dp), (int) (48 * dp), (int) (24 * dp), (int) (48 * dp));

        TextView time = text(DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date()), 56);
        // Label order: the trimmed focus if not blank, else customText if not empty, else "Snoozed
        // alarm" when snooze_count > 0, else "Alarm". An entry with focus "  " and customText
        // "Take pills" shows "Take pills".
        String label = entry != null && !entry.focus.trim().isEmpty() ? entry.focus.trim()
                : entry != null && !entry.customText.isEmpty() ? entry.customText
                : (getIntent().getIntExtra("snooze_count", 0) > 0 ? "Snoozed alarm" : "Alarm");
        TextView title = text(label, 22);

        View pulse = new View(this);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(0x55FFFFFF);
        pulse.setBackground(circle);
        // A 120 dp circle; at density 3.0 it is 360 px square.
        LinearLayout.LayoutParams pulseSize = new LinearLayout.LayoutParams((int) (120 * dp), (int) (120 * dp));
        pulseSize.setMargins(0, (int) (32 * dp), 0, (int) (32 * dp));

        Button snooze = new Button(this);
        snooze.setText(R.string.hw_action_snooze);
        snooze.setOnClickListener(new AlarmButtonListener(this, 0));
        Button confirm = new Button(this);
        confirm.setText(R.string.hw_action_confirm);
        confirm.setOnClickListener(new AlarmButtonListener(this, 1));

        root.addView(time);
        root.addView(title);
        root.addView(pulse, pulseSize);
        root.addView(snooze);
        root.addView(confirm);
        // The buttons consume their own clicks, so only taps elsewhere reach this kind 2 listener.
        root.setOnClickListener(new AlarmButtonListener(this, 2));
        setContentView(root);

        gestures = new GestureDetector(this, new AlarmSwipeListener(this));
        // Posted, so the pulse starts from the view's queue after the view is attached, not during
        // onCreate.
        pulse.post(new AlarmViewRunnable(this, pulse, 0));
        registerReceiver(finishReceiver, new IntentFilter("com.galradex.aialarm.FINISH_ALARM_UI"),
                Context.RECEIVER_NOT_EXPORTED);
    }

    private TextView text(String value, int sp) {
        TextView tv = new TextView(this);
        tv.setText(value);
        tv.setTextSize(sp);
        tv.setTextColor(Color.WHITE);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch is swallowed only when the detector handled it and dismissing is already set.
        // Otherwise it still reaches the views, so the buttons keep working.
        if (gestures != null && gestures.onTouchEvent(ev) && dismissing) return true;
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // Back does not silence an alarm.
    }

    @Override
    protected void onDestroy() {
        // Must stay paired with the registration in onCreate; unregistering a receiver that was
        // never registered throws.
        unregisterReceiver(finishReceiver);
        super.onDestroy();
    }

    /** Scales the view from one size to the other and back, until the screen finishes. */
    public final void animateScale(View view, float from, float to, long durationMs, boolean bothAxes) {
        // The start scale is applied before the runnable so the first frame begins at from. Y
        // always scales, X only when bothAxes is set.
        view.setScaleY(from);
        if (bothAxes) view.setScaleX(from);
        new AlarmAnimationRunnable(this, view, to, durationMs, bothAxes, from).run();
    }

    public final void startPulse(View view) {
        // The pulse grows from 1.0 to 1.15 times its size over 800 ms.
        animateScale(view, 1.0f, 1.15f, 800L, true);
    }

    /** Snooze without a running service: snoozes this fire from its extras and stops any sound. */
    public final void snoozeAlarm() {
        Intent i = getIntent();
        String[] paths = i.getStringArrayExtra("audio_paths");
        String path = i.getStringExtra("audio_path");
        // Missing extras become audio_path "", alarm_id 0, snooze_count 0, snooze_min 10 and
        // entry_id 0. An absent audio_paths array becomes an empty list.
        AlarmSnoozeHelper.snooze(this, path != null ? path : "", i.getIntExtra("alarm_id", 0),
                i.getIntExtra("snooze_count", 0), i.getIntExtra("snooze_min", 10), i.getIntExtra("entry_id", 0),
                paths != null ? Arrays.asList(paths) : java.util.Collections.emptyList());
        AlarmSnoozeHelper.recordFinish(this, i.getIntExtra("entry_id", 0), "snoozed", i.getIntExtra("snooze_count", 0));
        endRing("snoozed");
    }

    /** Dismiss without a running service: stops any sound and clears the alarm's notifications. */
    public final void dismissAlarm() {
        AlarmSnoozeHelper.recordFinish(this, getIntent().getIntExtra("entry_id", 0), "dismissed",
                getIntent().getIntExtra("snooze_count", 0));
        endRing("dismissed");
    }

    private void endRing(String reason) {
        try {
            // Sent even if no service is ringing; the service then only clears its flag and stops.
            // A failure here is just logged, so the cleanup below still runs.
            startService(new Intent(this, AlarmAudioService.class).setAction(AlarmAudioService.ACTION_STOP)
                    .putExtra("stop_reason", reason));
        } catch (Throwable t) {
            DiagLog.warn("AlarmActivity", "stop request failed: " + t.getMessage());
        }
        // Cleared here as well, so the flag is false even when the stop request failed.
        AudioCacheUtils.getDeviceProtectedPrefs(this).edit().putBoolean("is_alarm_ringing", false).apply();
        NotificationManager nm = getSystemService(NotificationManager.class);
        if (nm != null) {
            // The alarm's notification id is alarm_id + 100000 (alarm 7 gives 100007). 100777 is
            // the service's foreground notification id.
            nm.cancel(getIntent().getIntExtra("alarm_id", 0) + 100_000);
            nm.cancel(100777);
        }
    }
}
