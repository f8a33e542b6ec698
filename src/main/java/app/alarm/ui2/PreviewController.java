/*
 * Fetches, caches and plays spoken previews keyed by SlotKey, with all state kept in static fields
 * and in PreviewStateStore. ensureReady starts an UpdateWidgetCoroutine on the shared scope and
 * de-duplicates it per slot key through jobsBySlot under lock. prefetchTextOnly launches a
 * PreviewTextFetcher on the same scope. runFetch does the blocking work: it calls
 * LibPreviewApi.fetchPreview, polls while the variant is preparing, downloads the audio and
 * reports READY or a failure message to PreviewStateStore. playIfReady reads that stored state on
 * a tap and either refetches or plays the cached file through MediaPlayer, publishing the player
 * in PreviewPlayer.
 */
package app.alarm.ui2;

import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;

import app.alarm.audio.AudioCacheUtils;
import app.compat.ActivityHolder;
import app.contexts.ContextUtils;
import kotlin.Result.Failure;
import app.core.Results;
import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.Job;
import app.coroutines.DispatcherSet;
import kotlinx.coroutines.Job;
import app.files.FileNames;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.lang.Equality;
import logging.ErrorLog;
import app.preview.LibPreviewApi;
import app.runtime.ErrorReporter;
import kotlinx.coroutines.CoroutineScope;
import app.alarm.ack.success.AckSuccessRunnable;
import app.text.NumberParsing;
import app.text.StringUtils2;
import app.text.TextSearch;
import app.alarm.async.Format;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Locale;

public final class PreviewController {
    /**
     * Shared scope for every launch in this class: a fresh parent Job combined with the background
     * dispatcher.
     */
    public static final CoroutineScope scope;
    /**
     * Maps SlotKey.toKeyString() to the Job last launched for that slot; in this class it is read
     * and written only inside synchronized(lock) in ensureReady.
     */
    public static final LinkedHashMap jobsBySlot;
    public static final Object lock;
    public static final PreviewController instance = new PreviewController();

    static {
        scope = CoroutineLauncher.createScope(ContextUtils.combine(CoroutineLauncher.newJob(), DispatcherSet.background));
        jobsBySlot = new LinkedHashMap();
        lock = new Object();
    }

