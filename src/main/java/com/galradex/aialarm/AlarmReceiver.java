/*
 * Handles every broadcast sent to this receiver in one of two ways. Intents whose action is one of
 * the four notification actions (snooze, dismiss, confirm, stop-now) are passed to the running
 * AlarmAudioService through its static activeService field, or handled by a direct fallback when
 * that field is null. Every other intent is treated as an alarm firing. A fire writes a fire
 * marker and drops the id from the scheduled-fires store. It can be skipped when its entry
 * conflicts with another live entry. Otherwise it updates one-shot entries, cancels pending
 * snoozes, syncs, logs telemetry, and then starts the foreground audio service and AlarmActivity,
 * rearms recurring entries and queues a rotation job for library-mode entries.
 */
package com.galradex.aialarm;

import app.alarm.ui2.AlarmEntry;
import app.alarm.ui2.AlarmResponse;
import app.alarm.ui2.AlarmScheduler;
import app.alarm.ui2.AlarmSyncManager;
import app.alarm.ui2.AlarmWorkScheduler;
import app.alarm.ui2.DiagLog;
import app.alarm.ui2.SnoozeRecord;

import data.AlarmDatabaseHolder;

import error.ErrorReporter;

import model.AlarmKind;

import app.reminder.ReminderUtils;

import snooze.AlarmSnoozeHelper;

import logging.ErrorLog;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Receives the AlarmManager broadcast and:
 *  1. Starts AlarmAudioService.
 *  2. Launches AlarmActivity.
 *  3. For recurring alarms, reschedules the next occurrence.
 *  4. For library entries, enqueues the slot-0 rotation.
 * It also handles the snooze / dismiss / confirm / stop actions of the
 * alarm notification.
 */
public final class AlarmReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context ctx, Intent intent) {
        // DiagLog is initialised with the application context before any branch runs, so every
        // DiagLog call in both the action path and the fire path below comes after init.
        DiagLog.init(ctx.getApplicationContext());

