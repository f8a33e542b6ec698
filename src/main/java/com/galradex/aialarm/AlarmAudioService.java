/*
 * onStartCommand either handles ACTION_STOP or tears down any current ring and calls startRinging.
 * startRinging loads the fire's extras and entry, publishes the static instance, goes foreground
 * and builds the playlist. It then takes focus, starts vibration, the media session and the
 * sensors, posts the 300 s cap, and starts the music bed before the first clip. Every deferred
 * step is posted on one main-looper handler, so cancelDeferredTasks clears them all at once.
 * stoppingPlayback makes stopAlarm run only once and blocks new clips after it; busy lets only the
 * first action of a ring through.
 */
package com.galradex.aialarm;

import android.animation.ValueAnimator;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.media.session.MediaSession;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import api.ApiClient;
import app.alarm.audio.AudioCacheUtils;
import app.alarm.ui2.AlarmAudioActionLambda;
import app.alarm.ui2.AlarmAudioRunnable;
import app.alarm.ui2.AlarmEntry;
import app.alarm.ui2.AlarmPlaybackStarter;
import app.alarm.ui2.AlarmResponse;
import app.alarm.ui2.AlarmServiceTask;
import app.alarm.ui2.AlarmSyncManager;
import app.alarm.ui2.AlarmVolumeRamp;
import app.alarm.ui2.AudioFocusListener;
import app.alarm.ui2.AudioServiceAction;
import app.alarm.ui2.DiagLog;
import app.alarm.ui2.LibraryLevel;
import app.alarm.ui2.LibraryVariant;
import app.alarm.ui2.MediaButtonCallback;
import app.alarm.ui2.MediaCompletionListener;
import app.alarm.ui2.PlaybackCompletionListener;
import app.alarm.ui2.ReminderBakeAction;
import app.alarm.ui2.ShakeSensorListener;
import app.alarm.ui2.VolumeCrossfader;
import app.alarm.ui2.VolumeFadeTask;
import app.alarm.ui2.VolumeRampListener;
import app.music.BuiltInSource;
import app.music.MusicSource;
import app.music.MusicTrack;
import app.music.UserFileSource;
import app.entitlement.BackgroundTask;
import error.ErrorReporter;
import kotlin.jvm.functions.Function0;
import model.AlarmKind;
import snooze.AlarmSnoozeHelper;

/**
 * Plays a ringing alarm: the voice clips of its playlist in turn (12 s apart), over a looping music
 * bed that fades in and ducks under the voice, with vibration, audio focus, a media session for
 * hardware keys and flip/shake. Keys, buttons and notification actions arrive as
 * handleAction; confirm, snooze and dismiss play a short feedback sound before the service
 * ends (a dismiss with dismiss_ack_enabled hands over to MagicAckService). It ends by itself after
 * 300 s ("timeout").
 */
public final class AlarmAudioService extends Service {
    /** The ringing service, set while it rings; the screens and receiver act through it. */
    public static volatile AlarmAudioService instance;
    /**
     * Set and cleared together with instance.
     */
    public static volatile AlarmAudioService activeService;
    /** The music bed of the last ring, kept so a screen can silence one left over. */
    public static VolumeCrossfader activeMusicBed;

    public static final String ACTION_STOP = "com.galradex.aialarm.STOP_AUDIO";
    /**
     * The same id the alarm screen cancels as 100777.
     */
    private static final int NOTIFICATION_ID = 100777;
    /**
     * 300000 ms is five minutes from the start of the ring.
     */
    private static final long HARD_CAP_MS = 300_000L;
    private static final long VOICE_RAMP_MS = 3_000L;
    /**
     * A BackgroundTask is posted this long after a feedback sound starts; the reminder
     * acknowledgement gets twice as long, 16 s.
     */
    private static final long FEEDBACK_CAP_MS = 8_000L;

