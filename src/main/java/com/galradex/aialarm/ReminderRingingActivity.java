/*
 * Shows a full-screen ringing screen for one reminder, found through the "entry_id" intent extra.
 * The composed content gets the entry's persona, "friend" if none is set, and its text, or a
 * default string when blank. A fixed set of personas is flagged as drill style. Voice playback
 * uses the first level-1 library variant that has a local file, and if the music mode resolves to
 * a track it loops that track at 30% volume. A 30-second auto-stop task and a ring-loop task share
 * a main-thread handler. stopRingingAndFinish clears that handler, releases both players and
 * finishes, and runs on destroy and on a set of hardware keys.
 */
package com.galradex.aialarm;

import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import api.ApiClient;

import components.ComponentActivity;

import composition.ComposableLambda;

import failures.ErrorReporter;

import kotlin.jvm.functions.Function1;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import logging.ErrorLog;

import app.music.BuiltInSource;
import app.music.MusicSource;
import app.music.MusicTrack;
import app.music.UserFileSource;

import outcome.Result;
import kotlin.Unit;

import app.alarm.screens.ActivityTask;
import runnables.RingLoopTask;

import app.alarm.ui2.AlarmEntry;
import app.alarm.ui2.AlarmSyncManager;
import app.alarm.ui2.DiagLog;
import app.alarm.ui2.LibraryLevel;
import app.alarm.ui2.LibraryVariant;
import app.alarm.ui2.ReminderRingingContent;

import text.StringUtils2;

import ui.ComposeHost;

public final class ReminderRingingActivity extends ComponentActivity {
    public static final int ZERO;
    public MediaPlayer voicePlayer;
    public MediaPlayer musicPlayer;
    public AlarmEntry entry;
    public Function1 pendingJob;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final long startTimeMillis = System.currentTimeMillis();

    public final ActivityTask autoStopRunnable = new ActivityTask(25, this);

    public final RingLoopTask ringLoopRunnable = new RingLoopTask(22, this);

    static {
        ZERO = 0;
    }