        // Notification action buttons. With a live service instance the
        // action is handed to it; otherwise a fallback runs here.
        String action = intent.getAction();
        // A null action skips the switch, and an unrecognised action hits the default break. Both
        // reach the fire path below, so fire intents need not carry any particular action string.
        if (action != null) {
            switch (action) {
                case "com.galradex.aialarm.SNOOZE_FROM_NOTIF": {
                    // Both ids default to 0 here, unlike the -1 default for alarm_id in the fire
                    // path. An entryId of 0 disables the stored-entry fallback for variants below.
                    int alarmId  = intent.getIntExtra("alarm_id", 0);
                    int entryId  = intent.getIntExtra("entry_id", 0);
                    String path  = intent.getStringExtra("audio_path");
                    // The path is normalised to an empty string, so AlarmSnoozeHelper.snooze never
                    // receives null from this branch.
                    if (path == null) path = "";
                    String[] variants = intent.getStringArrayExtra("audio_paths");
                    List<String> vl;
                    if (variants != null) {
                        vl = new ArrayList<>();
                        // Empty strings are dropped while order is kept. For example, {"a.mp3",
                        // "", "b.mp3"} becomes a two-element pool of a.mp3 and b.mp3.
                        for (String variant : variants) {
                            if (variant.length() > 0) vl.add(variant);
                        }
                    } else {
                        vl = Collections.emptyList();
                    }
                    // Fallback: when the intent carries no audio_paths,
                    // derive the variant pool from the stored entry.
                    if (vl.isEmpty() && entryId > 0) {
                        AlarmEntry entry = AlarmSyncManager.findAlarm(ctx, entryId);
                        // If the entry is not found or has no audioPaths, the pool stays empty and
                        // the fallback snooze gets an empty list.
                        if (entry != null && entry.audioPaths != null) {
                            List<String> fromEntry = new ArrayList<>();
                            for (String variant : entry.audioPaths) {
                                if (variant.length() > 0) fromEntry.add(variant);
                            }
                            vl = fromEntry;
                        } else {
                            vl = Collections.emptyList();
                        }
                    }
                    int snoozeCount = intent.getIntExtra("snooze_count", 0);
                    // If the extras are missing, the snooze length defaults to 10 minutes and the
                    // snooze count to 0.
                    int snoozeMin   = intent.getIntExtra("snooze_min", 10);
                    DiagLog.info("AlarmReceiver", "snooze-from-notif id="
                            + alarmId + " entry=" + entryId
                            + " snoozeMin=" + snoozeMin
                            + " variants=" + vl.size());
                    // activeService is read once into a local, so the null check and the call
                    // below use the same instance even if the static field changes in between.
                    AlarmAudioService svcAct = AlarmAudioService.activeService;
                    // With a live service, only the SNOOZE response is passed on. The path,
                    // variants, counts and minutes gathered above are used only by the fallback
                    // call.
                    if (svcAct != null) {
                        // Route through the running service's key-action handler.
                        svcAct.handleAction("notif_action",
                                AlarmResponse.SNOOZE);
                    } else {
                        // Service gone — fall back to a direct snooze.
                        DiagLog.warn("AlarmReceiver", "snooze-from-notif: "
                                + "service.instance is null — falling back "
                                + "to AlarmSnoozeHelper.snooze", null);
                        // Throwable is caught so that a failed direct snooze is logged and the
                        // receiver still returns normally.
                        try {
                            AlarmSnoozeHelper.snooze(ctx, path, alarmId,
                                    snoozeCount, snoozeMin, entryId, vl);
                        } catch (Throwable t) {
                            DiagLog.error("AlarmReceiver", "snooze-from-notif failed", t);
                        }
                    }
                    // Each notification-action case returns, so an action intent never falls
                    // through into the fire path.
                    return;
                }
                case "com.galradex.aialarm.DISMISS_FROM_NOTIF": {
                    int alarmId = intent.getIntExtra("alarm_id", 0);
                    DiagLog.info("AlarmReceiver", "dismiss-from-notif id="
                            + alarmId);
                    AlarmAudioService svcAct = AlarmAudioService.activeService;
                    // When the service handles the dismiss, the method returns at once. The
                    // notification cancel, snooze cancel and FINISH broadcast below run only on
                    // the fallback path.
                    if (svcAct != null) {
                        svcAct.handleAction("notif_action",
                                AlarmResponse.DISMISS);
                        return;
                    } else {
                        // Service already gone — send a stop request.
                        DiagLog.warn("AlarmReceiver", "dismiss-from-notif: "
                                + "service.instance is null — falling back "
                                + "to ACTION_STOP", null);
                        try {
                            Intent stopIntent = new Intent(ctx,
                                    AlarmAudioService.class)
                                    .setAction("com.galradex.aialarm.STOP_AUDIO")
                                    .putExtra("stop_reason",
                                            "dismissed");
                            // startService can throw, for example when background service starts
                            // are not allowed. The exception is swallowed so the cleanup steps
                            // below still run.
                            ctx.startService(stopIntent);
                        } catch (Throwable ignored) { }
                    }
                    try {
                        // Clear the alarm's own notification and the
                        // shared one with the fixed id.
                        NotificationManagerCompat nm =
                                NotificationManagerCompat.from(ctx);
                        // The per-alarm notification id is alarmId plus 100_000, the same offset
                        // the fire path uses when it posts its fallback notification. For example,
                        // alarm 42 maps to notification 100042.
                        nm.cancel(alarmId + 100_000);
                        nm.cancel(100777);
                    } catch (Throwable ignored) { }
                    // Cancel any pending snoozes for this alarm.
                    try { AlarmScheduler.cancelSnoozesForEntry(ctx,
                            alarmId); }
                    catch (Throwable ignored) { }
                    try {
                        // Broadcast a FINISH so an open AlarmActivity
                        // closes too.
                        ctx.sendBroadcast(new Intent(
                                "com.galradex.aialarm.FINISH_ALARM_UI")
                                .setPackage(ctx.getPackageName()));
                    } catch (Throwable ignored) { }
                    return;
                }
                // Apart from the response value passed to a live service, this case matches
                // DISMISS. Its fallback stop intent also sends the stop_reason "dismissed".
                case "com.galradex.aialarm.CONFIRM_FROM_NOTIF": {
                    // CONFIRM routes through the live service instance
                    // when there is one.
                    int alarmId = intent.getIntExtra("alarm_id", 0);
                    DiagLog.info("AlarmReceiver", "confirm-from-notif id="
                            + alarmId);
                    AlarmAudioService svcAct = AlarmAudioService.activeService;
                    if (svcAct != null) {
                        svcAct.handleAction("notif_action",
                                AlarmResponse.CONFIRM);
                        return;
                    } else {
                        // No live instance — fall back to a cold stop.
                        DiagLog.warn("AlarmReceiver", "confirm-from-notif: "
                                + "service.instance is null — falling back "
                                + "to ACTION_STOP", null);
                        try {
                            Intent stopIntent = new Intent(ctx,
                                    AlarmAudioService.class)
                                    .setAction("com.galradex.aialarm.STOP_AUDIO")
                                    .putExtra("stop_reason",
                                            "dismissed");
                            // Failures are ignored so the notification, snooze and UI cleanup
                            // below still run when the service cannot be started.
                            ctx.startService(stopIntent);
                        } catch (Throwable ignored) { }
                    }
                    try {
                        NotificationManagerCompat nm =
                                NotificationManagerCompat.from(ctx);
                        nm.cancel(alarmId + 100_000);
                        nm.cancel(100777);
                    } catch (Throwable ignored) { }
                    try { AlarmScheduler.cancelSnoozesForEntry(ctx,
                            alarmId); }
                    catch (Throwable ignored) { }
                    try {
                        ctx.sendBroadcast(new Intent(
                                "com.galradex.aialarm.FINISH_ALARM_UI")
                                .setPackage(ctx.getPackageName()));
                    } catch (Throwable ignored) { }
                    return;
                }
                case "com.galradex.aialarm.STOP_NOW_FROM_NOTIF": {
                    // STOP_NOW = one-tap cold stop without an
                    // acknowledgement prompt.
                    int alarmId = intent.getIntExtra("alarm_id", 0);
                    DiagLog.info("AlarmReceiver", "stop-now-from-notif id="
                            + alarmId);
                    AlarmAudioService svcAct = AlarmAudioService.activeService;
                    // Unlike the other actions, a live service is not sent through handleAction
                    // here. Its methods are called directly, which skips the acknowledgement
                    // prompt.
                    if (svcAct != null) {
                        // This line logs under the AlarmAudioService tag rather than
                        // AlarmReceiver, so it appears with that service's own entries.
                        DiagLog.info("AlarmAudioService", "stopNow: cold stop, no ack");
                        // Ack state is cleared and deferred tasks cancelled before playback,
                        // speech and resources are released, so no ack prompt or deferred task is
                        // left to run after stopAndFinish.
                        svcAct.ackPending = false;
                        svcAct.ackReason = null;
                        svcAct.cancelDeferredTasks();
                        svcAct.stopPlayback();
                        svcAct.stopSpeech();
                        svcAct.releaseResources();
                        // The stop reason "dismissed" matches the reason the fallback stop intent
                        // sends, so both routes report the same outcome.
                        svcAct.stopAndFinish("dismissed");
                        // As in DISMISS and CONFIRM, the notification, snooze and FINISH cleanup
                        // below runs only when no service instance exists.
                        return;
                    } else {
                        DiagLog.warn("AlarmReceiver", "stop-now-from-notif: "
                                + "service.instance is null — falling back "
                                + "to ACTION_STOP", null);
                        try {
                            Intent stopIntent = new Intent(ctx,
                                    AlarmAudioService.class)
                                    .setAction("com.galradex.aialarm.STOP_AUDIO")
                                    .putExtra("stop_reason",
                                            "dismissed");
                            ctx.startService(stopIntent);
                        } catch (Throwable ignored) { }
                    }
                    try {
                        NotificationManagerCompat nm =
                                NotificationManagerCompat.from(ctx);
                        nm.cancel(alarmId + 100_000);
                        nm.cancel(100777);
                    } catch (Throwable ignored) { }
                    try { AlarmScheduler.cancelSnoozesForEntry(ctx,
                            alarmId); }
                    catch (Throwable ignored) { }
                    try {
                        ctx.sendBroadcast(new Intent(
                                "com.galradex.aialarm.FINISH_ALARM_UI")
                                .setPackage(ctx.getPackageName()));
                    } catch (Throwable ignored) { }
                    return;
                }
                default:
                    break;
            }
        }

