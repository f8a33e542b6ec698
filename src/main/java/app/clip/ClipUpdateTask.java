/*
 * Runs with a target row button and a fetched file, and moves the activity's shared player and
 * animator over to that clip. It checks playingButton first, so a row stopped or replaced in the
 * meantime is left alone.
 */
package app.clip;

import android.media.MediaPlayer;
import android.widget.ImageButton;
import android.widget.Toast;

import com.galradex.aialarm.R;
import com.galradex.aialarm.SettingsClipQualityActivity;

import java.io.File;

/** Plays a fetched quality clip on its row, unless the row was stopped meanwhile; no file stops the row. */
public final class ClipUpdateTask implements Runnable {
    private final SettingsClipQualityActivity activity;
    private final int version;
    private final ImageButton button;
    private final File file;

    public ClipUpdateTask(SettingsClipQualityActivity activity, int version, ImageButton button, File file) {
        this.activity = activity;
        this.version = version;
        this.button = button;
        this.file = file;
    }

    @Override
    public void run() {
        if (activity.playingButton != button) return;
        // The running animator is cancelled and cleared, however the clip turns out.
        if (activity.animator != null) {
            activity.animator.cancel();
            activity.animator = null;
        }
        // A null file and a clip that MediaPlayer.create cannot open both give null, which stops
        // the row and shows a toast.
        MediaPlayer player = file == null ? null : MediaPlayer.create(activity, android.net.Uri.fromFile(file));
        if (player == null) {
            activity.stopPlayback();
            Toast.makeText(activity, R.string.clip_unavailable, Toast.LENGTH_SHORT).show();
            return;
        }
        // The previous player is released before it is replaced; on completion the row stops
        // again.
        if (activity.player != null) activity.player.release();
        activity.player = player;
        button.setImageResource(R.drawable.ic_stop);
        player.setOnCompletionListener(mp -> activity.stopPlayback());
        player.start();
    }
}