    public final void stopRingingAndFinish() {
        // Clearing every callback first means the auto-stop and ring-loop tasks cannot run against
        // players that are about to be released.
        this.handler.removeCallbacksAndMessages(null);
        // stop is wrapped on its own because MediaPlayer.stop throws in some states; release below
        // still runs after such a failure.
        try {
            MediaPlayer mediaPlayer = this.voicePlayer;
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
        } catch (Throwable th) {
            ErrorReporter.failure(th);
        }
        MediaPlayer mediaPlayer2 = this.voicePlayer;
        if (mediaPlayer2 != null) {
            mediaPlayer2.release();
        }
        // Nulling the field makes a second call safe: after a key press calls this and finish,
        // onDestroy calls it again and finds both players null.
        this.voicePlayer = null;
        try {
            MediaPlayer mediaPlayer3 = this.musicPlayer;
            if (mediaPlayer3 != null) {
                mediaPlayer3.stop();
            }
        } catch (Throwable th2) {
            ErrorReporter.failure(th2);
        }
        MediaPlayer mediaPlayer4 = this.musicPlayer;
        if (mediaPlayer4 != null) {
            mediaPlayer4.release();
        }
        this.musicPlayer = null;
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 6815872 combines FLAG_KEEP_SCREEN_ON, FLAG_SHOW_WHEN_LOCKED, FLAG_TURN_SCREEN_ON and
        // FLAG_DISMISS_KEYGUARD, so the screen shows over the lock screen.
        getWindow().addFlags(6815872);
        int entryId = getIntent().getIntExtra("entry_id", -1);
        this.entry = AlarmSyncManager.findAlarm(this, entryId);
        AlarmEntry entry = this.entry;
        if (entry == null) {
            Object logLock = DiagLog.lock;
            DiagLog.warn("ReminderRinging", "no entry for id=" + entryId + "; bailing", null);
            finish();
            return;
        }
        String persona = entry.personaSlug;
        if (persona == null) {
            persona = "friend";
        }
        String customText = entry.customText;
        String body = customText == null ? "" : customText;
        if (StringUtils2.isBlank(body)) {
            body = getString(R.string.reminder_default_body);
        }
        Set drillPersonas = ApiClient.setOf(new String[]{"sergeant", "drill_sgt", "drill_sergeant", "boss"});
        // Locale.ROOT makes the comparison independent of the device language, so "Boss" or "BOSS"
        // both match "boss".
        String lowerCase = persona.toLowerCase(Locale.ROOT);
        boolean isDrill = drillPersonas.contains(lowerCase);
        ComposeHost.setContent(this, new ComposableLambda(-1298868895, true, new ReminderRingingContent(this, persona, body, isDrill, 1)));
        AlarmEntry ringingEntry = this.entry;
        if (ringingEntry != null) {
            // A linear search for the first level numbered 1; levelCandidate ends as null when
            // there is none, and then no voice plays.
            Iterator it = ringingEntry.libraryLevels.iterator();
            Object levelCandidate;
            while (true) {
                if (it.hasNext()) {
                    levelCandidate = it.next();
                    if (((LibraryLevel) levelCandidate).level == 1) {
                        break;
                    }
                } else {
                    levelCandidate = null;
                    break;
                }
            }
            LibraryLevel level1 = (LibraryLevel) levelCandidate;
            String variantPath = null;
            if (level1 != null) {
                // Picks the first variant with a non-empty local path; variants without one are
                // skipped, and if all lack a path no voice is played.
                Iterator it2 = level1.variants.iterator();
                Object variantCandidate;
                while (true) {
                    if (it2.hasNext()) {
                        variantCandidate = it2.next();
                        if (((LibraryVariant) variantCandidate).localPath.length() > 0) {
                            break;
                        }
                    } else {
                        variantCandidate = null;
                        break;
                    }
                }
                LibraryVariant firstDownloaded = (LibraryVariant) variantCandidate;
                if (firstDownloaded != null) {
                    variantPath = firstDownloaded.localPath;
                }
            }
            String voicePath = variantPath;
            Object playResult = Unit.INSTANCE;
            if (voicePath != null && voicePath.length() != 0) {
                MediaPlayer voice = new MediaPlayer();
                Object voiceResult;
                try {
                    // Usage 4 is USAGE_ALARM and content type 1 is CONTENT_TYPE_SPEECH.
                    voice.setAudioAttributes(new AudioAttributes.Builder().setUsage(4).setContentType(1).build());
                    voice.setDataSource(voicePath);
                    voice.prepare();
                    voice.start();
                    voiceResult = playResult;
                } catch (Throwable th) {
                    voiceResult = ErrorReporter.failure(th);
                }
                Throwable voiceError = Result.exceptionOrNull(voiceResult);
                if (voiceError != null) {
                    Object logLock = DiagLog.lock;
                    ErrorLog.log("voice play failed: ", voiceError.getMessage(), "ReminderRinging", null);
                }
                // The player is kept even when prepare or start failed, so stopRingingAndFinish
                // still releases it.
                this.voicePlayer = voice;
            }
            MusicTrack track = MusicSource.findTrack(this, ringingEntry.musicMode);
            if (track != null) {
                MediaPlayer music = new MediaPlayer();
                try {
                    MusicSource musicSource = track.source;
                    if (musicSource instanceof BuiltInSource) {
                        // Built-in tracks are read from a raw resource through its file
                        // descriptor, offset and length; user tracks are opened by file path.
                        AssetFileDescriptor afd = getResources().openRawResourceFd(((BuiltInSource) musicSource).resId);
                        music.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                        afd.close();
                    } else if (musicSource instanceof UserFileSource) {
                        music.setDataSource(((UserFileSource) musicSource).filePath);
                    }
                    music.setLooping(true);
                    // Both channels play at 0.3 of full volume, underneath the voice player.
                    music.setVolume(0.3f, 0.3f);
                    music.prepare();
                    music.start();
                } catch (Throwable th) {
                    // playResult starts as Unit.INSTANCE and the voice branch never changes it, so
                    // it only becomes a failure when the music setup throws.
                    playResult = ErrorReporter.failure(th);
                }
                Throwable musicError = Result.exceptionOrNull(playResult);
                if (musicError != null) {
                    Object logLock = DiagLog.lock;
                    ErrorLog.log("music play failed: ", musicError.getMessage(), "ReminderRinging", null);
                }
                this.musicPlayer = music;
            }
        }
        // Auto-stop fires after 30,000 ms and the ring loop starts right away; both are posted
        // even when neither player started.
        this.handler.postDelayed(this.autoStopRunnable, 30000L);
        this.handler.post(this.ringLoopRunnable);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        stopRingingAndFinish();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key codes 3, 4, 24, 25 and 26 are HOME, BACK, VOLUME_UP, VOLUME_DOWN and POWER;
        // returning true consumes the press after stopping.
        if (keyCode == 3 || keyCode == 4 || keyCode == 24 || keyCode == 25 || keyCode == 26) {
            stopRingingAndFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