    /**
     * Fetches the preview for a slot, polls while it is still being prepared,
     * then downloads the audio and publishes the resulting state.
     */
    public static final void runFetch(int hint, Context context, String hhmm, SlotKey slot) {
        // Start time feeds the step-1 elapsed log and the total times logged on READY and on the
        // not-ready failure.
        long startedAt = System.currentTimeMillis();
        Object diagLock = DiagLog.lock;
        DiagLog.info("PreviewController", "[PRV] runFetch start " + slot.toKeyString() + " hint=" + hint + " hhmm=" + hhmm);
        // Marks the slot as fetching before the network call; the polling path below calls
        // startFetching again with true.
        PreviewStateStore.startFetching(slot, false);
        String kind = slot.goal;
        String language = slot.language;
        String id = slot.persona;
        // The result is either a Variant or a Failure object; the hint is sent only on this first
        // request, and every poll passes 0.
        Object result = LibPreviewApi.fetchPreview(context, id, kind, language, hint, hhmm);
        long elapsed = System.currentTimeMillis() - startedAt;
        Throwable error = Results.exceptionOf(result);
        boolean failed = result instanceof Failure;
        // Null when the call failed; it is used only to build the step-1 log values below.
        Variant first = (Variant) (failed ? null : result);
        String keyString = slot.toKeyString();
        String errorMessage = error != null ? error.getMessage() : null;
        Boolean step1Preparing = first != null ? Boolean.valueOf(first.preparing) : null;
        Integer step1Variant = first != null ? Integer.valueOf(first.variantId) : null;
        DiagLog.info("PreviewController",
                "[PRV] runFetch step1 " + keyString + " " + elapsed + "ms err=" + errorMessage + " preparing=" + step1Preparing + " variant=" + step1Variant);
        if (error != null) {
            String message = error.getMessage();
            // A null message becomes empty, and Locale.ROOT lowercasing keeps the phrase match
            // independent of the device locale; for example "Not Signed In" becomes "not signed
            // in" and takes the auth branch.
            String lowered = (message == null ? "" : message).toLowerCase(Locale.ROOT);
            if (!TextSearch.contains(lowered, "not signed in", false) && !TextSearch.contains(lowered, "authentication", false)) {
                // An error without either phrase gets one generic string resource in the device
                // language and ends the fetch.
                String string = context.getString(2131886843);
                PreviewStateStore.fail(slot, string);
                return;
            }
            // Auth failures get a kind-specific message in the slot's language.
            int messageId = 2131886344;
            // A switch on a String throws NullPointerException when kind is null, so slot.goal
            // must be set; kinds other than meeting and workout keep the default resource.
            switch (kind) {
                case "meeting":
                    messageId = 2131886343;
                    break;
                case "workout":
                    messageId = 2131886346;
                    break;
                default:
                    break;
            }
            Object localized;
            try {
                // The message is resolved through a copied Configuration whose locale is the slot
                // language, or "en" when that is blank, so the device configuration itself is left
                // unchanged.
                Configuration configuration = context.getResources().getConfiguration();
                Configuration localeConfig = new Configuration(configuration);
                String localeCode = StringUtils2.isBlank(language) ? "en" : language;
                localeConfig.setLocale(new Locale(localeCode));
                localized = context.createConfigurationContext(localeConfig).getString(messageId);
            } catch (Throwable t) {
                localized = ErrorReporter.failure(t);
            }
            // If that lookup threw, the failure object is replaced by the same resource read from
            // the original context.
            if (Results.exceptionOf(localized) != null) {
                localized = context.getString(messageId);
            }
            PreviewStateStore.fail(slot, (String) localized);
        } else {
            Variant ready = (Variant) (failed ? null : result);
            // Only a preparing variant enters the poll loop; a variant that is already ready goes
            // straight to the download below.
            if (ready != null && ready.preparing) {
                DiagLog.info("PreviewController", "[PRV] runFetch poll-start " + slot.toKeyString());
                long pollStartedAt = System.currentTimeMillis();
                // Restarts the fetching state in polling mode and posts a GENERATING notice; both
                // outcomes after the loop clear it with NONE, at the download step or on the
                // not-ready failure.
                PreviewStateStore.startFetching(slot, true);
                PreviewStateStore.postNotice(slot, GenerationState.GENERATING, context.getString(2131886841));
                // Poll every 5 s until the preview is no longer preparing, for at most 90 s.
                long deadline = System.currentTimeMillis() + 90000L;
                int attempts = 0;
                while (true) {
                    // The deadline is checked before each attempt; with instant responses attempts
                    // start at 0, 5, ..., 85 s, so about 18 requests run before the 90 s timeout.
                    if (System.currentTimeMillis() < deadline) {
                        attempts++;
                        Object polled = LibPreviewApi.fetchPreview(context, id, kind, language, 0, hhmm);
                        // A failed poll counts the same as a null result and ends polling at once
                        // instead of retrying.
                        if (polled instanceof Failure) {
                            polled = null;
                        }
                        ready = (Variant) polled;
                        if (ready != null && !ready.preparing) {
                            Object diagLock2 = DiagLog.lock;
                            DiagLog.info("LibPreviewApi",
                                    Format.numberBuilder(attempts, "pollUntilReady: ready after ", " attempts, variant=").append(ready.variantId)
                                    .toString());
                            break;
                        }
                        // Still preparing: wait 5 s and try again; an interrupted sleep is
                        // reported and the loop continues.
                        if (ready != null) {
                            try {
                                Thread.sleep(5000L);
                            } catch (Throwable t) {
                                ErrorReporter.failure(t);
                            }
                            continue;
                        }
                        Object diagLock2 = DiagLog.lock;
                        DiagLog.warn("LibPreviewApi", "pollUntilReady: hard null at attempt " + attempts, null);
                    } else {
                        Object diagLock2 = DiagLog.lock;
                        DiagLog.warn("LibPreviewApi", "pollUntilReady: timeout after 90000ms", null);
                    }
                    // Both the hard-null and the timeout exit clear ready, which sends control to
                    // the not-ready failure below.
                    ready = null;
                    break;
                }
                Object diagLock3 = DiagLog.lock;
                String pollKey = slot.toKeyString();
                long pollElapsed = System.currentTimeMillis() - pollStartedAt;
                Boolean pollPreparing = ready != null ? Boolean.valueOf(ready.preparing) : null;
                Integer pollVariant = ready != null ? Integer.valueOf(ready.variantId) : null;
                DiagLog.info("PreviewController",
                        "[PRV] runFetch poll-done " + pollKey + " " + pollElapsed + "ms preparing=" + pollPreparing + " variant=" + pollVariant);
            }
            GenerationState none = GenerationState.NONE;
            if (ready != null) {
                int readyVariant = ready.variantId;
                // Ready means non-null and not preparing; the NONE notice is posted before the
                // download, so the GENERATING text is gone even if the download fails.
                if (!ready.preparing) {
                    PreviewStateStore.postNotice(slot, none, null);
                    long downloadStartedAt = System.currentTimeMillis();
                    Object downloaded;
                    try {
                        // downloadAudio returns the local path as a String or throws; a throw is
                        // wrapped into a failure so it goes through the same exceptionOf check.
                        downloaded = AudioCacheUtils.downloadAudio(readyVariant, context, ready.audioUrl, slot);
                    } catch (Throwable t) {
                        downloaded = ErrorReporter.failure(t);
                    }
                    Throwable downloadError = Results.exceptionOf(downloaded);
                    if (downloadError == null) {
                        String path = (String) downloaded;
                        Object diagLock4 = DiagLog.lock;
                        DiagLog.info("PreviewController",
                                "[PRV] runFetch READY " + slot.toKeyString() + " dl="
                                + (System.currentTimeMillis() - downloadStartedAt) + "ms total="
                                + (System.currentTimeMillis() - startedAt) + "ms variant=" + readyVariant + " poolSize="
                                + ready.poolSize);
                        // The SlotInfo carries the READY state, variant id, file path, text and
                        // pool size; playIfReady later plays the file at this path.
                        PreviewStateStore.markReady(slot,
                                new SlotInfo(FetchState.READY, ready.variantId, path, ready.text, ready.poolSize, 480));
                        return;
                    }
                    Object diagLock4 = DiagLog.lock;
                    DiagLog.warn("PreviewController", "[PRV] runFetch FAIL-download " + slot.toKeyString() + " " + downloadError.getMessage(), null);
                    PreviewStateStore.fail(slot, "Couldn't fetch audio: " + downloadError.getMessage());
                    return;
                }
            }
            // Reached when there was no variant at all or polling ended without a ready one; the
            // fail state is set before the notice is cleared.
            Object diagLock5 = DiagLog.lock;
            DiagLog.warn("PreviewController",
                    "[PRV] runFetch FAIL-not-ready " + slot.toKeyString() + " " + (System.currentTimeMillis() - startedAt)
                    + "ms total", null);
            PreviewStateStore.fail(slot, "Preview not ready yet");
            PreviewStateStore.postNotice(slot, none, null);
        }
    }

