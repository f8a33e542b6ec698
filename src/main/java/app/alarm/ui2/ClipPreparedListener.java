package app.alarm.ui2;

import android.animation.Animator;
import android.content.res.ColorStateList;
import android.media.MediaPlayer;
import android.widget.ImageView;

import com.galradex.aialarm.SettingsClipQualityActivity;

/* Once the clip is prepared, stops the loading animation,
 * shows the playing icon and starts playback.
 */
public final class ClipPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MediaPlayer player;
    public final SettingsClipQualityActivity activity;

    public ClipPreparedListener(SettingsClipQualityActivity settingsClipQualityActivity,
            MediaPlayer mediaPlayer) {
        this.activity = settingsClipQualityActivity;
        this.player = mediaPlayer;
    }

    /**
     * Starts the player captured at construction, not the one passed in.
     */
    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        SettingsClipQualityActivity activity = this.activity;
        MediaPlayer player = this.player;
        int i = SettingsClipQualityActivity.COMPANION_ID;
        Animator animator = activity.animator;
        if (animator != null) {
            animator.cancel();
        }
        // Cleared after cancel so a stale animator is never cancelled again.
        activity.animator = null;
        ImageView view = activity.playingButton;
        // playingButton may be null, so each icon update is guarded; playback starts either way.
        if (view != null) {
            view.setImageResource(2131165448);
        }
        ImageView view1 = activity.playingButton;
        if (view1 != null) {
            view1.setImageTintList(ColorStateList.valueOf(activity.getColor(2131034240)));
        }
        player.start();
    }
}
