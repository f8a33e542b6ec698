package runnables;

import android.media.MediaPlayer;

import com.galradex.aialarm.ReminderRingingActivity;

/** Kind 22: the reminder screen's ring loop; replays the voice whenever it has ended, every second. */
public final class RingLoopTask implements Runnable {
    public final int kind;
    public final ReminderRingingActivity activity;

    public RingLoopTask(int kind, ReminderRingingActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) return;
        MediaPlayer voice = activity.voicePlayer;
        if (voice != null && !voice.isPlaying()) {
            voice.seekTo(0);
            voice.start();
        }
        activity.handler.postDelayed(this, 1000L);
    }
}
