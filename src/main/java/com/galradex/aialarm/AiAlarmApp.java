package com.galradex.aialarm;

import android.app.Application;
import android.content.res.Resources;
import android.os.LocaleList;

import appcompat.AppCompatDelegate;

import app.alarm.audio.AudioCacheUtils;

import tasks.BackgroundTask;

import collections.CollectionUtils;

import app.alarm.ui2.AlarmEntry;
import app.alarm.ui2.AlarmSyncManager;
import app.alarm.ui2.AppStartupTask;
import app.alarm.ui2.DiagLog;
import app.alarm.ui2.PrefireGuard;
import app.alarm.ui2.ThemeMode;

import java.util.concurrent.TimeUnit;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;

import app.alarm.ui.AppHelpers;

import pool.PoolPrefireScheduler;

import app.alarm.prefetch.PrefetchQueue;
import app.alarm.prefetch.PrefetchWorker;

import prefs.PreferenceStore;

import api.ApiClient;

import app.entitlement.EntitlementStore;
import scheduling.WorkManagerProvider;

import text.StringUtils2;

import app.alarm.AlarmAppHelpers;


/**
 * Application entry point. Runs process-wide start-up steps; each step is
 * isolated so that a failure is logged and the remaining steps still run.
 */
public final class AiAlarmApp extends Application {

