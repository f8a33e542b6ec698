/*
 * Runs a chain of early exits before any network work: a bad id, an alarm that no longer exists,
 * the reminder branch, a non-library audio mode, a signed-out user, or no missing levels each end
 * the run. Only a signed-in library-mode alarm with missing levels reaches ensureForAlarm.
 * Exceptions from the ensure calls are logged and swallowed, so the job never asks WorkManager to
 * retry. The second method supplies the foreground notification used while the job runs.
 */
package com.galradex.aialarm;

import android.app.Notification;
import android.content.Context;
import android.content.pm.ServiceInfo;
import android.os.Build;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import app.alarm.audio.AudioCacheUtils;

import compat.NotificationCompatBuilder;

import app.alarm.ui2.AlarmEntry;
import app.alarm.ui2.AlarmSyncManager;
import app.alarm.ui2.DiagLog;

import java.util.List;

import model.AlarmKind;

import text.StringUtils2;

import util.ErrorReporter;

import work.WorkForegroundInfo;
import work.WorkSuccess;
import kotlin.coroutines.Continuation;
/**
 * Warms the audio cache for a single alarm, identified by the
 * {@code entry_id} input. Reminders get their reminder clip ensured;
 * library-mode alarms run {@link AudioCacheUtils#ensureForAlarm} when
 * levels are missing. Every path finishes with success.
 */
public final class AlarmPrefetchWorker extends CoroutineWorker {

    public AlarmPrefetchWorker(Context ctx, WorkerParameters params) {
        super(ctx, params);
    }

    @Override
    public Object a(Continuation continuation) {
        // The receiver stores entry_id as an Integer. The default 0 covers an absent key, so the
        // check below rejects it.
        int entryId = getInputData().getInt("entry_id", 0);
        if (entryId <= 0) return new WorkSuccess();

        Context ctx = getApplicationContext();
        // Null means the alarm was removed between the broadcast and this run; that counts as
        // finished work, not a failure.
        AlarmEntry alarm = AlarmSyncManager.findAlarm(ctx, entryId);
        if (alarm == null) {
            DiagLog.info(
                "AlarmPrefetchWorker",
                "doWork: entry " + entryId + " gone \u2014 no-op"
            );
            return new WorkSuccess();
        }

        // Reminder branch — ensure the reminder clip is cached. Signed-out → no-op.
        if (alarm.entryKind == AlarmKind.REMINDER) {
            Context rctx = getApplicationContext();
            // For reminders, the signed-out check comes before any language lookup, so no further
            // work is done for a signed-out user.
            if (AudioCacheUtils.isLoggedOut(rctx)) {
                return new WorkSuccess();
            }
            // Language falls back from the alarm's own code, to the preferred language, to "en".
            // For example, a reminder with a blank languageCode and a blank preference ends up
            // using "en".
            String lang = alarm.languageCode;
            if (StringUtils2.isNullOrBlank(lang)) {
                lang = AudioCacheUtils.getPreferredLanguage(getApplicationContext());
            }
            if (StringUtils2.isNullOrBlank(lang)) {
                lang = "en";
            }
            // A throw here is only logged, so the reminder path still returns success and is not
            // retried.
            try {
                AlarmSyncManager.ensureReminderClip(
                    getApplicationContext(),
                    alarm.personaSlug,
                    lang,
                    alarm.customText
                );
            } catch (Throwable t) {
                DiagLog.warn(
                    "AlarmPrefetchWorker",
                    "doWork: reminder " + entryId + " ensure threw \u2014 cache/failover takes over",
                    t
                );
            }
            return new WorkSuccess();
        }

        // Only library-mode alarms are prefetched; others still return success.
        if (!"library".equals(alarm.audioMode)) {
            // Any audioMode other than exactly "library", including null, takes this exit, because
            // equals is called on the literal.
            DiagLog.info(
                "AlarmPrefetchWorker",
                "doWork: entry " + entryId + " is legacy mode \u2014 skip prefetch"
            );
            return new WorkSuccess();
        }

        // Signed-out → no refresh; cached audio is used as is.
        Context sctx = getApplicationContext();
        if (AudioCacheUtils.isLoggedOut(sctx)) {
            DiagLog.info(
                "AlarmPrefetchWorker",
                "doWork: entry " + entryId + " \u2014 signed-out, using cached audio (no refresh)"
            );
            return new WorkSuccess();
        }

        Context __ctx = getApplicationContext();
        // An empty list means every level is already cached, so the ensure step is skipped.
        List missing =
            AudioCacheUtils.getMissingLevels(__ctx, alarm);
        if (missing.isEmpty()) {
            DiagLog.info(
                "AlarmPrefetchWorker",
                "doWork: entry " + entryId + " all levels cached \u2014 no-op"
            );
            return new WorkSuccess();
        }

        DiagLog.info(
            "AlarmPrefetchWorker",
            "doWork: entry " + entryId + " missing levels=" + missing
                + " \u2014 running ensureForAlarm"
        );
        try {
            Context sctx2 = getApplicationContext();
            // A false result and a throw are both logged and still end in success. Existing cached
            // audio is left as is.
            boolean ok = AudioCacheUtils.ensureForAlarm(sctx2, alarm);
            if (ok) {
                DiagLog.info(
                    "AlarmPrefetchWorker",
                    "doWork: entry " + entryId + " ensure OK"
                );
            } else {
                DiagLog.warn(
                    "AlarmPrefetchWorker",
                    "doWork: entry " + entryId + " ensure returned false \u2014 cached audio takes over",
                    null
                );
            }
        } catch (Throwable t) {
            DiagLog.warn(
                "AlarmPrefetchWorker",
                "doWork: entry " + entryId + " ensure threw \u2014 cached audio takes over",
                t
            );
        }
        return new WorkSuccess();
    }

    /**
     * Foreground info for the run: a low-priority ongoing notification on the
     * "alarm-prefetch" channel.
     */
    @Override
    public Object b() {
        Context ctx = getApplicationContext();
        ErrorReporter.ensureNotificationChannel(ctx);
        Context ctx2 = getApplicationContext();
        ErrorReporter.ensureNotificationChannel(ctx2);
        NotificationCompatBuilder builder = new NotificationCompatBuilder(ctx2, "alarm-prefetch");
        builder.notification.icon = android.R.drawable.stat_sys_download;
        builder.contentTitle = NotificationCompatBuilder.limitLength(ctx2.getString(2131886716));
        builder.contentText = NotificationCompatBuilder.limitLength(ctx2.getString(2131886715));
        builder.priority = -1;
        builder.setFlag(2, true);
        builder.showWhen = false;
        Notification notification = builder.build();
        // API 34+ declares the data-sync foreground service type.
        if (Build.VERSION.SDK_INT >= 34) {
            // Both branches use notification id 7711. Only the service type differs, and below API
            // 34 the value 0 is passed instead.
            return new WorkForegroundInfo(7711, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        }
        return new WorkForegroundInfo(7711, notification, 0);
    }
}