    /**
     * All timers and posted results go through this handler. removeCallbacksAndMessages(null) in
     * cancelDeferredTasks drops every one of them, whatever posted it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int alarmId;
    public int entryId;
    public String audioPath = "";
    public int snoozeCount;
    public int snoozeMinutes = 10;
    public final List<String> playlistPaths = new ArrayList<>();
    public int playlistCursor;

    public MediaPlayer player;
    public MediaPlayer feedbackPlayer;
    public VolumeCrossfader musicBed;
    public float musicVolume = 1f;
    public float fadeLevel;
    public VolumeFadeTask fadeTask;
    /** The pending start of the first voice clip, posted after the fade-in. */
    public Runnable fadeRunnable;
    public AlarmVolumeRamp activeRamp;
    public AlarmAudioRunnable playerTimeoutTask;

    public boolean stoppingPlayback;
    /** True while a feedback sound plays; further actions are ignored then. */
    public boolean busy;
    /**
     * Every stop or new fire clears ackPending, so an acknowledgement baked after the ring ended
     * is dropped.
     */
    public boolean ackPending;
    public String ackReason;

    public boolean flipDetected;
    public boolean flipArmed;
    public long flipTimestamp;
    public int shakeCount;

    private AlarmEntry entry;
    private AlarmServiceTask hardCap;
    private ValueAnimator musicAnimator;
    private ShakeSensorListener shakeListener;
    private AudioFocusRequest focusRequest;
    private MediaSession mediaSession;
    private TextToSpeech speech;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only driven by start intents.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DiagLog.init(this);
        if (intent != null && ACTION_STOP.equals(intent.getAction())) {
            String reason = intent.getStringExtra("stop_reason");
            // When this object is not the ringing instance, there is nothing to release, so only
            // the ringing flag is cleared and this start id stopped.
            if (instance == this) {
                // A stop without a stop_reason extra counts as "dismissed".
                stopAndFinish(reason != null ? reason : "dismissed");
            } else {
                AudioCacheUtils.getDeviceProtectedPrefs(this).edit().putBoolean("is_alarm_ringing", false).apply();
                stopSelf(startId);
            }
            return START_NOT_STICKY;
        }
        // A null intent carries no alarm to ring, so the service stops.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        if (instance == this) {
            // A new fire replaces the one ringing; the old one counts as dismissed.
            AlarmSnoozeHelper.recordFinish(this, entryId, "dismissed", snoozeCount);
            // Unlike stopAlarm, this teardown keeps instance and the foreground notification,
            // because startRinging replaces them at once.
            ackPending = false;
            cancelDeferredTasks();
            stopPlayback();
            stopSpeech();
            releaseResources();
        }
        startRinging(intent);
        return START_NOT_STICKY;
    }

    private void startRinging(Intent intent) {
        // Both flags are reset because an earlier ring in this same object may have left them set.
        stoppingPlayback = false;
        busy = false;
        // Here a missing alarm_id becomes -1, while the alarm screen defaults to 0.
        alarmId = intent.getIntExtra("alarm_id", -1);
        entryId = intent.getIntExtra("entry_id", 0);
        audioPath = intent.getStringExtra("audio_path") != null ? intent.getStringExtra("audio_path") : "";
        snoozeCount = intent.getIntExtra("snooze_count", 0);
        snoozeMinutes = intent.getIntExtra("snooze_min", 10);
        entry = entryId > 0 ? AlarmSyncManager.findAlarm(this, entryId) : null;
        instance = this;
        activeService = this;
        // Kept in device-protected storage, which can be read before the user unlocks the device.
        AudioCacheUtils.getDeviceProtectedPrefs(this).edit().putBoolean("is_alarm_ringing", true).apply();
        startInForeground();
        DiagLog.info("AlarmAudioService", "ring alarm=" + alarmId + " entry=" + entryId + " snooze=" + snoozeCount);

        playlistPaths.clear();
        playlistCursor = 0;
        String[] paths = intent.getStringArrayExtra("audio_paths");
        if (paths != null) {
            for (String p : paths) if (isPlayable(p)) playlistPaths.add(p);
        }
        if (playlistPaths.isEmpty() && isPlayable(audioPath)) playlistPaths.add(audioPath);
        if (playlistPaths.isEmpty() && entry != null) playlistPaths.addAll(entryClips(entry));

        requestFocus();
        startVibration();
        startMediaSession();
        startFlipShake();
        // The cap sits on the handler, so any cancelDeferredTasks also removes it.
        hardCap = new AlarmServiceTask(this, 0);
        handler.postDelayed(hardCap, HARD_CAP_MS);
        if (entry != null && entry.entryKind == AlarmKind.REMINDER) {
            // The acknowledgement is made ready while the reminder rings, so confirm can play it.
            ReminderBakeAction bake = new ReminderBakeAction(this, String.valueOf(entryId), entry.hhmm, entry.focus, 0);
            ApiClient.runInBackground("reminder-ack-bake", (Runnable) bake::d);
        }

        // A 15 s fade gives 15000 ms.
        long fadeMs = fadeInSeconds() * 1000L;
        // The bed must start before the first clip, because playVariant delays the voice only when
        // startMusicBed has set fadeTask.
        startMusicBed(fadeMs);
        if (playlistPaths.isEmpty()) {
            // With nothing to play, the reminder text is spoken if reminderSpeech gives a
            // non-empty text; otherwise the system default alarm sound plays.
            String text = entry != null ? AudioCacheUtils.reminderSpeech(this, entry.customText) : "";
            if (!text.isEmpty()) speak(text);
            else playVariant(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM).toString());
            return;
        }
        playVariant(playlistPaths.get(0));
    }

    private static boolean isPlayable(String path) {
        // Strings with "://" are accepted unchecked. A local path needs a non-empty file, and a
        // missing file has length 0.
        return path != null && !path.isEmpty() && (path.contains("://") || new File(path).length() > 0);
    }

    /** Downloaded library variants, level 1 first; for a reminder its cached clip. */
    private List<String> entryClips(AlarmEntry e) {
        List<String> out = new ArrayList<>();
        // A reminder uses only its cached spoken clip and ignores library levels.
        if (e.entryKind == AlarmKind.REMINDER) {
            String text = AudioCacheUtils.reminderSpeech(this, e.customText);
            File clip = MagicPrebakeWorker.Companion.getReminderAudioFile(this, e.personaSlug, e.languageCode, text);
            if (clip.length() > 0) out.add(clip.getAbsolutePath());
            return out;
        }
        List<LibraryLevel> levels = new ArrayList<>();
        for (Object o : e.libraryLevels) if (o instanceof LibraryLevel) levels.add((LibraryLevel) o);
        // Levels are sorted by number, lowest first; variants keep their stored order within a
        // level.
        levels.sort((a, b) -> Integer.compare(a.level, b.level));
        for (LibraryLevel level : levels) {
            for (Object v : level.variants) {
                String path = ((LibraryVariant) v).localPath;
                if (isPlayable(path)) out.add(path);
            }
        }
        // The entry's plain audioPaths come last, skipping any path already listed.
        for (String p : e.audioPaths) if (isPlayable(p) && !out.contains(p)) out.add(p);
        return out;
    }

    private int fadeInSeconds() {
        // An override wins even when it is 0; negative values are clamped to 0.
        if (entry != null && entry.fadeInSecondsOverride != null) return Math.max(0, entry.fadeInSecondsOverride);
        return Math.max(0, AudioCacheUtils.getDefaultFadeInSeconds(this));
    }

    private void startInForeground() {
        ErrorReporter.ensureChannel(this);
        // CLEAR_TOP and SINGLE_TOP reuse an alarm screen that is already open instead of stacking
        // another.
        Intent screen = new Intent(this, AlarmActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("alarm_id", alarmId).putExtra("entry_id", entryId).putExtra("audio_path", audioPath)
                .putExtra("snooze_count", snoozeCount).putExtra("snooze_min", snoozeMinutes);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        // The request code is alarmId, and FLAG_UPDATE_CURRENT replaces the extras of an earlier
        // pending intent with the same code and intent.
        PendingIntent open = PendingIntent.getActivity(this, alarmId, screen, flags);
        String text = entry != null && !entry.focus.trim().isEmpty() ? entry.focus.trim()
                : (snoozeCount > 0 ? "Snoozed alarm" : "Alarm");
        Notification n = new Notification.Builder(this, ErrorReporter.CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_alarm)
                .setContentTitle("AI Alarm")
                .setContentText(text)
                .setCategory(Notification.CATEGORY_ALARM)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setOngoing(true)
                .setContentIntent(open)
                .setFullScreenIntent(open, true)
                .addAction(new Notification.Action.Builder(null, getString(R.string.hw_action_snooze),
                        notifAction("com.galradex.aialarm.SNOOZE_FROM_NOTIF", flags)).build())
                .addAction(new Notification.Action.Builder(null, getString(R.string.hw_action_dismiss),
                        notifAction("com.galradex.aialarm.DISMISS_FROM_NOTIF", flags)).build())
                .build();
        // The overload that takes a service type exists from API 29; earlier releases use the
        // plain call.
        if (Build.VERSION.SDK_INT >= 29) {
            startForeground(NOTIFICATION_ID, n, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
        } else {
            startForeground(NOTIFICATION_ID, n);
        }
    }

    private PendingIntent notifAction(String action, int flags) {
        Intent i = new Intent(this, AlarmReceiver.class).setAction(action)
                .putExtra("alarm_id", alarmId).putExtra("entry_id", entryId).putExtra("audio_path", audioPath)
                .putExtra("snooze_count", snoozeCount).putExtra("snooze_min", snoozeMinutes);
        // Same request code as the content intent, but the snooze and dismiss intents differ in
        // action, so each gets its own pending intent.
        return PendingIntent.getBroadcast(this, alarmId, i, flags);
    }

    // ── voice ──────────────────────────────────────────────────────────

    /** Prepares the clip and starts it over the ducked bed (after the fade-in for the first one). */
    public void playVariant(String path) {
        // Once stopping has begun no new clip is created.
        if (stoppingPlayback) return;
        MediaPlayer old = player;
        // The field is cleared before release, so nothing reads a released player through it.
        player = null;
        if (old != null) old.release();
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
            // Paths with "://" (content, resource or http) go through a Uri; others are opened as
            // file paths.
            if (path.contains("://")) mp.setDataSource(this, Uri.parse(path));
            else mp.setDataSource(path);
            MediaCompletionListener done = new MediaCompletionListener(0, this);
            // A clip counts as heard once it has played to its end.
            mp.setOnCompletionListener(p -> {
                recordHeard(path);
                done.onCompletion(p);
            });
            // prepare is synchronous and runs on the caller's thread; for a remote url it waits
            // for the stream.
            mp.prepare();
        } catch (Throwable t) {
            mp.release();
            DiagLog.warn("AlarmAudioService", "clip failed " + path + ": " + t.getMessage());
            if (!path.startsWith("content://")) playVariant(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM).toString());
            return;
        }
        player = mp;
        AlarmPlaybackStarter starter = new AlarmPlaybackStarter(this, VOICE_RAMP_MS);
        // While a bed fade-in is pending, the clip waits the full fade time; with a 10 s fade it
        // starts 10 s later.
        if (fadeTask != null) {
            fadeRunnable = starter;
            handler.postDelayed(starter, fadeInSeconds() * 1000L);
        } else {
            starter.run();
        }
    }

    private void recordHeard(String path) {
        // Urls are never recorded. A local clip is stored by file name only, so
        // "/data/clips/v12.mp3" records "v12.mp3".
        if (path.contains("://")) return;
        android.content.SharedPreferences store = AudioCacheUtils.getPrefs(this);
        Set<String> heard = new HashSet<>(AlarmSyncManager.loadHeardClipIds(store));
        // The set is written back only when the name is new.
        if (heard.add(new File(path).getName())) store.edit().putStringSet("heard_clip_ids", heard).apply();
    }

    private void speak(String text) {
        // TTS starts asynchronously. The callback checks speech again because stopSpeech may have
        // cleared it, or a stop may have begun, before init finished.
        speech = new TextToSpeech(this, status -> {
            if (status == TextToSpeech.SUCCESS && speech != null && !stoppingPlayback) {
                speech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "alarm-" + alarmId);
            }
        });
    }

    // ── music bed ──────────────────────────────────────────────────────

    private void startMusicBed(long fadeMs) {
        // The entry's musicMode wins over the app default; a null, empty or "none" mode means no
        // bed.
        String mode = entry != null && entry.musicMode != null ? entry.musicMode : AudioCacheUtils.getDefaultMusicMode(this);
        MusicTrack track = mode == null || mode.isEmpty() || "none".equals(mode) ? null : MusicSource.findTrack(this, mode);
        if (track == null) return;
        Uri uri;
        MusicSource source = track.source;
        if (source instanceof BuiltInSource) {
            // A built-in track plays from an android.resource uri by resource id, and a user file
            // from a file uri. Any other source type means no bed.
            uri = Uri.parse("android.resource://" + getPackageName() + "/" + ((BuiltInSource) source).resId);
        } else if (source instanceof UserFileSource) {
            uri = Uri.fromFile(new File(((UserFileSource) source).filePath));
        } else {
            return;
        }
        try {
            // Two players are built on the same uri and handed to VolumeCrossfader.
            ExoPlayer first = new ExoPlayer.Builder(this).build();
            ExoPlayer second = new ExoPlayer.Builder(this).build();
            first.setMediaItem(MediaItem.fromUri(uri));
            second.setMediaItem(MediaItem.fromUri(uri));
            VolumeCrossfader bed = new VolumeCrossfader(first, second);
            bed.duration = durationOf(uri);
            // A duration of 3000 ms or less, including 0 when it could not be read, marks the bed
            // as a short clip.
            bed.shortClip = bed.duration <= 3_000L;
            // The bed starts silent when there is a fade-in, otherwise at full volume.
            bed.volume = fadeMs > 0 ? 0f : 1f;
            musicBed = bed;
            activeMusicBed = bed;
            bed.startPlayback();
        } catch (Throwable t) {
            DiagLog.warn("AlarmAudioService", "music bed failed: " + t.getMessage());
            // After a failure no fadeTask is set, so playVariant starts the first clip at once.
            return;
        }
        if (fadeMs > 0) {
            fadeTask = new VolumeFadeTask(System.currentTimeMillis(), fadeMs, this, 0);
            // The fade task is given the current time as its start and first runs 200 ms later.
            handler.postDelayed(fadeTask, 200);
        }
    }

    private long durationOf(Uri uri) {
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(this, uri);
            String d = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration metadata is in milliseconds; a missing value or any failure gives 0.
            return d != null ? Long.parseLong(d) : 0L;
        } catch (Throwable t) {
            return 0L;
        } finally {
            try {
                r.release();
            } catch (Throwable ignored) {
            }
        }
    }

    /** Moves the music bed to the given level over half a second (ducking under the voice). */
    public void fadeVolumeTo(float target) {
        VolumeCrossfader bed = musicBed;
        if (bed == null) return;
        // The running animator is cancelled so two ramps don't set the bed at once; the new one
        // starts from musicVolume.
        if (musicAnimator != null) musicAnimator.cancel();
        ValueAnimator anim = ValueAnimator.ofFloat(musicVolume, target);
        anim.setDuration(500L);
        anim.addUpdateListener(new VolumeRampListener(this, bed));
        musicAnimator = anim;
        anim.start();
    }

    // ── actions ────────────────────────────────────────────────────────

    /** Flip or shake does what "flip_shake_action" says, once per ring. */
    public static void handleFlipShake(AlarmAudioService service, String kind) {
        AlarmResponse action = AudioCacheUtils.getFlipShakeAction(service);
        // With the setting at NOTHING, a flip or shake changes nothing; otherwise flipDetected is
        // set before the action runs.
        if (action == AlarmResponse.NOTHING) return;
        service.flipDetected = true;
        service.handleAction(kind, action);
    }

    public void handleAction(String source, AlarmResponse response) {
        DiagLog.info("AlarmAudioService", "action " + response + " from " + source + (busy ? " (busy, ignored)" : ""));
        // busy is set before anything else, so a second key press during a feedback sound is
        // ignored.
        if (busy || stoppingPlayback || response == AlarmResponse.NOTHING) return;
        busy = true;
        // The ring is silenced before the branch so any feedback sound plays alone.
        silenceRing();
        switch (response) {
            case SNOOZE:
                new AlarmAudioActionLambda(this, 1).d();
                break;
            case CONFIRM:
                if (entry != null && entry.entryKind == AlarmKind.REMINDER) {
                    new AudioServiceAction(this, String.valueOf(entryId), 0).d();
                } else {
                    new AlarmAudioActionLambda(this, 0).d();
                }
                break;
            // Dismiss and any other response but snooze, confirm and nothing land here.
            default:
                if (AudioCacheUtils.isDismissAckEnabled(this)) new AlarmServiceTask(this, 1).run();
                else stopAndFinish("dismissed");
                break;
        }
    }

    /** Stops voice, bed and vibration but keeps the service for the feedback sound. */
    private void silenceRing() {
        // Focus, the media session and the sensors stay held until stopAlarm's releaseResources.
        cancelDeferredTasks();
        stopPlayback();
        stopSpeech();
        Vibrator v = getSystemService(Vibrator.class);
        if (v != null) v.cancel();
    }

    /** A short feedback sound; onDone runs when it ends. Null when there is none to play. */
    public MediaPlayer createFeedbackPlayer(String kind, Function0 onDone) {
        MediaPlayer mp = feedbackSound();
        // With no sound, no listener is set and onDone is not run here; the caller gets null.
        if (mp != null) mp.setOnCompletionListener(new PlaybackCompletionListener(mp, this, onDone));
        return mp;
    }

    /**
     * Plays the feedback sound and then ends the ring with the reason. For "dismiss_ack" the ring
     * ends at once and MagicAckService bakes and speaks the acknowledgement in the entry's voice.
     */
    public void startFeedbackPlayer(String kind, String reason) {
        if ("dismiss_ack".equals(kind)) {
            Intent ack = new Intent(this, MagicAckService.class);
            // Without an entry the acknowledgement service gets no persona, goal or language
            // extras.
            if (entry != null) {
                ack.putExtra("persona", entry.personaSlug).putExtra("goal", entry.goalId).putExtra("language", entry.languageCode);
            }
            startService(ack);
            stopAndFinish(reason);
            return;
        }
        MediaPlayer mp = feedbackSound();
        // When no feedback sound could be made, the ring ends at once with the reason.
        if (mp == null) {
            stopAndFinish(reason);
            return;
        }
        mp.setOnCompletionListener(new PlaybackCompletionListener(mp, this, reason));
        feedbackPlayer = mp;
        handler.postDelayed(new BackgroundTask(this, 29, reason), FEEDBACK_CAP_MS);
        mp.start();
    }

    private MediaPlayer feedbackSound() {
        try {
            // MediaPlayer.create returns null when it cannot prepare the uri; an exception also
            // gives null here.
            return MediaPlayer.create(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        } catch (Throwable t) {
            return null;
        }
    }

    public void scheduleSnoozeFromCurrent() {
        // A copy of the playlist is passed because the next ring clears and refills playlistPaths.
        AlarmSnoozeHelper.snooze(this, audioPath, alarmId, snoozeCount, snoozeMinutes, entryId, new ArrayList<>(playlistPaths));
    }

    /** Plays the reminder's acknowledgement (baked in the background if needed), then ends. */
    public void playReminderAckThenFinish(String entryIdText, String reason) {
        ackPending = true;
        ackReason = reason;
        // hhmm and label are read on this thread before the background work starts.
        String hhmm = entry != null ? entry.hhmm : "";
        String label = entry != null ? entry.focus : "";
        ApiClient.runInBackground("reminder-ack", (Runnable) () -> {
            String path;
            try {
                // A bake failure only logs and leaves path null, which ends the ring without a
                // clip.
                path = AlarmSyncManager.bakeReminderAck(this, entryIdText, hhmm, label, false);
            } catch (Throwable t) {
                DiagLog.warn("AlarmAudioService", "reminder ack unavailable: " + t.getMessage());
                path = null;
            }
            String clip = path;
            // Posted back to the main handler, where every other player field is touched.
            handler.post(() -> {
                // If a stop ran meanwhile it cleared ackPending, so the late clip is dropped.
                if (!ackPending) return;
                ackPending = false;
                MediaPlayer mp = clip != null ? MediaPlayer.create(this, Uri.fromFile(new File(clip))) : null;
                if (mp == null) {
                    stopAndFinish(reason);
                    return;
                }
                mp.setOnCompletionListener(new PlaybackCompletionListener(mp, this, reason));
                feedbackPlayer = mp;
                handler.postDelayed(new BackgroundTask(this, 29, reason), FEEDBACK_CAP_MS * 2);
                mp.start();
            });
        });
    }

    // ── ending ─────────────────────────────────────────────────────────

    public void stopAndFinish(String reason) {
        // The same string is used as both the logged reason and the recorded outcome.
        stopAlarm(reason, reason);
    }

    /** Ends the ring once: records the outcome, releases everything and closes the alarm screen. */
    public void stopAlarm(String reason, String outcome) {
        // Only the first call goes through; later ones, such as onDestroy after a stop, return at
        // once.
        if (stoppingPlayback) return;
        stoppingPlayback = true;
        DiagLog.info("AlarmAudioService", "stop reason=" + reason + " outcome=" + outcome);
        ackPending = false;
        cancelDeferredTasks();
        stopPlayback();
        stopSpeech();
        releaseResources();
        AlarmSnoozeHelper.recordFinish(this, entryId, outcome, snoozeCount);
        AudioCacheUtils.getDeviceProtectedPrefs(this).edit().putBoolean("is_alarm_ringing", false).apply();
        NotificationManager nm = getSystemService(NotificationManager.class);
        // Only the alarm's own notification is cancelled here; the foreground one goes with
        // stopForeground below.
        if (nm != null) nm.cancel(alarmId + 100_000);
        // setPackage keeps the broadcast inside the app, matching the screen's not-exported
        // receiver.
        sendBroadcast(new Intent("com.galradex.aialarm.FINISH_ALARM_UI").setPackage(getPackageName()));
        // Each static is cleared only if it still points to this object.
        if (instance == this) instance = null;
        if (activeService == this) activeService = null;
        stopForeground(STOP_FOREGROUND_REMOVE);
        stopSelf();
    }

    public void cancelDeferredTasks() {
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
        fadeTask = null;
        fadeRunnable = null;
        activeRamp = null;
        playerTimeoutTask = null;
        if (musicAnimator != null) musicAnimator.cancel();
        musicAnimator = null;
    }

    public void stopPlayback() {
        MediaPlayer p = player;
        player = null;
        if (p != null) p.release();
        MediaPlayer f = feedbackPlayer;
        feedbackPlayer = null;
        if (f != null) f.release();
        VolumeCrossfader bed = musicBed;
        musicBed = null;
        // Both players of the bed are released after it is cancelled, and the static is cleared
        // only when it still points to this bed.
        if (bed != null) {
            bed.cancel();
            bed.primaryPlayer.release();
            bed.secondaryPlayer.release();
            if (activeMusicBed == bed) activeMusicBed = null;
        }
    }

    public void stopSpeech() {
        TextToSpeech tts = speech;
        speech = null;
        if (tts != null) {
            tts.stop();
            // The engine is stopped before shutdown, so no speech is still playing when it is
            // released.
            tts.shutdown();
        }
    }

    public void releaseResources() {
        SensorManager sm = getSystemService(SensorManager.class);
        // Each resource is released only if it was acquired and its field is then nulled, so a
        // second call does nothing.
        if (sm != null && shakeListener != null) sm.unregisterListener(shakeListener);
        shakeListener = null;
        AudioManager am = getSystemService(AudioManager.class);
        if (am != null && focusRequest != null) am.abandonAudioFocusRequest(focusRequest);
        focusRequest = null;
        if (mediaSession != null) mediaSession.release();
        mediaSession = null;
        Vibrator v = getSystemService(Vibrator.class);
        // Vibration is cancelled again here because a new fire calls this directly without
        // silenceRing.
        if (v != null) v.cancel();
    }

    @Override
    public void onDestroy() {
        // If the system destroys the service mid-ring, the ring is recorded as "dismissed" with
        // reason "destroyed".
        if (!stoppingPlayback && instance == this) stopAlarm("destroyed", "dismissed");
        super.onDestroy();
    }

    // ── focus, vibration, keys, sensors ────────────────────────────────

    private void requestFocus() {
        AudioManager am = getSystemService(AudioManager.class);
        if (am == null) return;
        // AUDIOFOCUS_GAIN_TRANSIENT asks other audio to pause for the length of the ring.
        focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build())
                .setOnAudioFocusChangeListener(new AudioFocusListener())
                .build();
        am.requestAudioFocus(focusRequest);
    }

    private void startVibration() {
        // The entry's vibrate override wins; a null override uses the app default.
        boolean vibrate = entry != null && entry.vibrateOverride != null ? entry.vibrateOverride
                : AudioCacheUtils.isVibrateOnAlarm(this);
        Vibrator v = getSystemService(Vibrator.class);
        if (vibrate && v != null && v.hasVibrator()) {
            // Waveform {0, 800, 600} with repeat index 0: starts at once, 800 ms on, 600 ms off,
            // looping from the start.
            v.vibrate(VibrationEffect.createWaveform(new long[]{0, 800, 600}, 0),
                    new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build());
        }
    }

    private void startMediaSession() {
        MediaButtonCallback keys = new MediaButtonCallback(this, this);
        MediaSession session = new MediaSession(this, "AlarmAudioService");
        session.setCallback(new MediaSession.Callback() {
            @Override
            public boolean onMediaButtonEvent(Intent mediaButtonIntent) {
                return keys.b(mediaButtonIntent);
            }

            @Override
            public void onPause() {
                keys.c();
            }

            @Override
            public void onStop() {
                keys.d();
            }
        });
        // Activated so the session can receive hardware media keys.
        session.setActive(true);
        mediaSession = session;
    }

    private void startFlipShake() {
        // Flip and shake state is reset before the setting check, so a previous ring's values
        // never carry over.
        flipDetected = false;
        flipArmed = false;
        shakeCount = 0;
        if (AudioCacheUtils.getFlipShakeAction(this) == AlarmResponse.NOTHING) return;
        SensorManager sm = getSystemService(SensorManager.class);
        Sensor accel = sm != null ? sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) : null;
        // Without an accelerometer, flip and shake are not available for this ring.
        if (accel == null) return;
        shakeListener = new ShakeSensorListener(this);
        sm.registerListener(shakeListener, accel, SensorManager.SENSOR_DELAY_UI);
    }
}
