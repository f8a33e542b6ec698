/*
 * Handles a MediaPlayer playback error on the music-track settings screen: it drops the playing
 * track, stops the preview, shows a short error toast and reloads the track list.
 */
package app.alarm.ui2;

import android.media.MediaPlayer;
import android.widget.Toast;

import com.galradex.aialarm.R;
import com.galradex.aialarm.SettingsMusicTracksActivity;

import i6.Intrinsics;

public final class MusicPlayerErrorListener implements MediaPlayer.OnErrorListener {
    public final SettingsMusicTracksActivity target;
    public final SettingsMusicTracksActivity host;

    public MusicPlayerErrorListener(SettingsMusicTracksActivity target, SettingsMusicTracksActivity host) {
        this.target = target;
        this.host = host;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        int none = SettingsMusicTracksActivity.NONE;
        SettingsMusicTracksActivity settingsMusicTracksActivity = this.target;
        Intrinsics.e(settingsMusicTracksActivity, "$this_runCatching");
        SettingsMusicTracksActivity settingsMusicTracksActivity2 = this.host;
        Intrinsics.e(settingsMusicTracksActivity2, "this$0");
        // playingTrack is cleared before stopPreview and loadTracks run on target, while host
        // serves only as the toast's context.
        settingsMusicTracksActivity.playingTrack = null;
        settingsMusicTracksActivity.stopPreview();
        Toast.makeText(settingsMusicTracksActivity2, R.string.err_playback_failed, 0).show();
        settingsMusicTracksActivity.loadTracks();
        // Returning true marks the error as handled, so MediaPlayer does not go on to call its
        // OnCompletionListener.
        return true;
    }
}