        // Default path — the alarm has fired. Extract the extras
        // from the Intent and start the fire UI.
        int     alarmId = intent.getIntExtra("alarm_id", -1);
        String  path    = intent.getStringExtra("audio_path");
        if (path == null) path = "";
        String[] paths  = intent.getStringArrayExtra("audio_paths");
        // A missing array becomes an empty one, so paths.length and Arrays.asList below never see
        // null, and the audio_paths extra is left out when there are no variants.
        if (paths == null) paths = new String[0];
        boolean recurring = intent.getBooleanExtra("recurring", false);
        int snoozeCount = intent.getIntExtra("snooze_count", 0);
        int snoozeMin   = intent.getIntExtra("snooze_min",   10);
        DiagLog.info("AlarmReceiver", "onReceive action="
                + intent.getAction() + " id=" + alarmId
                + " recurring=" + recurring
                + " snooze=" + snoozeCount
                + " snoozeMin=" + snoozeMin
                + " paths=" + paths.length
                + " path=" + path
                + " wallClock=" + System.currentTimeMillis());
        // Fire-marker in device-protected storage.
        if (alarmId > 0) {
            // The marker key comes from ErrorLog.keyFor with the "fired_" prefix and the alarm id,
            // and its value is the current wall-clock time. apply() writes the change
            // asynchronously.
            ctx.createDeviceProtectedStorageContext()
                    .getSharedPreferences("ai_alarm_fire_markers",
                            Context.MODE_PRIVATE)
                    .edit()
                    .putLong(ErrorLog.keyFor("fired_", alarmId),
                            System.currentTimeMillis())
                    .apply();
        }
        // The alarm is firing now, so drop it from the scheduled-fires
        // store.
        if (alarmId > 0 && alarmId != 0) {
            Context dpc;
            try {
                // If creating the device-protected context throws or returns null, the regular
                // context's preferences are used instead.
                dpc = ctx.createDeviceProtectedStorageContext();
            } catch (Throwable t) {
                dpc = null;
            }
            if (dpc == null) dpc = ctx;
            dpc.getSharedPreferences("ai_alarm_scheduled_fires",
                            Context.MODE_PRIVATE)
                    .edit()
                    .remove(String.valueOf(alarmId))
                    .apply();
        }