    /**
     * Order matters: logging comes up first, then theme and locale before any Activity exists,
     * then background scheduling. Each step is wrapped on its own, so one failure never skips the
     * rest.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // Must run before any step below, since every catch block reports through DiagLog.warn.
        DiagLog.init(this);
        DiagLog.info("AiAlarmApp", "onCreate");

        // ── ThemeMode re-application ────────────────────────────────────
        // Applies the persisted theme as the default night mode before any
        // Activity is created.
        try {
            android.content.SharedPreferences prefs = getSharedPreferences("ai_alarm_prefs", 0);
            // Stored value defaults to 2; an out-of-range index falls back to DARK.
            int storedValue = prefs.getInt("theme_mode", 2);
            int idx = storedValue;
            // Valid indexes are 0..lastIndex of ENTRIES. For example, with three entries a stored
            // 3 or -1 falls back to DARK instead of throwing.
            ThemeMode mode = (idx >= 0 && idx <= CollectionUtils.lastIndex(ThemeMode.ENTRIES))
                    ? (ThemeMode) ThemeMode.ENTRIES.get(idx)
                    : ThemeMode.DARK;
            // Ordinal 0 follows the system and 1 forces light. Every other ordinal forces night,
            // so a new ThemeMode entry added later would also map to night.
            int ordinal = mode.ordinal();
            int startupMode;
            if (ordinal == 0) {
                startupMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
            } else if (ordinal == 1) {
                startupMode = AppCompatDelegate.MODE_NIGHT_NO;
            } else {
                startupMode = AppCompatDelegate.MODE_NIGHT_YES;
            }
            AppCompatDelegate.setDefaultNightMode(startupMode);
        } catch (Throwable t) {
            DiagLog.warn("AiAlarmApp", "applyPersistedTheme failed: " + t.getMessage(), null);
        }

        // Language bootstrap: PreferenceStore.language is in-memory and null
        // on a fresh process, so seed it from the device locale.
        if (PreferenceStore.language == null) {
            // Resources.getSystem() reports the device configuration, not the app's overridden
            // locale. An empty locale list falls back to "en".
            LocaleList deviceLocales = Resources.getSystem().getConfiguration().getLocales();
            String deviceLang = deviceLocales.isEmpty()
                    ? "en"
                    : deviceLocales.get(0).getLanguage();
            // Seeded only when null, so a language already set in this process is never
            // overwritten.
            PreferenceStore.language = deviceLang;
        }

        // Apply the chosen language before any Activity is created.
        try {
            AppHelpers.applyLocale(this);
        } catch (Throwable t) {
            DiagLog.warn("AiAlarmApp", "AppLocale.apply failed: " + t.getMessage(), null);
        }

        // Schedule the prefire pool warm.
        try {
            PoolPrefireScheduler.schedule(this);
        } catch (Throwable t) {
            DiagLog.warn("AiAlarmApp", "PoolPrefireWorker.schedule failed: " + t.getMessage(), null);
        }

        // Arm the prefire safety net.
        try {
            PrefireGuard.schedule(this);
        } catch (Throwable t) {
            DiagLog.warn("AiAlarmApp", "PrefireGuard.schedule failed: " + t.getMessage(), null);
        }

        // ── Daily free-rotation worker ─────────────────────────────────────
        // Registers a unique periodic work item on a 24h cadence.
        try {
            // The fixed unique name ties the request made on every launch to one WorkManager item.
            PeriodicWorkRequest freeRotationReq =
                    new PeriodicWorkRequest.Builder(FreeDailyRotationWorker.class, 24L, TimeUnit.HOURS).build();
            WorkManagerProvider.getInstance(this).enqueueUniquePeriodicWork(
                    "free_daily_rotation_worker_v1",
                    ExistingPeriodicWorkPolicy.KEEP,
                    freeRotationReq);
            DiagLog.info("FreeDailyRotation", "schedule: daily rotation worker registered (24h)");
        } catch (Throwable t) {
            DiagLog.warn("AiAlarmApp",
                "FreeDailyRotationWorker.schedule failed: "
                + t.getMessage(), null);
        }

        // ── Kick the prefetch worker if the queue is non-empty ──────────
        try {
            // The worker is started only when entries are pending, so an empty queue costs no job.
            if (PrefetchQueue.INSTANCE.hasPending(this)) {
                PrefetchWorker.start(this);
            }
        } catch (Throwable t) {
            DiagLog.warn("AiAlarmApp", "PrefetchWorker.start failed: " + t.getMessage(), null);
        }

        // ── UNSIGNED: keep everything on English ────────────────────────
        // Pins the persona language to 'en' and hands the first alarm with a
        // non-blank, non-'en' language to a background conversion task.
        // Does nothing for signed users.
        try {
            boolean isUnsigned = EntitlementStore.capabilities(this).isUnsigned();
            if (isUnsigned) {
                String pref = AudioCacheUtils.getPreferredLanguage(this);
                // Writes only when the value differs, so an already-pinned preference causes no
                // write on each launch.
                if (!pref.equals("en")) {
                    AudioCacheUtils.getPrefs(this).edit()
                        .putString("persona_language", "en").apply();
                    DiagLog.info("AiAlarmApp", "Unsigned: pinned personaLanguage to 'en'");
                }

                // Only the first non-EN alarm is handled per launch.
                java.util.List<AlarmEntry> alarms = AlarmSyncManager.loadAlarms(this);
                AlarmEntry nonEnAlarm = null;
                // A null or blank code counts as English. The loop stops at the first other code,
                // so at most one conversion task is spawned per launch.
                for (AlarmEntry a : alarms) {
                    String lc = a.languageCode;
                    boolean isNonEn = !StringUtils2.isNullOrBlank(lc) && !"en".equals(lc);
                    if (isNonEn) { nonEnAlarm = a; break; }
                }
                if (nonEnAlarm != null) {
                    String oldLang = nonEnAlarm.languageCode;
                    if (oldLang != null) {
                        ApiClient.runInBackground("unsigned-en-convert", new BackgroundTask(this, this, oldLang));
                    }
                }
            }
        } catch (Throwable t) {
            DiagLog.warn("AiAlarmApp", "EN-pin failed: " + t.getMessage(), null);
        }

        // ── Reconcile alarm languages in the background ─────────────────
        try {
            // Runs on a background task so onCreate does not wait for alarm loading.
            ApiClient.runInBackground("lang-reconcile", new AppStartupTask(this, this));
        } catch (Throwable t) {
            DiagLog.warn("AiAlarmApp", "language reconcile spawn failed: " + t.getMessage(), null);
        }

        // ── Default-slot prefetch warm ───────────────────────────────────
        try {
            AlarmAppHelpers.prefetchDefaultSlot(this);
        } catch (Throwable t) {
            DiagLog.warn("AiAlarmApp", "DefaultSlotPrefetch.warm failed: " + t.getMessage(), null);
        }

        // ── Auto-upload prior-session diag logs (startup sweep) ──────────
        ApiClient.runInBackground("diag-auto-upload-sweep",
            new AppStartupTask(this));
    }
}
