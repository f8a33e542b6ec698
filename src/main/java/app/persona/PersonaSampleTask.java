/*
 * Starts a persona's sample clip streaming into the picker fragment's player, but only while the
 * fragment still has a context and its playingUri still equals this persona id, so a later tap on
 * another persona makes this run do nothing. The url is made absolute against the API base, and a
 * session cookie header is attached only for urls under that base. The player is stored on the
 * fragment before async preparation, so the fragment can release it at any point.
 */
package app.persona;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import api.ApiClient;
import app.alarm.ui2.AlarmListFragment;

import java.util.Collections;
import java.util.Map;

/** Kind 4: plays a persona's sample clip in the picker, unless another persona was chosen meanwhile. */
public final class PersonaSampleTask implements Runnable {
    private final AlarmListFragment fragment;
    private final String personaId;
    private final String url;
    private final String cookie;

    public PersonaSampleTask(AlarmListFragment fragment, String personaId, String url, String cookie, int kind) {
        this.fragment = fragment;
        this.personaId = personaId;
        this.url = url;
        this.cookie = cookie;
    }

    @Override
    public void run() {
        Context ctx = fragment.getContext();
        if (ctx == null || !personaId.equals(fragment.playingUri)) return;
        // A relative url such as "/media/a.mp3" gets the base url prepended; anything starting
        // with "http" is used unchanged.
        String full = url.startsWith("http") ? url : ApiClient.baseUrl() + url;
        // The session cookie goes only to a url under the server base.
        Map<String, String> headers = cookie == null || cookie.isEmpty() || !full.startsWith(ApiClient.baseUrl() + "/")
                ? Collections.emptyMap() : Collections.singletonMap("Cookie", cookie);
        MediaPlayer player = new MediaPlayer();
        try {
            player.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build());
            player.setDataSource(ctx, Uri.parse(full), headers);
            player.setOnPreparedListener(MediaPlayer::start);
            player.setOnCompletionListener(p -> fragment.releaseMediaPlayer());
            // Stored before prepareAsync so the fragment's releaseMediaPlayer can reach a clip
            // that is still preparing.
            fragment.mediaPlayer = player;
            player.prepareAsync();
        } catch (Exception e) {
            Log.w("PersonaPickerSheet", "sample playback failed for " + personaId, e);
            fragment.releaseMediaPlayer();
            // The failure may come before the player was stored on the fragment, so it is released
            // directly as well.
            player.release();
        }
    }
}
