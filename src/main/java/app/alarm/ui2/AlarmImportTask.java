/*
 * Reads a JSON alarm file from a content URI and either imports its alarms or only counts what an
 * import would do, then hands the outcome to the activity on its UI thread. Both modes share the
 * same steps: read the whole stream as UTF-8 text, parse a root object, require version 1, walk
 * the alarms array, reject items whose hhmm is not two digits, a colon and two digits, and skip
 * items that match a stored alarm on time, day mask and one-shot moment. Importing saves and arms
 * each new alarm and enqueues its work pipeline, while previewing saves nothing.
 */
package app.alarm.ui2;

import android.net.Uri;

import app.alarm.audio.AudioCacheUtils;
import com.galradex.aialarm.SettingsDataActivity;
import errors.ErrorReporter;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import resources.Closeables;
import results.Results;
import common.InstallUpdateRunnable;
import streams.ReaderUtils;
import text.StringUtils2;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AlarmImportTask extends Lambda implements Function0 {
   public final int kind;
   public final SettingsDataActivity activity;
   public final Uri uri;

   public AlarmImportTask(SettingsDataActivity activity, Uri uri, int kind) {
      super(0);
      this.kind = kind;
      this.activity = activity;
      this.uri = uri;
   }

   /**
    * Each early failure (unreadable stream, blank text, non-object JSON, wrong version, no alarms
    * array) ends as ImportResult(0, 0, 1), meaning one error with nothing added or skipped;
    * otherwise the three counts come from the loop.
    */
   private Unit importAlarms() {
      SettingsDataActivity activity = this.activity;
      Object read;
      try {
         // A null stream leaves content null, which later takes the empty-payload branch.
         InputStream stream = activity.getContentResolver().openInputStream(this.uri);
         Object content = null;
         try {
            if (stream != null) {
               content = ReaderUtils.readText(new BufferedReader(new InputStreamReader(stream, Charsets.UTF_8), 8192));
            }
         } catch (Throwable e) {
            // Rethrown after closeFinally so the outer catch records it as a failure value instead
            // of letting it escape.
            Closeables.closeFinally(stream, e);
            throw e;
         }
         Closeables.closeFinally(stream, null);
         read = content;
      } catch (Throwable e) {
         read = ErrorReporter.failure(e);
      }

      // A Result.Failure from either the open or the read is treated as no payload.
      String payload = (String) (read instanceof Result.Failure ? null : read);
      ImportResult result;
      if (payload != null && !StringUtils2.isBlank(payload)) {
         Object parsed;
         try {
            parsed = new JSONObject(payload);
         } catch (Throwable e) {
            parsed = ErrorReporter.failure(e);
         }

         // Malformed JSON, or text whose top level is an array, fails the JSONObject constructor
         // and becomes null here.
         JSONObject root = (JSONObject) (parsed instanceof Result.Failure ? null : parsed);
         if (root == null) {
            Object diagLog = DiagLog.INSTANCE;
            DiagLog.warn("AlarmExportImport", "import: not a JSON object", null);
            result = new ImportResult(0, 0, 1);
         } else if (root.optInt("version") != 1) {
            Object diagLog = DiagLog.INSTANCE;
            DiagLog.warn("AlarmExportImport", "import: unsupported version=" + root.optInt("version"), null);
            result = new ImportResult(0, 0, 1);
         } else {
            JSONArray alarms = root.optJSONArray("alarms");
            if (alarms == null) {
               // A missing or non-array alarms field counts as a single error and writes no log
               // line.
               result = new ImportResult(0, 0, 1);
            } else {
               // Loaded once before the loop, so alarms added during this run are not compared
               // against: two identical items in one file are both imported.
               List existing = AlarmSyncManager.loadAlarms(activity);
               int length = alarms.length();
               int errors = 0;
               int added = 0;
               int skipped = 0;

               entries:
               for (int index = 0; index < length; index++) {
                  // A null or non-object element counts as an error and the loop moves on.
                  JSONObject item = alarms.optJSONObject(index);
                  if (item == null) {
                     errors++;
                  } else {
                     // optString gives an empty string when hhmm is absent, which fails the
                     // pattern; only the shape is required, so 07:30 passes and 7:30 fails.
                     String hhmm = item.optString("hhmm");
                     Pattern pattern = Pattern.compile("^\\d{2}:\\d{2}$");
                     if (!pattern.matcher(hhmm).matches()) {
                        errors++;
                     } else {
                        // Both default to 0 when absent and take part in the duplicate match, so a
                        // file that omits them only matches stored alarms whose mask and one-shot
                        // time are also 0.
                        int daysMask = item.optInt("days_mask");
                        long oneshotAt = item.optLong("oneshot_at", 0L);
                        // An alarm with the same time, days and one-shot moment already exists.
                        if (!existing.isEmpty()) {
                           for (Object element : existing) {
                              AlarmEntry present = (AlarmEntry) element;
                              if (Intrinsics.areEqual(present.hhmm, hhmm) && present.daysMask == daysMask && present.oneshotAt == oneshotAt) {
                                 skipped++;
                                 continue entries;
                              }
                           }
                        }

                        // Absent or blank fields fall back to defaults: enabled true, snooze 10,
                        // persona friend, goal wake, audio mode library, and the activity's
                        // preferred language.
                        boolean enabled = item.optBoolean("enabled", true);
                        int snoozeMin = item.optInt("snooze_min", 10);
                        String personaSlug = item.optString("persona_slug");
                        if (StringUtils2.isBlank(personaSlug)) {
                           personaSlug = "friend";
                        }

                        String goalId = item.optString("goal_id");
                        if (StringUtils2.isBlank(goalId)) {
                           goalId = "wake";
                        }

                        String languageCode = item.optString("language_code");
                        if (StringUtils2.isBlank(languageCode)) {
                           languageCode = AudioCacheUtils.getPreferredLanguage(activity);
                        }

                        String audioMode = item.optString("audio_mode");
                        if (StringUtils2.isBlank(audioMode)) {
                           audioMode = "library";
                        }

                        // The device id is taken from this device rather than from the imported
                        // item.
                        String deviceId = AudioCacheUtils.getOrCreateDeviceId(activity);
                        // vibrate_override stays three-state: absent or JSON null gives null,
                        // otherwise the boolean from the file.
                        Boolean vibrateOverride = item.has("vibrate_override") && !item.isNull("vibrate_override")
                              ? Boolean.valueOf(item.optBoolean("vibrate_override")) : null;

                        String musicMode;
                        // music_mode becomes null when absent, JSON null or blank, so only a
                        // non-blank string is kept.
                        if (item.has("music_mode") && !item.isNull("music_mode")) {
                           musicMode = item.optString("music_mode");
                           if (StringUtils2.isBlank(musicMode)) {
                              musicMode = null;
                           }
                        } else {
                           musicMode = null;
                        }

                        // Built with id 0; saveAndArm returns the stored entry, and that entry's
                        // id, not this one's, is used to enqueue the pipeline.
                        AlarmEntry entry = new AlarmEntry(0, hhmm, daysMask, "", "", enabled, 0L, snoozeMin, deviceId, null, personaSlug, null, oneshotAt, false, audioMode, goalId, languageCode, vibrateOverride, musicMode, null, null, null, null, 0, null, null, 133696064);
                        Object saved;
                        try {
                           AlarmEntry stored = AlarmScheduler.saveAndArm(activity, entry);
                           Object workScheduler = AlarmWorkScheduler.CONSTRAINTS;
                           AlarmWorkScheduler.enqueuePipeline(activity, stored.id);
                           // added rises only after both calls return; if enqueuePipeline throws
                           // after saveAndArm has returned, the item is counted as an error, not
                           // as added.
                           saved = added++;
                        } catch (Throwable e) {
                           saved = ErrorReporter.failure(e);
                        }

                        Throwable error = Results.exceptionOrNull(saved);
                        if (error != null) {
                           Object diagLog = DiagLog.INSTANCE;
                           DiagLog.warn("AlarmExportImport", "import: saveAndArm failed: " + error.getMessage(), null);
                           errors++;
                        }
                     }
                  }
               }

               Object diagLog = DiagLog.INSTANCE;
               // Example: five items where one is malformed, one duplicates a stored alarm and
               // three save cleanly give added=3 skipped=1 errors=1.
               DiagLog.info("AlarmExportImport", "import done: added=" + added + " skipped=" + skipped + " errors=" + errors);
               result = new ImportResult(added, skipped, errors);
            }
         }
      } else {
         Object diagLog = DiagLog.INSTANCE;
         DiagLog.warn("AlarmExportImport", "import: empty payload", null);
         result = new ImportResult(0, 0, 1);
      }

      // Delivered through runOnUiThread, so the UI update runs on the main thread whichever thread
      // invoked this task.
      activity.runOnUiThread(new UiUpdateTask(activity, 8, result));
      return Unit.INSTANCE;
   }

   /**
    * Same read, parse and per-item checks as importAlarms, but nothing is saved; any failure
    * before the loop leaves preview null instead of producing an error count.
    */
   private Unit previewImport() {
      SettingsDataActivity activity = this.activity;
      PreviewResult preview = null;
      Object read;
      try {
         InputStream stream = activity.getContentResolver().openInputStream(this.uri);
         Object content = null;
         try {
            if (stream != null) {
               content = ReaderUtils.readText(new BufferedReader(new InputStreamReader(stream, Charsets.UTF_8), 8192));
            }
         } catch (Throwable e) {
            Closeables.closeFinally(stream, e);
            throw e;
         }
         Closeables.closeFinally(stream, null);
         read = content;
      } catch (Throwable e) {
         read = ErrorReporter.failure(e);
      }

      String payload = (String) (read instanceof Result.Failure ? null : read);
      if (payload != null && !StringUtils2.isBlank(payload)) {
         Object parsed;
         try {
            parsed = new JSONObject(payload);
         } catch (Throwable e) {
            parsed = ErrorReporter.failure(e);
         }

         JSONObject root = (JSONObject) (parsed instanceof Result.Failure ? null : parsed);
         if (root != null && root.optInt("version") == 1) {
            JSONArray alarms = root.optJSONArray("alarms");
            if (alarms != null) {
               List existing = AlarmSyncManager.loadAlarms(activity);
               int length = alarms.length();
               int errors = 0;
               int added = 0;
               int skipped = 0;

               entries:
               for (int index = 0; index < length; index++) {
                  JSONObject item = alarms.optJSONObject(index);
                  if (item == null) {
                     errors++;
                  } else {
                     String hhmm = item.optString("hhmm");
                     Pattern pattern = Pattern.compile("^\\d{2}:\\d{2}$");
                     if (!pattern.matcher(hhmm).matches()) {
                        errors++;
                     } else {
                        int daysMask = item.optInt("days_mask");
                        long oneshotAt = item.optLong("oneshot_at", 0L);
                        if (!existing.isEmpty()) {
                           for (Object element : existing) {
                              AlarmEntry present = (AlarmEntry) element;
                              if (Intrinsics.areEqual(present.hhmm, hhmm) && present.daysMask == daysMask && present.oneshotAt == oneshotAt) {
                                 skipped++;
                                 continue entries;
                              }
                           }
                        }

                        // An item that passes the checks is only counted as addable; no entry is
                        // built, so field defaults and save failures play no part in the preview.
                        added++;
                     }
                  }
               }

               // The total is the raw array length, malformed items included: five items with one
               // malformed and one duplicate give PreviewResult(5, 3, 1, 1).
               preview = new PreviewResult(alarms.length(), added, skipped, errors);
            }
         }
      }

      // preview may be null here; the uri is handed to the runnable along with it.
      activity.runOnUiThread(new InstallUpdateRunnable(preview, activity, this.uri, 12));
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke() {
      // Only kind 0 runs a real import; every other kind previews.
      switch (this.kind) {
         case 0:
            return this.importAlarms();
         default:
            return this.previewImport();
      }
   }
}