    /**
     * Starts a fetch for the slot unless it is already READY or a fetch is in flight.
     */
    public static void ensureReady(PreviewController controller, Context ctx, SlotKey slot) {
        // The READY check runs outside the lock; only the job lookup and launch need to be atomic.
        SlotInfo current = PreviewStateStore.getState(slot);
        if (current.state == FetchState.READY) {
            Object diagLock = DiagLog.lock;
            DiagLog.info("PreviewController", "[PRV] ensureReady noop " + slot.toKeyString() + " state=READY");
            return;
        }
        Object obj = lock;
        // Holding lock across lookup and put means two concurrent calls for the same slot start at
        // most one job.
        synchronized (obj) {
            LinkedHashMap map = jobsBySlot;
            Job job = (Job) map.get(slot.toKeyString());
            // Launch when no job was recorded or the recorded one is no longer active; the
            // conditional expression reduces to !job.isActive().
            if (job == null || (!job.isActive() ? null : job) == null) {
                Object diagLock2 = DiagLog.lock;
                DiagLog.info("PreviewController", "[PRV] ensureReady launch " + slot.toKeyString() + " prevState=" + current.state);
                Job launched = CoroutineLauncher.launch(scope, null, 0, new UpdateWidgetCoroutine(ctx, slot, null), 3);
                // Overwrites any finished job for the key, so the map keeps one entry per slot key
                // that has been launched.
                map.put(slot.toKeyString(), launched);
                return;
            }
            Object diagLock2 = DiagLog.lock;
            DiagLog.info("PreviewController", "[PRV] ensureReady noop " + slot.toKeyString() + " inFlight");
        }
    }

