package app.alarm.screens;

import android.content.Intent;

import app.alarm.ui2.AlarmListFragment;
import app.alarm.ui2.VolumeCrossfader;

import com.galradex.aialarm.MainActivity;
import com.galradex.aialarm.QuickMagicActivity;
import com.galradex.aialarm.ReminderRingingActivity;
import com.galradex.aialarm.SettingsAboutActivity;
import com.galradex.aialarm.SplashActivity;

import kotlin.ResultKt;

/**
 * Merged runnable: 22 crossfades the music bed into its other player, 23 drops a persona sample
 * that has no URL, 24 ends a quick capture at its time limit, 25 auto-stops a ringing reminder, 26
 * shows the loaded user on About, 27 leaves the splash for the launcher router, 29 refreshes a
 * carousel after a size change.
 */
public final class ActivityTask implements Runnable {
    public final int kind;
    public final Object target;

    public ActivityTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 22: {
                VolumeCrossfader fader = (VolumeCrossfader) this.target;
                if (fader.stopped) {
                    return;
                }
                int from = fader.currentIndex;
                int to = 1 - from;
                try {
                    (to == 0 ? fader.primaryPlayer : fader.secondaryPlayer).setPlayWhenReady(true);
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                fader.crossfade(from, to, 0);
                return;
            }
            case 23:
                ((AlarmListFragment) this.target).releaseMediaPlayer();
                return;
            case 24:
                // The 18 s limit sends on a capture still writing its file (none once stopped).
                QuickMagicActivity quick = (QuickMagicActivity) this.target;
                if (quick.recorder.outputFile != null) {
                    quick.recorder.stopRecording(false);
                }
                return;
            case 25:
                ((ReminderRingingActivity) this.target).stopRingingAndFinish();
                return;
            case 26:
                ((SettingsAboutActivity) this.target).updateAdminViews();
                return;
            case 27: {
                // MainActivity routes on: ringing hand-off, deep links, else the alarm list.
                SplashActivity splash = (SplashActivity) this.target;
                splash.startActivity(new Intent(splash, MainActivity.class));
                splash.finish();
                return;
            }
            default:
                // 29: the carousel lays its items out in a plain row and keeps no keylines to
                // recompute.
                return;
        }
    }
}
