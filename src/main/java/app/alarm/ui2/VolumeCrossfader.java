/*
 * Plays a clip on two ExoPlayers and moves their levels between them. startPlayback starts the
 * primary at full level and calls scheduleFinish, which posts ActivityTask code 22 to run one
 * second before the current player's clip ends. crossfade steps the levels over with
 * FadeStepRunnable, pauses and re-prepares the old player, and then schedules the next finish. All
 * timing runs on a main-thread Handler. cancel sets stopped, clears that handler and stops both
 * players, after which every method returns early.
 */
package app.alarm.ui2;

import android.os.Handler;
import android.os.Looper;

import androidx.media3.exoplayer.ExoPlayer;

import app.alarm.screens.ActivityTask;
import api.ApiClient;

import kotlin.Result;
import kotlin.ResultKt;

public final class VolumeCrossfader {

    public final ExoPlayer primaryPlayer;

    public final ExoPlayer secondaryPlayer;

    public final Handler handler;

    /**
     * Master level, multiplied into each player's own level in applyVolumes.
     */
    public float volume;

    /**
     * Per-player levels, index 0 for the primary player and index 1 for the secondary.
     */
    public final float[] volumes;

    /**
     * Index of the player now heard; scheduleFinish reads that player's position.
     */
    public int currentIndex;

    /**
     * Set once by startPlayback so that playback is started only once.
     */
    public boolean armed;

    public boolean autoPlay;

    /**
     * Clip length in ms, set by PlayerStateListener; it stays 0 until known.
     */
    public long duration;

    public boolean shortClip;

    /**
     * volatile so that a cancel made on another thread is seen by the handler callbacks.
     */
    public volatile boolean stopped;

    public VolumeCrossfader(ExoPlayer primary, ExoPlayer secondary) {
        this.primaryPlayer = primary;
        this.secondaryPlayer = secondary;
        this.handler = new Handler(Looper.getMainLooper());
        this.volume = 1.0f;
        this.volumes = new float[]{0.0f, 0.0f};
    }

    public final void applyVolumes() {
        if (this.stopped) {
            return;
        }
        try {
            // The product is clamped to 0..1; for example, a master of 0.8 and a level of 0.5 give
            // 0.4. Each player is set in its own try, so a failure on one does not skip the other.
            this.primaryPlayer.setVolume(ApiClient.clamp(this.volume * this.volumes[0], 0.0f, 1.0f));
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        try {
            this.secondaryPlayer.setVolume(ApiClient.clamp(this.volume * this.volumes[1], 0.0f, 1.0f));
        } catch (Throwable th2) {
            ResultKt.createFailure(th2);
        }
    }

    public final void crossfade(int from, int to, int step) {
        if (this.stopped) {
            return;
        }
        // The fade runs in 33 steps, 30 ms apart.
        float f2 = (float) step / 33;
        this.volumes[from] = ApiClient.clamp(1.0f - f2, 0.0f, 1.0f);
        this.volumes[to] = ApiClient.clamp(f2, 0.0f, 1.0f);
        applyVolumes();
        if (step < 33) {
            this.handler.postDelayed(new FadeStepRunnable(this, from, to, step), 30L);
            return;
        }
        float[] fArr = this.volumes;
        // The final levels are set exactly, removing any float rounding left from the last step.
        fArr[from] = 0.0f;
        fArr[to] = 1.0f;
        applyVolumes();
        // The player faded out is paused and re-prepared rather than left playing silently.
        try {
            (from == 0 ? this.primaryPlayer : this.secondaryPlayer).setPlayWhenReady(false);
            (from == 0 ? this.primaryPlayer : this.secondaryPlayer).prepare();
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        // The target becomes current only now, so scheduleFinish measures the new player.
        this.currentIndex = to;
        scheduleFinish();
    }

    public final void scheduleFinish() {
        // Looping short clips never schedule a finish task.
        if (this.stopped || this.shortClip) {
            return;
        }
        Object objFailure;
        try {
            objFailure = Long.valueOf((this.currentIndex == 0 ? this.primaryPlayer : this.secondaryPlayer).getCurrentPosition());
        } catch (Throwable th) {
            objFailure = ResultKt.createFailure(th);
        }
        if (objFailure instanceof Result.Failure) {
            objFailure = 0L;
        }
        long jLongValue = ((Number) objFailure).longValue();
        long j3 = 1000;
        // Delay is duration minus 1000 minus position, clamped at 0. For example, a 30000 ms clip
        // at 4000 ms gives 25000 ms, one second before the end.
        long j10 = (this.duration - j3) - jLongValue;
        if (j10 < 0) {
            j10 = 0;
        }
        this.handler.postDelayed(new ActivityTask(22, this), j10);
    }

    public final void startPlayback() {
        if (this.armed || this.stopped) {
            return;
        }
        this.armed = true;
        // The primary starts at full level and the secondary starts silent.
        this.currentIndex = 0;
        float[] fArr = this.volumes;
        fArr[0] = 1.0f;
        fArr[1] = 0.0f;
        applyVolumes();
        try {
            this.primaryPlayer.prepare();
            this.primaryPlayer.setPlayWhenReady(true);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        // Short clips loop on the primary instead of scheduling a finish.
        if (this.shortClip) {
            return;
        }
        scheduleFinish();
    }

    public final void cancel() {
        if (this.stopped) {
            return;
        }
        this.stopped = true;
        // The null token removes every pending fade step and finish task from this handler.
        this.handler.removeCallbacksAndMessages(null);
        try {
            this.primaryPlayer.stop();
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        try {
            this.secondaryPlayer.stop();
        } catch (Throwable th2) {
            ResultKt.createFailure(th2);
        }
    }
}