    /**
     * Starts a PreviewTextFetcher on the shared scope unless the stored transcription is
     * non-blank; it neither records nor checks a job in jobsBySlot.
     */
    public static void prefetchTextOnly(Context ctx, SlotKey slot, String localDate) {
        SlotInfo current = PreviewStateStore.getState(slot);
        String txt = current.transcription;
        if (txt != null && !StringUtils2.isBlank(txt)) {
            Object diagLock = DiagLog.lock;
            DiagLog.info("PreviewController", "[PRV] prefetchTextOnly skip " + slot.toKeyString() + " (already populated)");
            return;
        }
        PreviewTextFetcher fetcher = new PreviewTextFetcher(ctx, slot, localDate, null);
        CoroutineLauncher.launch(scope, null, 0, fetcher, 3);
    }

    /**
     * Tap handler on the row. When READY, toggles playback; otherwise restarts
     * the fetch unless one is already running.
     */
    public final void playIfReady(ActivityHolder activity, SlotKey slot, String musicMode, Integer fadeInSeconds) {
        String filePath;
        SlotInfo current = PreviewStateStore.getState(slot);
        Object diagLock = DiagLog.lock;
        DiagLog.info("PreviewController", "[PRV] playIfReady tap " + slot.toKeyString() + " state=" + current.state + " music=" + musicMode + " fade=" + fadeInSeconds);
        // Cases follow FetchState declaration order: per the log text ordinal 1 is FETCHING and
        // ordinal 0 is READY, ordinals 2 and 3 refetch, and any other ordinal does nothing, so
        // reordering FetchState changes this mapping.
        switch (current.state.ordinal()) {
            case 1:
                Object diagLock2 = DiagLog.lock;
                DiagLog.info("PreviewController", "[PRV] playIfReady noop " + slot.toKeyString() + " state=FETCHING");
                return;
            case 2:
            case 3:
                Object diagLock3 = DiagLog.lock;
                DiagLog.info("PreviewController", "[PRV] playIfReady refetch " + slot.toKeyString() + " from=" + current.state);
                // ensureReady still checks jobsBySlot, so a tap while a job is in flight does not
                // start a second one.
                ensureReady(this, activity, slot);
                return;
            case 0:
                filePath = current.filePath;
                if (filePath == null) {
                    Object diagLock4 = DiagLog.lock;
                    DiagLog.warn("PreviewController", "[PRV] playIfReady READY-without-filePath " + slot.toKeyString(), null);
                    // ensureReady returns early while the stored state is READY, so the slot is
                    // invalidated first.
                    PreviewStateStore.invalidate(slot);
                    ensureReady(this, activity, slot);
                    return;
                }

                UnitProvider unitProvider = UnitProvider.FIRST;

                // A tap on the slot that is currently playing stops it.
                boolean alreadyPlayingSlot = Equality.areEqual(PreviewPlayer.currentTrack, slot);
                if (alreadyPlayingSlot) {
                    // The slot counts as playing only if the stored player is actually playing; a
                    // finished player on the same slot is started again instead of stopped.
                    MediaPlayer player = PreviewPlayer.previewPlayer;
                    alreadyPlayingSlot = player != null ? player.isPlaying() : false;
                }
                if (alreadyPlayingSlot) {
                    Object diagLock5 = DiagLog.lock;
                    DiagLog.info("PreviewController", "[PRV] playIfReady stop " + slot.toKeyString());
                    PreviewPlayer.stopAll();

                    PreviewStateStore.activeSlot.setValue(null);
                    return;
                }
                Object diagLock6 = DiagLog.lock;
                DiagLog.info("PreviewController", "[PRV] playIfReady play " + slot.toKeyString() + " variant=" + current.variantId);
                // Stops whatever PreviewPlayer currently holds before a new player is built.
                PreviewPlayer.stopAll();

                MediaPlayer player = null;
                try {
                    player = new MediaPlayer();

                    // Usage 1 is AudioAttributes.USAGE_MEDIA and content type 1 is
                    // CONTENT_TYPE_SPEECH.
                    AudioAttributes.Builder builder = new AudioAttributes.Builder();
                    int usage = 1;
                    AudioAttributes.Builder usage2 = builder.setUsage(usage);
                    int contentType = 1;
                    AudioAttributes attrs = usage2.setContentType(contentType).build();
                    player.setAudioAttributes(attrs);

                    // The data source and listeners must be set before prepare(); prepare() is
                    // synchronous and throws on an unreadable file, which the catch below handles.
                    player.setDataSource(filePath);

                    PlaybackCompletionListener listener = new PlaybackCompletionListener(slot, unitProvider);
                    player.setOnCompletionListener(listener);

                    PreviewErrorListener errorListener = new PreviewErrorListener(slot);
                    player.setOnErrorListener(errorListener);

                    player.prepare();
                    // Start a music bed alongside the preview unless the mode is "off".

                    String musicModeEff;
                    // A null musicMode means the stored default; the effective value decides on
                    // the music bed, while the log below prints the argument as passed.
                    if (musicMode == null) {
                        musicModeEff = AudioCacheUtils.getDefaultMusicMode(activity);
                    } else {
                        musicModeEff = musicMode;
                    }
                    if (!musicModeEff.equals("off")) {
                        PreviewPlayer.musicBedPlayer = PreviewPlayer.createPlayer(activity, musicModeEff);
                    }
                    // With a fade-in, start silent so the fade ramps up from zero.

                    int fadeSecEff;
                    // An explicit fadeInSeconds, including 0, overrides the stored default; only
                    // null falls back to it.
                    if (fadeInSeconds != null) {
                        fadeSecEff = fadeInSeconds.intValue();
                    } else {
                        fadeSecEff = AudioCacheUtils.getDefaultFadeInSeconds(activity);
                    }

                    if (fadeSecEff > 0) {
                        try {
                            player.setVolume(0f, 0f);

                        } catch (Throwable t) {
                            // A failed mute is only reported, and playback still starts.
                            ErrorReporter.failure(t);
                        }
                    }
                    player.start();
                    if (fadeSecEff > 0) {
                        PreviewPlayer.startFade(player, fadeSecEff);
                    }
                    // The player and the current track are published only after start() succeeds.
                    // On any earlier throw, the catch below clears activeSlot and releases the
                    // player, which is not stored.
                    PreviewPlayer.previewPlayer = player;
                    PreviewPlayer.currentTrack = slot;
                    MutableStateFlow stateHolder = PreviewStateStore.activeSlot;
                    stateHolder.setValue(slot);
                    Object diagLock7 = DiagLog.lock;
                    DiagLog.info("PreviewPlayer", "play slot=" + slot.toKeyString() + " path=" + filePath + " music=" + musicMode + " fade=" + fadeSecEff + "s. NOT calling reportPlayed (preview is observation).");
                    // Cancels a delayed runnable left by an earlier play before a new one may be
                    // scheduled below.
                    if (PreviewPlayer.pendingStop != null) {
                        PreviewPlayer.mainHandler.removeCallbacks(PreviewPlayer.pendingStop);
                    }
                    File file = new File(filePath);
                    String last = FileNames.baseName(file);
                    // The file's base name is parsed as an integer: a base name of "42" gives 42
                    // and schedules the runnable, while a non-numeric name gives 0 and schedules
                    // nothing.
                    Integer idx = NumberParsing.toIntOrNull(last);
                    int durMs = idx != null ? idx.intValue() : 0;
                    if (durMs > 0) {
                        Context appContext = activity.getApplicationContext();
                        Handler handler = PreviewPlayer.mainHandler;
                        // Stored in pendingStop so the next play can cancel it through the check
                        // above; it runs on the main handler 3 s after playback starts.
                        PreviewPlayer.pendingStop = new AckSuccessRunnable(slot, appContext, durMs, 6);
                        long delay = 3000L;
                        handler.postDelayed(PreviewPlayer.pendingStop, delay);
                    }

                } catch (Throwable th) {
                    // A player that was published is released by stopAll; an unpublished one here.
                    if (player != null && PreviewPlayer.previewPlayer != player) {
                        player.release();
                    }
                    // Stops and clears activeSlot so no slot is marked active after a failed
                    // start.
                    PreviewPlayer.stopAll();
                    PreviewStateStore.activeSlot.setValue(null);
                    Object diagLock8 = DiagLog.lock;
                    ErrorLog.log("play failed: ", th.getMessage(), "PreviewPlayer", null);
                }
                return;
        }
    }
}