        // Look up the originating AlarmEntry.
        int entryId = intent.getIntExtra("entry_id", 0);
        // The entry is null when entryId is 0 or below, or when the lookup finds nothing. Later
        // steps check for null before they touch it.
        AlarmEntry entry = entryId > 0
                ? AlarmSyncManager.findAlarm(ctx, entryId)
                : null;

        // Chain-conflict suppression: skip this fire when the entry
        // conflicts with another live alarm.
        if (entryId > 0 && entry != null && !entry.archived) {
            // Archived entries are left out both as the entry being checked (by the guard above)
            // and as candidates it could conflict with.
            List<AlarmEntry> liveList = new ArrayList<>();
            for (AlarmEntry candidate : AlarmSyncManager.loadAlarms(ctx)) {
                if (!candidate.archived) liveList.add(candidate);
            }
            Map<Integer, Set<Integer>> conflictsByEntry =
                    AlarmDatabaseHolder.findConflictingAlarms(liveList);
            // The conflict map is keyed by entry id. For example, if entry 5 maps to {7, 9}, this
            // fire is skipped with the log "conflicts with 7,9". An id with no key or an empty set
            // fires normally.
            Set<Integer> conflicts = conflictsByEntry.get(entryId);
            if (conflicts != null && !conflicts.isEmpty()) {
                DiagLog.warn("AlarmReceiver", "skip fire id=" + alarmId
                        + " — entry " + entryId + " conflicts with "
                        + TextUtils.join(",", conflicts), null);
                // Returns before the one-shot update, snooze cancel and telemetry; a skipped
                // recurring entry is still rearmed here.
                if (recurring) {
                    try {
                        AlarmScheduler.rearmEntry(ctx, entryId);
                    } catch (Throwable t) {
                        ErrorLog.log("rearm failed: ", t.getMessage(), "AlarmReceiver", null);
                    }
                }
                return;
            }
        }

