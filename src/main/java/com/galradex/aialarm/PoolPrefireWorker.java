/*
 * Runs as a WorkManager coroutine worker. It loads all alarm entries, computes each non-archived
 * entry's next fire time from one timestamp, and prepares audio only for entries whose fire time
 * falls inside the lead window. Each entry's audio work is wrapped in its own try/catch, so one
 * failure neither stops the loop nor fails the job. Counts of ensured and skipped entries are
 * gathered in a single pass and logged in one summary line at the end.
 */
package com.galradex.aialarm;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.ListenableWorker.Result;
import androidx.work.WorkerParameters;

import app.alarm.audio.AudioCacheUtils;
import model.AlarmKind;
import app.alarm.ui2.AlarmEntry;
import app.alarm.ui2.AlarmSyncManager;
import app.alarm.ui2.DiagLog;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;

/**
 * Pre-fire clip ensurer.
 *
 * <p>For each active entry whose next fire is between {@link #MIN_LEAD_MS} and
 * {@link #MAX_LEAD_MS} ahead, makes sure its audio is ready: REMINDER entries get
 * their reminder clip via {@link AlarmSyncManager#ensureReminderClip}, library-mode
 * entries with missing clips go through {@link AudioCacheUtils#ensureForAlarm}.
 *
 * <p>Failures are logged; the worker always returns {@link Result#success()}.
 */
public final class PoolPrefireWorker extends CoroutineWorker {

    /**
     * The bounds are inclusive: an entry firing exactly 2 minutes or exactly 12 hours ahead is
     * handled, while one firing 1 minute or 13 hours ahead counts as skippedWindow.
     */
    public static final long MIN_LEAD_MS = TimeUnit.MINUTES.toMillis(2L);
    public static final long MAX_LEAD_MS = TimeUnit.HOURS.toMillis(12L);

    public PoolPrefireWorker(Context ctx, WorkerParameters params) {
        super(ctx, params);
    }

    @Override
    public Object doWork(Continuation<? super Result> continuation) {
        Context ctx = getApplicationContext();
        // One timestamp serves every entry, so all lead times are measured from the same instant.
        long now = System.currentTimeMillis();
        List<AlarmEntry> all = AlarmSyncManager.loadAlarms(ctx);
        // An empty list returns before the summary log, so this message is the only one written.
        if (all.isEmpty()) {
            DiagLog.info("PoolPrefireWorker", "tick: no entries — no-op");
            return Result.success();
        }
        int entries = all.size();
        int ensured = 0;
        int skippedNotLibrary = 0;
        int skippedWindow = 0;
        int skippedCached = 0;
        for (AlarmEntry a : all) {
            // Archived entries and entries with no next fire are skipped without adding to any
            // counter.
            if (a.archived) continue;
            Long nextFire = AlarmSyncManager.computeNextFire(a, now);
            if (nextFire == null) continue;
            // Example: a fire 30 minutes away gives msUntil of 1,800,000, inside the window; a
            // fire in the past gives a negative value and counts as outside the window.
            long msUntil = nextFire - now;
            if (msUntil < MIN_LEAD_MS || msUntil > MAX_LEAD_MS) { skippedWindow++; continue; }
            // REMINDER entries only need their reminder clip; the library pass below
            // is not run for them.
            if (a.entryKind == AlarmKind.REMINDER) {
                final int entryId = a.id;
                String lang = a.languageCode;
                // The language falls back from the entry's code to the preferred cache language
                // and then to en, so ensureReminderClip always gets a non-blank code.
                if (StringsKt.isBlank(lang)) {
                    lang = AudioCacheUtils.getPreferredLanguage(ctx);
                }
                if (StringsKt.isBlank(lang)) lang = "en";
                boolean ensuredReminder = false;
                Throwable reminderError = null;
                try {
                    // A false return without an exception is neither counted nor logged.
                    ensuredReminder = AlarmSyncManager.ensureReminderClip(
                            ctx, a.personaSlug, lang, a.customText);
                } catch (Throwable t) {
                    reminderError = t;
                }
                if (ensuredReminder) ensured++;
                if (reminderError != null) {
                    DiagLog.warn("PoolPrefireWorker",
                            "reminder=" + entryId + " ensure threw: " + reminderError.getMessage(), null);
                }
                // Skips the library checks below, so reminders never count toward
                // skippedNotLibrary or skippedCached.
                continue;
            }
            // The constant comes first so that a null audioMode counts as not library instead of
            // throwing.
            if (!"library".equals(a.audioMode)) { skippedNotLibrary++; continue; }
            // Levels still missing on disk; none missing means the entry is already cached.
            java.util.List<String> missing =
                    AudioCacheUtils.getMissingLevels(ctx, a);
            if (missing.isEmpty()) { skippedCached++; continue; }
            final int entryId = a.id;
            final List<String> missingNow = missing;
            DiagLog.info("PoolPrefireWorker",
                    "ensuring entry=" + entryId
                    + " hhmm=" + a.hhmm
                    + " msUntilFire=" + msUntil
                    + " missing=" + missingNow);
            boolean ok = false;
            Throwable ensureError = null;
            try {
                // Catching Throwable keeps any one entry's failure, errors included, from ending
                // the loop; ensured grows only on a normal true return.
                ok = AudioCacheUtils.ensureForAlarm(ctx, a);
            } catch (Throwable t) {
                ensureError = t;
            }
            if (ensureError == null) {
                if (ok) ensured++;
                final boolean ok1 = ok;
                DiagLog.info("PoolPrefireWorker",
                        "entry=" + entryId + " ensureForAlarm \u2192 ok=" + ok1);
            } else {
                DiagLog.warn("PoolPrefireWorker",
                        "entry=" + entryId + " ensureForAlarm threw: " + ensureError.getMessage(), null);
            }
        }
        DiagLog.info("PoolPrefireWorker",
                "tick done: entries=" + entries + " ensured=" + ensured
                + " skipped(notLib=" + skippedNotLibrary + " window=" + skippedWindow
                + " cached=" + skippedCached + ")");
        // Success is returned even when entries failed, so WorkManager treats the run as complete
        // and does not retry it.
        return Result.success();
    }
}
