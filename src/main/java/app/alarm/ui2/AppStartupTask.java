/*
 * Runs one of two startup jobs for the application, chosen by which constructor built the task.
 * The language job calls repairVoiceLanguage and only logs a failure. The salvage job works in
 * order: upload the diagnostic log if a crash marker is pending, find scheduled fires more than
 * five minutes overdue and clear them after one upload attempt, then re-save legacy-mode alarms
 * with goal and language filled in and re-enqueue their work pipeline. Its preference files are
 * read from device-protected storage when that context can be created, otherwise from the plain
 * app context.
 */
package app.alarm.ui2;

import android.content.Context;
import android.content.SharedPreferences;

import app.alarm.AlarmAppHelpers;
import collections.CollectionJoiner;
import collections.CollectionSizes;
import com.galradex.aialarm.AiAlarmApp;
import diagnostics.CrashUploader;
import errors.ErrorReporter;
import kotlin.Pair;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import logging.ErrorLog;
import results.Results;
import text.StringUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class AppStartupTask extends Lambda implements Function0 {
   public final int kind;
   public final AiAlarmApp app;

   /**
    * This constructor selects crash salvage (kind 1).
    */
   public AppStartupTask(AiAlarmApp app) {
      super(0);
      this.kind = 1;
      this.app = app;
   }

   /**
    * This constructor selects language reconciliation (kind 0); owner is not kept.
    */
   public AppStartupTask(AiAlarmApp owner, AiAlarmApp app) {
      super(0);
      this.kind = 0;
      this.app = app;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return this.reconcileLanguage();
         default:
            return this.crashSalvage();
      }
   }

   private Unit crashSalvage() {
      Context context = this.app;
      Object deviceContext;
      try {
         // Device-protected storage is tried first; if creating it throws, the plain app context
         // is used, as in each lookup below.
         deviceContext = context.createDeviceProtectedStorageContext();
      } catch (Throwable e) {
         deviceContext = ErrorReporter.failure(e);
      }

      Context markerContext = (Context) (deviceContext instanceof Result.Failure ? null : deviceContext);
      int migrated = 0;
      // The marker flag defaults to false, so with no marker stored nothing is uploaded.
      if ((markerContext == null ? context : markerContext).getSharedPreferences("ai_alarm_crash_marker", 0).getBoolean("pending_upload", false)) {
         Object diagLog = DiagLog.INSTANCE;
         DiagLog.info("AiAlarmApp", "crash marker pending \u2014 uploading diag.log");
         Object uploaded;
         try {
            uploaded = CrashUploader.upload(context);
         } catch (Throwable e) {
            uploaded = ErrorReporter.failure(e);
         }

         // The flag is cleared only when the upload returns true; a false result or a throw leaves
         // it set for the next start.
         if ((Boolean) (uploaded instanceof Result.Failure ? Boolean.FALSE : uploaded)) {
            Object clearContext;
            try {
               clearContext = context.createDeviceProtectedStorageContext();
            } catch (Throwable e) {
               clearContext = ErrorReporter.failure(e);
            }

            Context prefsContext = (Context) (clearContext instanceof Result.Failure ? null : clearContext);
            (prefsContext == null ? context : prefsContext).getSharedPreferences("ai_alarm_crash_marker", 0).edit().remove("pending_upload").apply();
         }
      }

      // now is read once so every entry is compared against the same instant.
      long now = System.currentTimeMillis();
      ArrayList stale = new ArrayList<>();
      Object firesContext;
      try {
         firesContext = context.createDeviceProtectedStorageContext();
      } catch (Throwable e) {
         firesContext = ErrorReporter.failure(e);
      }

      Context schedulesContext = (Context) (firesContext instanceof Result.Failure ? null : firesContext);
      SharedPreferences scheduledFires = (schedulesContext == null ? context : schedulesContext).getSharedPreferences("ai_alarm_scheduled_fires", 0);
      Map all = scheduledFires.getAll();
      // Schedules whose fire time passed more than five minutes ago count as missed.
      for (Map.Entry entry : (Set<Map.Entry>) all.entrySet()) {
         String key = (String) entry.getKey();
         Object value = entry.getValue();
         // Only Long values count. Example: a fire time of 1,000,000 is stale at now 1,300,001 but
         // not at 1,300,000.
         if (value instanceof Long && now > ((Number) value).longValue() + 300000L) {
            try {
               // Keys are parsed as integer ids; a key that fails to parse is left out of the
               // stale list.
               Integer id = Integer.parseInt(key);
               stale.add(new Pair(id, value));
            } catch (Throwable e) {
               ErrorReporter.failure(e);
            }
         }
      }

      if (!stale.isEmpty()) {
         Object diagLog = DiagLog.INSTANCE;
         DiagLog.warn("AiAlarmApp", "missed-alarm detector: " + stale.size() + " stale schedule(s) " + CollectionJoiner.joinToString(stale, null, "[", "]", AppLambdas.STALE_ENTRY_LABEL, 25), null);
         Object uploaded;
         try {
            // Upload is attempted once for all stale entries, before their keys are removed.
            uploaded = CrashUploader.upload(context);
         } catch (Throwable e) {
            uploaded = ErrorReporter.failure(e);
         }

         boolean uploadOk = (Boolean) (uploaded instanceof Result.Failure ? Boolean.FALSE : uploaded);
         ArrayList staleIds = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(stale));
         for (Pair pair : (ArrayList<Pair>) stale) {
            staleIds.add(Integer.valueOf(((Number) pair.getFirst()).intValue()));
         }

         if (!staleIds.isEmpty()) {
            Object editContext;
            try {
               editContext = context.createDeviceProtectedStorageContext();
            } catch (Throwable e) {
               editContext = ErrorReporter.failure(e);
            }

            Context prefsContext = (Context) (editContext instanceof Result.Failure ? null : editContext);
            // Stale keys are removed whether or not the upload succeeded, so the same missed fire
            // is not reported again on the next start.
            SharedPreferences schedules = (prefsContext == null ? context : prefsContext).getSharedPreferences("ai_alarm_scheduled_fires", 0);
            SharedPreferences.Editor editor = schedules.edit();
            for (Number id : (ArrayList<Number>) staleIds) {
               editor.remove(String.valueOf(id.intValue()));
            }

            editor.apply();
         }

         if (!uploadOk) {
            Object diagLogInstance = DiagLog.INSTANCE;
            DiagLog.warn("AiAlarmApp", "missed-alarm upload failed; markers cleared anyway", null);
         }
      }

      String language = Locale.getDefault().getLanguage();
      // Locale language can be empty; then en is the fallback for alarms lacking a language code.
      String fallbackLanguage = StringUtils2.isBlank(language) ? "en" : language;
      for (AlarmEntry alarm : (List<AlarmEntry>) AlarmSyncManager.loadAlarms(context)) {
         // Only non-archived legacy alarms with a non-blank persona are re-saved.
         if (Intrinsics.areEqual(alarm.audioMode, "legacy") && !StringUtils2.isBlank(alarm.personaSlug) && !alarm.archived) {
            String goalId = alarm.goalId;
            if (StringUtils2.isBlank(goalId)) {
               goalId = "wake";
            }

            String languageCode = alarm.languageCode;
            AlarmEntry migratedEntry = AlarmEntry.copy$default(alarm, 0, null, 0, null, null, false, 0L, 0, null, null, null, 0L, false, goalId, StringUtils2.isBlank(languageCode) ? fallbackLanguage : languageCode, null, null, null, null, null, null, null, 0, null, null, 134103039);
            Object enqueued;
            try {
               AlarmSyncManager.saveAlarm(context, migratedEntry);
               Object workScheduler = AlarmWorkScheduler.CONSTRAINTS;
               enqueued = AlarmWorkScheduler.enqueuePipeline(context, migratedEntry.id);
            } catch (Throwable e) {
               enqueued = ErrorReporter.failure(e);
            }

            // migrated counts entries whose save and enqueue both returned; a throw from either is
            // logged with the alarm id instead.
            if (!(enqueued instanceof Result.Failure)) {
               migrated++;
            }

            Throwable error = Results.exceptionOrNull(enqueued);
            if (error != null) {
               Object diagLog = DiagLog.INSTANCE;
               DiagLog.warn("AiAlarmApp", "migrate entry " + alarm.id + " failed", error);
            }
         }
      }

      if (migrated > 0) {
         Object diagLog = DiagLog.INSTANCE;
         DiagLog.info("AiAlarmApp", "migrated " + migrated + " legacy alarm(s) to library mode; ensure pipeline enqueued");
      }

      return Unit.INSTANCE;
   }

   private Unit reconcileLanguage() {
      Context context = this.app;
      Object outcome;
      try {
         // A failure here is logged with its message and swallowed, so the task still returns
         // normally.
         AlarmAppHelpers.repairVoiceLanguage(context);
         outcome = Unit.INSTANCE;
      } catch (Throwable e) {
         outcome = ErrorReporter.failure(e);
      }

      Throwable error = Results.exceptionOrNull(outcome);
      if (error != null) {
         Object diagLog = DiagLog.INSTANCE;
         ErrorLog.log("language reconcile failed: ", error.getMessage(), "AiAlarmApp", null);
      }

      return Unit.INSTANCE;
   }
}
