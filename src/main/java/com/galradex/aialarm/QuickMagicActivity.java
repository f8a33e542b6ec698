/*
 * A screen that starts a voice recording as soon as it opens; the widget's tap intent launches it.
 * onCreate binds the views, then shows a toast, opens NativeAlarmsActivity and finishes if access
 * is blocked or the "ff_reminders" preference is off. Otherwise it records at once when
 * RECORD_AUDIO is already granted, or requests it with code 7301 and continues in
 * onRequestPermissionsResult. startRecording connects a MagicRecorder to the state view, waveform
 * and status label. If recording really started, it wires the stop label and posts a task to run
 * 18 seconds later.
 */
package com.galradex.aialarm;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import base.ActivityHolder;

import app.alarm.async.PickerCallback;

import compat.PermissionCheck;

import failures.ErrorReporter;

import app.alarm.actions.ActionClickListener;

import app.alarm.tasks.OnboardedTask;

import app.alarm.screens.ActivityTask;

import access.AccessState;

import app.alarm.ui2.MagicRecorder;
import app.alarm.ui2.ScreenActionLambda;

public final class QuickMagicActivity extends ActivityHolder {
    public static final int ZERO;
    public MagicRecorder recorder;
    public TextView statusLabel;
    public MagicStateView magicState;
    public boolean permissionAsked;

    static {
        ZERO = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_magic);
        View statusView = findViewById(R.id.status_label);
        this.statusLabel = (TextView) statusView;
        View iconView = findViewById(R.id.app_icon);
        ImageView appIcon = (ImageView) iconView;
        View stateView = findViewById(R.id.magic_state);
        this.magicState = (MagicStateView) stateView;
        if (AccessState.of(this).isBlocked()) {
            String string = getString(R.string.blocked_feature_generic);
            showMessageAndFinish(string);
            return;
        }
        SharedPreferences prefs = getSharedPreferences("ai_alarm_prefs", 0);
        // The flag defaults to false, so the feature stays off until the preference is explicitly
        // set to true.
        if (!prefs.getBoolean("ff_reminders", false)) {
            String string2 = getString(R.string.quick_magic_flag_off);
            showMessageAndFinish(string2);
            return;
        }
        if (PermissionCheck.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == 0) {
            startRecording();
        } else {
            String[] strArr = {"android.permission.RECORD_AUDIO"};
            PermissionCheck.requestPermissions(this, strArr, 7301);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are ignored; only the microphone request from onCreate
        // continues here.
        if (requestCode != 7301) {
            return;
        }
        // An empty grantResults array, as when the request is cancelled, counts as a denial; 0 is
        // PERMISSION_GRANTED.
        boolean granted = grantResults.length == 0 ? false : grantResults[0] == 0;
        if (!granted) {
            String string = getString(R.string.quick_magic_mic_denied);
            showMessageAndFinish(string);
        } else {
            startRecording();
        }
    }

    public final void showMessageAndFinish(String message) {
        try {
            // Duration 1 is Toast.LENGTH_LONG and 268435456 is FLAG_ACTIVITY_NEW_TASK.
            Toast.makeText(this, message, 1).show();
            Intent intent = new Intent(this, NativeAlarmsActivity.class).addFlags(268435456);
            startActivity(intent);
        } catch (Throwable th) {
            ErrorReporter.failure(th);
        }
        // finish runs even when the toast or the activity start throws, so the screen never stays
        // open after a message.
        finish();
    }

    public final void startRecording() {
        this.recorder = new MagicRecorder(this);
        MagicStateView magicStateView = this.magicState;
        magicStateView.setTint(getColor(R.color.accent));
        MagicStateView magicStateView2 = this.magicState;
        magicStateView2.setAmplitudeProvider(new OnboardedTask(4, this));

        View waveform = findViewById(R.id.waveform);
        MagicRecorder magicRecorder = this.recorder;
        magicRecorder.stateListener = new ScreenActionLambda(this, 1, waveform);

        TextView label = this.statusLabel;
        PickerCallback pickerCallback = new PickerCallback(13, this);

        boolean alreadyRecording = magicRecorder.recording;
        boolean started = false;
        // The permission is checked again against the recorder's own activity, and an already
        // running recorder is left alone; either case leaves started false and ends the screen
        // with the failure message.
        if (!alreadyRecording && PermissionCheck.checkSelfPermission(magicRecorder.activity, "android.permission.RECORD_AUDIO") == 0) {
            magicRecorder.tooShort = true;
            magicRecorder.startRecording(label, pickerCallback);
            // Success is read back from the recorder's recording flag, so a startRecording call
            // that returns without setting it counts as a failure.
            started = magicRecorder.recording;
        }
        if (!started) {
            String string = getString(R.string.quick_magic_rec_failed);
            showMessageAndFinish(string);
        } else {
            findViewById(R.id.stop_label).setOnClickListener(new ActionClickListener(9, this));
            View textView = this.statusLabel;
            // Posting on the status label runs the task on the main thread 18,000 ms after
            // recording begins.
            textView.postDelayed(new ActivityTask(24, this), 18000L);
        }
    }
}
