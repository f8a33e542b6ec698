/*
 * Records a short voice clip into the app cache and hands it off for background processing. It
 * reports progress through a status TextView and an optional state listener. startRecording
 * creates the file and the MediaRecorder and sets recording. stopRecording stops and releases the
 * recorder, then either posts a magic-process background task with the file or deletes the file.
 * If setup fails at start, the recorder, file and flag are cleared and the UI is reset. The
 * background task receives this instance, so its public fields are shared with it.
 */
package app.alarm.ui2;

import android.app.Activity;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import tasks.BackgroundTask;
import logging.ErrorLog;
import app.media.RecorderCompat;
import app.ui.notice.ViewTask;
import api.ApiClient;

import com.galradex.aialarm.R;

import java.io.File;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class MagicRecorder {

    public final AppCompatActivity host;

    public MagicRecorder(AppCompatActivity host) {
        this.host = host;
        this.activity = host;
    }

    /**
     * The same object as host; used for strings, the cache directory and creating the recorder.
     */
    public final Activity activity;
    public MediaRecorder recorder;
    public File outputFile;
    /**
     * True from a successful start until a stop that cancels or discards the clip. It stays true
     * when the clip is sent for processing.
     */
    public boolean recording;
    public long startTime;
    public TextView statusView;
    public Lambda listener;

    /**
     * Receives LISTENING, THINKING and IDLE; it may be null, so every call is checked first.
     */
    public Lambda stateListener;
    /**
     * Cleared by every stopRecording that gets past the recording check, so it covers one stop
     * only.
     */
    public boolean tooShort;

    /**
     * Returns the peak amplitude since the previous call. It returns 0 when no recorder exists or
     * when getMaxAmplitude throws, for example outside the recording state.
     */
    public final int currentAmplitude() {
        Object obj;
        MediaRecorder mediaRecorder = this.recorder;
        if (mediaRecorder == null) {
            return 0;
        }
        try {
            obj = Integer.valueOf(mediaRecorder.getMaxAmplitude());
        } catch (Throwable th) {
            obj = ResultKt.createFailure(th);
        }
        if (obj instanceof Result.Failure) {
            obj = 0;
        }
        return ((Number) obj).intValue();
    }

    /**
     * Sends IDLE, then fades the status view out over 150 ms; ViewTask code 2 runs when the fade
     * ends.
     */
    public final void resetState() {
        Lambda stateListener = this.stateListener;
        if (stateListener != null) {
            ((Function1) stateListener).invoke(RecorderState.IDLE);
        }
        TextView textView = this.statusView;
        if (textView != null) {
            textView.animate().alpha(0.0f).setDuration(150L).withEndAction(new ViewTask(textView, 2)).start();
        }
    }

    /**
     * Two status strings map to a recorder state, LISTENING and THINKING; any other id only
     * changes the text. The view is shown at alpha 0 and then faded in over 150 ms.
     */
    public final void showStatus(int resId) {
        if (resId == 2131886576) {
            Lambda stateListener = this.stateListener;
            if (stateListener != null) {
                ((Function1) stateListener).invoke(RecorderState.LISTENING);
            }
        } else if (resId == R.string.magic_status_transcribing) {
            Lambda stateListener = this.stateListener;
            if (stateListener != null) {
                ((Function1) stateListener).invoke(RecorderState.THINKING);
            }
        }
        TextView textView = this.statusView;
        if (textView != null) {
            textView.setText(activity.getString(resId));
            textView.setVisibility(0);
            textView.setAlpha(0.0f);
            textView.animate().alpha(1.0f).setDuration(150L).start();
        }
    }

    public final void startRecording(TextView textView, Function2 callback) {
        this.statusView = textView;
        this.listener = (Lambda) callback;
        // Start time for the minimum-length check in stopRecording; elapsedRealtime is not
        // affected by wall-clock changes.
        this.startTime = SystemClock.elapsedRealtime();
        Activity activity = this.activity;
        File cacheDir = activity.getCacheDir();
        File dir = new File(cacheDir, "magic");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The millisecond timestamp keeps file names distinct between recordings.
        String fileName = "magic_" + System.currentTimeMillis() + ".m4a";
        File file = new File(dir, fileName);
        this.outputFile = file;
        MediaRecorder mediaRecorder;
        // From API 31, RecorderCompat builds the recorder from the context; older releases use the
        // no-argument constructor.
        if (Build.VERSION.SDK_INT >= 31) {
            mediaRecorder = RecorderCompat.create(activity);
        } else {
            mediaRecorder = new MediaRecorder();
        }
        this.recorder = mediaRecorder;
        Object result;
        try {
            // The setters must run in this order before prepare: source, output format, encoder,
            // then the encoding parameters and output file. 1, 2 and 3 are MIC, MPEG_4 and AAC,
            // set to 16 kHz at 48 kbps.
            mediaRecorder.setAudioSource(1);
            mediaRecorder.setOutputFormat(2);
            mediaRecorder.setAudioEncoder(3);
            mediaRecorder.setAudioSamplingRate(16000);
            mediaRecorder.setAudioEncodingBitRate(48000);
            mediaRecorder.setOutputFile(file.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
            this.recording = true;
            showStatus(2131886576);
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // Any exception during setup, prepare or start ends up here.
        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (error != null) {
            ErrorLog.log("startRecording: ", error.getMessage(), "AiMagicRecorder", null);
            try {
                // Release errors are swallowed so the rest of the cleanup still runs.
                MediaRecorder current = this.recorder;
                if (current != null) {
                    current.release();
                }
            } catch (Throwable th2) {
                ResultKt.createFailure(th2);
            }
            this.recorder = null;
            this.outputFile = null;
            file.delete();
            this.recording = false;
            resetState();
        }
    }

    public final void stopRecording(boolean cancel) {
        // A stop with no active recording only resets the UI.
        if (!this.recording) {
            resetState();
            return;
        }
        // Elapsed time is taken before stop, so time spent tearing down is not counted.
        long jElapsedRealtime = SystemClock.elapsedRealtime() - this.startTime;
        try {
            MediaRecorder mediaRecorder = this.recorder;
            if (mediaRecorder != null) {
                // MediaRecorder.stop throws when no valid audio was captured. That error is
                // ignored so release still runs.
                mediaRecorder.stop();
            }
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        try {
            MediaRecorder mediaRecorder2 = this.recorder;
            if (mediaRecorder2 != null) {
                mediaRecorder2.release();
            }
        } catch (Throwable th2) {
            ResultKt.createFailure(th2);
        }
        this.recorder = null;
        File file = this.outputFile;
        this.outputFile = null;
        // Recordings under 700 ms are dropped unless the flag is set.
        boolean discard = !this.tooShort && jElapsedRealtime < 700;
        this.tooShort = false;
        // For example, a 500 ms clip with the flag clear gives discard true and the file is
        // deleted, while a 900 ms clip goes on to processing.
        if (!cancel && !discard && file != null) {
            showStatus(R.string.magic_status_transcribing);
            // On this path recording is left true, and BackgroundTask code 15 receives this
            // recorder and the file.
            ApiClient.runInBackground("magic-process", new BackgroundTask(this, 15, file));
            return;
        }
        // Reached on cancel, on a discarded short clip, or when there is no file.
        this.recording = false;
        resetState();
        if (file != null) {
            file.delete();
        }
    }
}
