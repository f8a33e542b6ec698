/*
 * Keeps preview playback state in static fields, and posts its timed work to a handler on the main
 * looper. createPlayer() starts a looping music player for a track id at reduced volume, or
 * returns null on failure. startFade() either sets full volume at once or mutes the music bed and
 * schedules a fade task. stopAll() cancels the pending fade and stop callbacks, stops and releases
 * both players, and clears the current track.
 */
package app.alarm.ui2;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import app.music.BuiltInSource;
import app.music.MusicSource;
import app.music.MusicTrack;
import app.music.UserFileSource;
import app.alarm.ack.success.AckSuccessRunnable;

public final class PreviewPlayer {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The voice preview player. PreviewButtonController reads it together with currentTrack to
     * decide whether a slot is playing.
     */
    public static MediaPlayer previewPlayer;
    /**
     * Background music player whose volume startFade() sets, and which stopAll() stops and
     * releases.
     */
    public static MediaPlayer musicBedPlayer;
    public static SlotKey currentTrack;
    public static VolumeFadeTask fadeTask;
    public static AckSuccessRunnable pendingStop;

    public static MediaPlayer createPlayer(Context context, String trackId) {
        MusicTrack track = MusicSource.findTrack(context, trackId);
        // An unknown track id returns null without creating a MediaPlayer.
        if (track == null) return null;
        Object result;
        MediaPlayer mp = null;
        try {
            mp = new MediaPlayer();
            mp.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(1)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build());
            MusicSource musicSource = track.source;
            // Built-in tracks play from a raw resource through its file-descriptor window, and
            // user files play by path. Any other source type sets no data source, so prepare()
            // fails and the failure path runs.
            if (musicSource instanceof BuiltInSource) {
                AssetFileDescriptor afd = context.getResources()
                        .openRawResourceFd(((BuiltInSource) musicSource).resId);
                mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
            } else if (musicSource instanceof UserFileSource) {
                mp.setDataSource(((UserFileSource) musicSource).filePath);
            }
            mp.setLooping(true);
            // 0.35 is also the bed level that startFade() restores when it is given no fade time.
            mp.setVolume(0.35f, 0.35f);
            mp.prepare();
            mp.start();
            result = mp;
        } catch (Throwable th) {
            // A half-built player is released on any failure, so it does not keep holding a
            // MediaPlayer instance.
            if (mp != null) {
                try { mp.release(); } catch (Throwable t2) { k6.a_2.m(t2); }
            }
            result = k6.a_2.m(th);
        }
        Throwable failure = T5.i_2.a(result);
        // Failures are logged with the track id and turned into null, so callers get either a
        // started player or null.
        if (failure != null) {
            Object lock = DiagLog.lock;
            DiagLog.warn("PreviewPlayer", "music bed failed (" + trackId + "): " + failure.getMessage(), null);
            result = null;
        }
        return (MediaPlayer) result;
    }

    public static void startFade(MediaPlayer player, int fadeSeconds) {
        VolumeFadeTask old = fadeTask;
        // Removing the previous task first keeps only the latest fade scheduled.
        if (old != null) mainHandler.removeCallbacks(old);
        // Negative seconds clamp to 0. A fade time of 0 or less skips fading: the player jumps to
        // full volume and the bed goes back to 0.35.
        long durationMs = (long) fadeSeconds * 1000L;
        if (durationMs < 0) durationMs = 0;
        if (durationMs <= 0) {
            try { player.setVolume(1.0f, 1.0f); } catch (Throwable t) { k6.a_2.m(t); }
            try {
                MediaPlayer bed = musicBedPlayer;
                if (bed != null) bed.setVolume(0.35f, 0.35f);
            } catch (Throwable t2) { k6.a_2.m(t2); }
        } else {
            try {
                MediaPlayer bed2 = musicBedPlayer;
                // With a fade, the bed is silenced, and a VolumeFadeTask anchored at the current
                // wall-clock time is first posted 200 ms later. For example, 5 seconds gives a
                // 5000 ms fade.
                if (bed2 != null) bed2.setVolume(0.0f, 0.0f);
            } catch (Throwable t3) { k6.a_2.m(t3); }
            long startWall = System.currentTimeMillis();
            VolumeFadeTask task = new VolumeFadeTask(startWall, durationMs, player, 1);
            fadeTask = task;
            mainHandler.postDelayed(task, 200L);
        }
    }

    public static void stopAll() {
        // Callbacks are removed before the players are released, so no pending fade or stop runs
        // against a released player.
        VolumeFadeTask pendingFade = fadeTask;
        if (pendingFade != null) mainHandler.removeCallbacks(pendingFade);
        fadeTask = null;
        AckSuccessRunnable pendingDelayed = pendingStop;
        if (pendingDelayed != null) mainHandler.removeCallbacks(pendingDelayed);
        pendingStop = null;
        MediaPlayer preview = previewPlayer;
        if (preview != null) {
            // Each stop and release call is wrapped on its own, so one failure does not skip the
            // rest of the cleanup.
            try { if (preview.isPlaying()) preview.stop(); } catch (Throwable t) { k6.a_2.m(t); }
            try { preview.release(); } catch (Throwable t2) { k6.a_2.m(t2); }
        }
        previewPlayer = null;
        MediaPlayer bed = musicBedPlayer;
        if (bed != null) {
            try { if (bed.isPlaying()) bed.stop(); } catch (Throwable t3) { k6.a_2.m(t3); }
            try { bed.release(); } catch (Throwable t4) { k6.a_2.m(t4); }
        }
        musicBedPlayer = null;
        currentTrack = null;
    }
}
