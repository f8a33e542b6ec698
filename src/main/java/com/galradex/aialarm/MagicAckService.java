/*
 * Each start hands a bake to an AckBakeTask through ApiClient.runInBackground, together with this
 * service and a fresh requestId, and the finished file is played through play. At most one
 * MediaPlayer is held in the player field, which play, releasePlayer and onDestroy share.
 */
package com.galradex.aialarm;

import android.app.Service;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import api.ApiClient;
import app.alarm.audio.AudioCacheUtils;
import app.alarm.ui2.AckBakeTask;
import app.alarm.ui2.DiagLog;
import app.alarm.ui2.MediaCompletionListener;
import app.alarm.ui2.PreviewErrorListener;

/**
 * Bakes the acknowledgement phrase for (persona, goal, language) in the background and plays it
 * once; only the latest request plays. Extras: persona, goal, language.
 */
public final class MagicAckService extends Service {
    public static final int DEFAULT_FLAGS = 0;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The id of the latest bake; older results are dropped. */
    public int requestId;
    private MediaPlayer player;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String persona = intent != null ? intent.getStringExtra("persona") : null;
        String goal = intent != null ? intent.getStringExtra("goal") : null;
        String lang = intent != null ? intent.getStringExtra("language") : null;
        // The pre-increment makes ids start at 1 and gives each start a new one.
        int id = ++requestId;
        // An empty persona or language falls back to "friend" or the preferred language. Goal
        // defaults only when null, so an empty goal is sent as it is.
        ApiClient.runInBackground("magic-ack-bake", new AckBakeTask(this, getApplicationContext(),
                persona == null || persona.isEmpty() ? "friend" : persona, goal == null ? "wake" : goal,
                lang == null || lang.isEmpty() ? AudioCacheUtils.getPreferredLanguage(this) : lang, id));
        // If the process dies, the service is not recreated and the pending bake is dropped.
        return START_NOT_STICKY;
    }

    /** Plays the baked clip; the completion and error listeners release it and stop the service. */
    public void play(String path) {
        // Releases any clip still held, so a newer ack does not overlap it.
        releasePlayer();
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ASSISTANT)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
            mp.setDataSource(path);
            mp.setOnCompletionListener(new MediaCompletionListener(2, this));
            mp.setOnErrorListener(new PreviewErrorListener(this, 0));
            mp.prepare();
            // The player is stored only after prepare succeeds. On failure the local player is
            // released in the catch block and the field stays null.
            player = mp;
            mp.start();
        } catch (Throwable t) {
            DiagLog.warn("MagicAckService", "ack play failed: " + t.getMessage());
            mp.release();
            stopSelf();
        }
    }

    public void releasePlayer() {
        MediaPlayer mp = player;
        // Clearing the field before releasing makes a repeated call, such as from onDestroy after
        // a listener has run, do nothing.
        player = null;
        if (mp != null) mp.release();
    }

    @Override
    public void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }
}