        // One-shot alarms: after the fire, keep the entry disabled or
        // archive it, depending on the keep_fired_oneshots setting.
        if (entryId > 0 && !recurring && entry != null) {
            // An entry counts as a one-shot only if it has a positive oneshotAt and is not
            // archived. The surrounding guard has already excluded recurring fires and missing
            // entries.
            boolean looksLikeOneShot =
                    entry.oneshotAt > 0
                    && !entry.archived;
            if (looksLikeOneShot) {
                SharedPreferences syncPrefsForOneShot =
                        app.alarm.audio.AudioCacheUtils.getDeviceProtectedPrefs(ctx);
                // When the setting has never been written, it defaults to true, so fired one-shots
                // are kept.
                boolean keepFired = syncPrefsForOneShot.getBoolean(
                        "keep_fired_oneshots", true);
                // keepFired chooses which of the two copy$default results is saved. That saved
                // copy, not the original entry, is the one syncEntry pushes below.
                AlarmEntry updated = keepFired
                        ? AlarmEntry.copy$default(entry, 0, null, 0, null, null, false, 0L, 0, null, null, null, 0L, false, null, null, null, null, null, null, null, null, null, 0, null, null, 134217695)
                        : AlarmEntry.copy$default(entry, 0, null, 0, null, null, false, 0L, 0, null, null, null, 0L, true, null, null, null, null, null, null, null, null, null, 0, null, null, 134209535);
                try {
                    AlarmSyncManager.saveAlarm(ctx, updated);
                    // Server calls happen only when the entry has a positive server id. An
                    // archived entry is queued for remote archive by that id, and a kept entry is
                    // synced in full. Entries without a server id are saved locally only.
                    if (!keepFired && entry.serverEntryId > 0) {
                        AlarmSyncManager.enqueueArchive(ctx, entry.serverEntryId);
                    } else if (keepFired && entry.serverEntryId > 0) {
                        // Push the updated entry to the server.
                        AlarmSyncManager.syncEntry(ctx, updated);
                    }
                } catch (Throwable t) {
                    // Save or sync failures are only logged. The info line after this block still
                    // reports the chosen outcome even if the save threw.
                    DiagLog.warn("AlarmReceiver", "post-fire one-shot update failed (keep="
                            + keepFired + ")", t);
                }
                DiagLog.info("AlarmReceiver", "post-fire one-shot entryId="
                        + entryId + " — " + (keepFired ? "kept disabled" : "archived"));
            }
        }

        // Clear the shared notification with the fixed id.
        try {
            NotificationManagerCompat nm =
                    NotificationManagerCompat.from(ctx);
            // Only the shared fixed-id notification is cleared here. The per-alarm notification at
            // alarmId + 100_000 is left in place.
            nm.cancel(100777);
        } catch (Throwable ignored) { }
        try {
            // A fresh (non-snooze) fire supersedes a still-pending
            // snooze of the same set; the set is cancelled either way.
            String setKey = AlarmScheduler.snoozeKey(entryId,
                    ctx, path, Arrays.asList(paths));
            SnoozeRecord pending = null;
            for (SnoozeRecord record : AlarmDatabaseHolder.listSnoozeEntries(ctx)) {
                if (Objects.equals(record.setKey, setKey)) {
                    pending = record;
                    break;
                }
            }
            long pendingUntil = pending != null ? pending.untilMs : 0L;
            // A snoozeCount of 0 marks a fresh fire. The overlap is logged only when a record for
            // the set has an untilMs in the future. For example, with untilMs equal to now plus
            // 300000 and snoozeCount 0, the overlap is logged and closed; with snoozeCount 1
            // nothing is logged, but the set is still cancelled.
            if (snoozeCount == 0 && pendingUntil > System.currentTimeMillis()) {
                SnoozeRecord pendingAgain = null;
                // The snooze list is read again and matched on the same set key to get the source
                // entry id of the superseded record.
                for (SnoozeRecord record : AlarmDatabaseHolder.listSnoozeEntries(ctx)) {
                    if (Objects.equals(record.setKey, setKey)) {
                        pendingAgain = record;
                        break;
                    }
                }
                int pendingEntry = pendingAgain != null ? pendingAgain.fromEntryId : 0;
                DiagLog.warn("AlarmReceiver", "snooze overlapped: set=" + setKey
                        + " fresh fire entry=" + entryId
                        + " supersedes pending snooze (untilWas=" + pendingUntil
                        + " fromEntry=" + pendingEntry + ")", null);
                // Close the superseded snooze's telemetry row.
                if (pendingEntry > 0) {
                    // The superseded snooze's row is closed with the reason "overlapped", but only
                    // when the record names a positive source entry.
                    AlarmSnoozeHelper.recordFinish(ctx, pendingEntry,
                            "overlapped", 0);
                }
            }
            // The cancel runs whether or not an overlap was found. Because the whole block ignores
            // Throwable, a failure in any lookup above silently skips this cancel.
            AlarmScheduler.cancelSnoozeSet(ctx, setKey);
        } catch (Throwable ignored) { }

