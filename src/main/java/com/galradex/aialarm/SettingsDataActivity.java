/*
 * Offers five export actions as rows: all data, alarms, reminders, analog and digital. Each row is
 * wired through a DelegatingClickListener to a SettingsDataActions with a code from 1 to 5.
 * exportData writes the chosen scope to a JSON file and shares it as a FileProvider content URI
 * through a chooser. It reports success or failure with a toast. An activity-result launcher is
 * registered when the activity is constructed, and its results go to a CallbackDispatcher.
 */
package com.galradex.aialarm;

import A1.Q_2;

import T5.i_2;
import T5.m_2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;

import app.magic.util.MagicHelpers;

import java.io.File;
import java.util.Set;

import app.ui.callbacks.CallbackDispatcher;

import app.alarm.ui2.DelegatingClickListener;
import app.alarm.ui2.DiagLog;
import app.alarm.ui2.SettingsDataActions;
import app.alarm.ui2.BaseSwipeBackActivity;

public final class SettingsDataActivity extends BaseSwipeBackActivity {
    public static final int NO_FLAGS = 0;

    @Override
    public final int getContentLayoutId() { return R.layout.activity_settings_data; }
    @Override
    public final int getTitleResId() { return R.string.settings_data_title; }

    @Override
    public final void setupViews() {
        setupRow(R.id.rowExportAll,   getString(R.string.data_export_all_title), getString(R.string.data_export_all_desc),
                new SettingsDataActions(this, 1));
        setupRow(R.id.rowExportAlarm, getString(R.string.data_export_alarm_title), getString(R.string.data_export_alarm_desc),
                new SettingsDataActions(this, 2));
        setupRow(R.id.rowExportReminder, getString(R.string.data_export_reminder_title), getString(R.string.data_export_reminder_desc),
                new SettingsDataActions(this, 3));
        setupRow(R.id.rowExportAnalog, getString(R.string.data_export_analog_title), getString(R.string.data_export_analog_desc),
                new SettingsDataActions(this, 4));
        setupRow(R.id.rowExportDigital, getString(R.string.data_export_digital_title), getString(R.string.data_export_digital_desc),
                new SettingsDataActions(this, 5));
    }

    /**
     * Each row must contain itemTitle and itemDescription text views. The click is forwarded to
     * the given action with the fixed code 2.
     */
    public final void setupRow(int id, String title, String desc, h6.a_2 action) {
        View row = findViewById(id);
        ((TextView) row.findViewById(R.id.itemTitle)).setText(title);
        ((TextView) row.findViewById(R.id.itemDescription)).setText(desc);
        row.setOnClickListener(new DelegatingClickListener(action, 2));
    }

    /**
     * Registering in a field initializer runs during construction, which meets the AndroidX rule
     * that launchers are registered before the activity is started.
     */
    public final ActivityResultLauncher exportLauncher =
        registerForActivityResult(new Q_2(2), new CallbackDispatcher(6, this));

    public final void exportData(Set<?> scope) {
        Object result;
        try {
            // Any failure from writing the file through starting the chooser lands in the catch
            // below.
            File jsonFile = MagicHelpers.exportAlarmsToFile(this, scope);

            // Share via ACTION_SEND (user picks app)
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", jsonFile);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("application/json");
            // The URI uses the package name plus .fileprovider as its authority, which must match
            // the provider declared for the app; otherwise getUriForFile throws
            // IllegalArgumentException.
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.export_share_subject));
            // Grants the receiving app read access to the content URI; without it the target could
            // not open the file.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            Intent chooser = Intent.createChooser(shareIntent, getString(R.string.export_share_chooser));
            startActivity(chooser);

            // Shown as soon as the chooser is launched, not once a target app has the file. The
            // number is the size of scope, so a scope of 2 entries reports 2.
            Toast.makeText(this, getString(R.string.export_done, scope.size()), Toast.LENGTH_SHORT).show();
            result = m_2.a;
        } catch (Throwable exportErr) {
            result = k6.a_2.m(exportErr);
        }
        // Both paths leave a value in result. The error is logged and shown only when i_2.a
        // returns a non-null Throwable.
        Throwable exportError = i_2.a(result);
        if (exportError != null) {
            DiagLog.warn("DataBackup", "export failed: " + exportError.getMessage(), null);
            String msg = exportError.getMessage();
            // A null message becomes an empty string, so the toast never shows "null".
            Toast.makeText(this, getString(R.string.export_failed, msg != null ? msg : ""), Toast.LENGTH_SHORT).show();
        }
    }
}
