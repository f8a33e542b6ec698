package common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.net.Uri;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import api.ApiClient;

import app.alarm.audio.AudioCacheUtils;
import app.alarm.ui2.AlarmEntry;
import app.alarm.ui2.AlarmImportTask;
import app.alarm.ui2.AlarmScheduler;
import app.alarm.ui2.MagicRecorder;
import app.alarm.ui2.MagicReminderBaker;
import app.alarm.ui2.NativeSettingsPermissionHandler;
import app.alarm.ui2.PreviewResult;
import app.alarm.ui2.ProfileLoadTask;

import com.galradex.aialarm.NativeSettingsActivity;
import com.galradex.aialarm.R;
import com.galradex.aialarm.SettingsDataActivity;
import com.galradex.aialarm.SettingsProfileActivity;

import core.VersionInfo;

import java.time.OffsetDateTime;

import kotlin.Result;
import kotlin.jvm.functions.Function2;

import model.AlarmKind;

import org.json.JSONObject;

import work.WorkManagerProvider;

/**
 * Merged runnable over three values. 7 cancels a unique work name (inside a WorkManager
 * transaction), 8 saves a voice-parsed reminder, 11 ends a pull-to-refresh update check, 12 offers
 * an import after its preview, 13 ends an account deletion.
 */
public final class InstallUpdateRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public InstallUpdateRunnable(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 7:
                ((WorkManagerProvider) this.third).cancelUniqueWork((String) this.second);
                return;
            case 8: {
                // intent = {text, at_iso, hhmm}: a one-shot reminder with the default reminder
                // persona, voiced in the background; the recorder then reports success.
                MagicRecorder session = (MagicRecorder) this.first;
                JSONObject intent = (JSONObject) this.second;
                Activity activity = session.activity;
                String text = intent.optString("text");
                String persona = AudioCacheUtils.getPrefs(activity).getString("default_reminder_persona_slug", "friend");
                String lang = AudioCacheUtils.voiceLanguage(activity);
                long at = OffsetDateTime.parse(intent.optString("at_iso")).toInstant().toEpochMilli();
                AlarmScheduler.saveAndArm(activity, new AlarmEntry(0, intent.optString("hhmm"), 0, "", "", true, 0L, 10, "",
                        "", persona, null, at, false, "library", "", lang, null, null, null, AlarmKind.REMINDER, null,
                        null, 0, text, "", 2048));
                ApiClient.runInBackground("magic-reminder-bake", new MagicReminderBaker(activity, persona, lang, text, 0));
                session.recording = false;
                session.resetState();
                String ack = (String) this.third;
                if (session.listener != null) {
                    ((Function2) session.listener).invoke(Boolean.TRUE, ack.isEmpty() ? text : ack);
                }
                return;
            }
            case 11: {
                ((SwipeRefreshLayout) this.first).setRefreshing(false);
                // A failed check reads as "no newer version", as on About.
                boolean newer = this.second instanceof VersionInfo && ((VersionInfo) this.second).newer;
                new NativeSettingsPermissionHandler((NativeSettingsActivity) this.third, 1).c(newer);
                return;
            }
            case 12: {
                PreviewResult preview = (PreviewResult) this.first;
                SettingsDataActivity activity = (SettingsDataActivity) this.second;
                Uri uri = (Uri) this.third;
                // With nothing to add, the preview is the result; otherwise the import is confirmed.
                // A null preview (unreadable, not JSON, wrong version, no "alarms") counts as one error.
                if (preview == null || preview.wouldAdd == 0) {
                    Toast.makeText(activity, activity.getString(R.string.data_import_result, 0,
                            preview == null ? 0 : preview.wouldSkip, preview == null ? 1 : preview.errors), Toast.LENGTH_LONG).show();
                    return;
                }
                new AlertDialog.Builder(activity).setTitle(R.string.data_import_title).setMessage(R.string.data_import_body)
                        .setNegativeButton(android.R.string.cancel, null)
                        .setPositiveButton(android.R.string.ok, (d, w) ->
                                ApiClient.runInBackground("alarm-import", new AlarmImportTask(activity, uri, 0)))
                        .show();
                return;
            }
            default: {
                ((Dialog) this.first).dismiss();
                SettingsProfileActivity activity = (SettingsProfileActivity) this.third;
                if (this.second instanceof Result.Failure) {
                    String message = ((Result.Failure) this.second).exception.getMessage();
                    Toast.makeText(activity, message != null ? message : "", Toast.LENGTH_LONG).show();
                } else {
                    // The account is gone: the local sign-out runs and Welcome opens.
                    ApiClient.runInBackground("account-delete-signout", new ProfileLoadTask(activity, 1));
                }
                return;
            }
        }
    }
}