        // Pre-fire sync: upload the entry when it has no server id yet.
        try {
            if (entryId > 0 && entry != null) {
                // Only entries without a server id (0 or below) are upserted here. Entries that
                // already have one are not synced on this path.
                if (entry.serverEntryId <= 0) {
                    AlarmSyncManager.upsertRemote(ctx, entry);
                }
            }
        } catch (Throwable t) {
            ErrorLog.log("pre-fire sync failed: ", t.getMessage(), "AlarmReceiver", null);
        }

        // Fire telemetry. A non-recurring fire without an entry and with
        // an id below 7000000 counts as a test fire.
        try {
            // A non-positive alarm id is sent as null. For example, alarm 42 with no entry on a
            // non-recurring fire is tagged "test", while alarm 7000001 in the same situation is
            // tagged "alarm".
            AlarmSnoozeHelper.recordFire(ctx, alarmId <= 0 ? null : Long.valueOf(alarmId), entryId,
                    !recurring && entryId <= 0 && alarmId < 7000000 ? "test" : "alarm");
        } catch (Throwable t) {
            ErrorLog.log("telemetry post failed: ", t.getMessage(), "AlarmReceiver", null);
        }

        // Reminder fire-path split. Reminder fires post a notification.
        // Non-pro users stop there (rearming recurring entries); pro users
        // fall through to the normal AlarmAudioService / AlarmActivity
        // pipeline below.
        if (entry != null && entry.entryKind == AlarmKind.REMINDER) {
            try {
                ReminderUtils.postReminderNotification(
                        ctx, entry, alarmId);
            } catch (Throwable t) {
                ErrorLog.log("reminder notif post failed: ", t.getMessage(), "AlarmReceiver", null);
            }

            // The tier is read from the regular "ai_alarm_prefs" file, not from device-protected
            // storage as the fire markers are.
            SharedPreferences p =
                    ctx.getSharedPreferences(
                            "ai_alarm_prefs",
                            Context.MODE_PRIVATE);
            String reminderTier = p.getString(
                    "user_tier",
                    "unsigned");
            if (reminderTier == null)
                reminderTier = "unsigned";
            // Only the exact string "pro" counts. "unsigned", a missing value or any other tier
            // takes the free path.
            boolean isPro = "pro"
                    .equals(reminderTier);

            if (!isPro) {
                // Free fire — the notification alone is the endpoint; no
                // audio pipeline, no AlarmActivity.
                DiagLog.info("AlarmReceiver",
                        "silent reminder fire (tier=free): entry="
                                + entryId);
                // The free path rearms recurring entries itself, because returning here skips the
                // rearm, the activity, the audio service and the library rotation further down.
                if (recurring && entryId > 0) {
                    try {
                        AlarmScheduler.rearmEntry(ctx, entryId);
                    } catch (Throwable t) {
                        ErrorLog.log("rearm failed: ", t.getMessage(), "AlarmReceiver", null);
                    }
                }
                try {
                    // A free reminder fire is closed at once with the reason "confirmed", since
                    // there is no AlarmActivity or service left to record a finish later.
                    AlarmSnoozeHelper.recordFinish(
                            ctx, entryId,
                            "confirmed", 0);
                } catch (Throwable t) {
                    ErrorLog.log("free reminder finish log failed: ", t.getMessage(), "AlarmReceiver", null);
                }
                return;
            }

            // Pro: fall through to the foreground-service + Activity
            // pipeline below.
            DiagLog.info("AlarmReceiver",
                    "Pro reminder fire — notif posted, falling through"
                            + " to voice: entry=" + entryId);
        }

        // Launch the fire Activity.
        Intent activityIntent = new Intent(ctx, AlarmActivity.class)
                .addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_NO_USER_ACTION)
                .putExtra("alarm_id",     alarmId)
                .putExtra("entry_id",     entryId)
                .putExtra("audio_path",   path)
                .putExtra("recurring",    recurring)
                .putExtra("snooze_count", snoozeCount)
                .putExtra("snooze_min",   snoozeMin);
        // The audio_paths extra is added only when there is at least one variant, which mirrors
        // the service intent below.
        if (paths.length > 0) {
            activityIntent.putExtra("audio_paths", paths);
        }

        // The alarm id is used as the request code, so different alarms get separate
        // PendingIntents. FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent for
        // the same id with this fire's values.
        PendingIntent alarmPI = PendingIntent.getActivity(
                ctx, alarmId, activityIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
                        | PendingIntent.FLAG_IMMUTABLE);

        // Content text: the entry's focus, else a snoozed / plain
        // alarm label.
        ErrorReporter.ensureChannel(ctx);
        // The focus is trimmed first, so whitespace-only text counts as empty. For example, "  Gym
        // " shows "Gym", while a blank focus shows "Snoozed alarm" when snoozeCount is 2 and
        // "Alarm" when it is 0.
        String focus = entry != null && entry.focus != null
                ? entry.focus.trim() : null;
        String contentText = (focus != null && !focus.isEmpty())
                ? focus
                : (snoozeCount > 0
                ? "Snoozed alarm"
                : "Alarm");
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(ctx, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_alarm)
                .setContentTitle("AI Alarm")
                .setContentText(contentText)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setVisibility(
                        NotificationCompat
                                .VISIBILITY_PUBLIC)
                .setOngoing(true)
                .setAutoCancel(true)
                .setContentIntent(alarmPI)
                // Full-screen intent: lets the system launch
                // AlarmActivity directly when the notification
                // is posted.
                .setFullScreenIntent(alarmPI, true);

        // The notification is always built, but it is posted only if starting the foreground
        // service fails.
        Notification note = builder.build();

        // Start the service first, then the Activity. If the service
        // fails to start, post the notification instead.
        Intent svcIntent = new Intent(ctx, AlarmAudioService.class)
                .putExtra("alarm_id",   alarmId)
                .putExtra("entry_id",   entryId)
                .putExtra("audio_path", path)
                .putExtra("recurring",  recurring)
                .putExtra("snooze_count", snoozeCount)
                .putExtra("snooze_min",   snoozeMin);
        if (paths.length > 0) {
            svcIntent.putExtra("audio_paths", paths);
        }
        DiagLog.info("AlarmReceiver", "startForegroundService alarmId="
                + alarmId + " entryId=" + entryId);
        // The failure is stored instead of rethrown, so the activity launch below is attempted
        // whatever happens to the service.
        Throwable svcFail = null;
        try {
            ctx.startForegroundService(svcIntent);
        } catch (Throwable t) {
            svcFail = t;
        }
        if (svcFail != null) {
            DiagLog.error("AlarmReceiver", "startForegroundService failed; falling back to plain notification", svcFail);
            try {
                // The fallback notification uses the same alarmId + 100_000 id that the
                // notification-action cases cancel, so dismissing from it clears it.
                NotificationManagerCompat.from(ctx).notify(alarmId + 100_000, note);
            } catch (Throwable ignored) { }
        }

        try {
            // The activity launch runs whether or not the service started. A blocked launch is
            // only logged, which leaves the full-screen notification (if posted) as the remaining
            // way into AlarmActivity.
            ctx.startActivity(activityIntent);
        } catch (Throwable t) {
            ErrorLog.log("startActivity blocked: ", t.getMessage(), "AlarmReceiver", null);
        }

        // Recurring: reschedule next occurrence immediately
        if (recurring && entryId > 0) {
            try {
                AlarmScheduler.rearmEntry(ctx, entryId);
            } catch (Throwable t) {
                ErrorLog.log("rearm failed: ", t.getMessage(), "AlarmReceiver", null);
            }
        } else if (recurring) {
            DiagLog.warn("AlarmReceiver", "recurring fire without entryId — skip rearm", null);
        }

        // A library entry's slot-0 variant rotates once per fire (PoolRotationWorker).
        if (entry != null && "library".equals(entry.audioMode)) {
            // The rotation job uses the shared constraints from AlarmWorkScheduler and receives
            // the entry id as its only input.
            OneTimeWorkRequest.Builder rotation = new OneTimeWorkRequest.Builder(PoolRotationWorker.class);
            rotation.setConstraints(AlarmWorkScheduler.CONSTRAINTS);
            rotation.setInputData(new Data(Collections.singletonMap("entry_id", entryId)));
            // Each entry has its own unique work name, and KEEP discards the new request while one
            // for the same entry is still pending. Repeated fires therefore do not queue more than
            // one rotation job.
            WorkManager.getInstance(ctx).enqueueUniqueWork("pool_rotation_" + entryId, ExistingWorkPolicy.KEEP, rotation.build());
        }
    }

    /**
     * This is the channel id for the fire notification built above.
     */
    private static final String CHANNEL_ID =
            "alarm-fire";
}
