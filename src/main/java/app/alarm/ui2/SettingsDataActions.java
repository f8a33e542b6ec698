/*
 * Runs one settings-screen action, chosen by the code fixed at construction, each time d() is
 * called. Code 0 checks notification permission and posts the result to the UI thread. Code 1
 * exports non-archived alarms, using a picker when there are several. Code 2 opens a confirmation
 * sheet. Code 3 opens alarm history. Code 4 shares a copy of the diagnostic log. Any other code
 * shows a toast and runs code 0 on a data-diag-upload background task. Every branch returns Unit.
 */
package app.alarm.ui2;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import app.collections.IterableUtils;
import app.collections.Sizes;
import app.io.FileUtils;
import app.alarm.AlarmAppHelpers;
import app.playback.DispatchRunnable;
import app.alarm.async.Format;
import api.ApiClient;

import com.galradex.aialarm.SettingsAlarmHistoryActivity;
import com.galradex.aialarm.SettingsDataActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class SettingsDataActions extends i6.i_2 implements h6.a_2 {

    public final int action;

    public final SettingsDataActivity activity;

    public SettingsDataActions(SettingsDataActivity settingsDataActivity, int action) {
        super(0);
        this.action = action;
        this.activity = settingsDataActivity;
    }

    @Override
    public final Object d() {
        SettingsDataActivity settingsDataActivity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (this.action) {
            case 0: {
                boolean granted = AlarmAppHelpers.hasNotificationPermission(settingsDataActivity);
                // The permission check runs on the calling thread, which is a background one on
                // the default path; only DispatchRunnable code 3 runs on the UI thread, with the
                // result.
                settingsDataActivity.runOnUiThread(new DispatchRunnable(granted, settingsDataActivity, 3));
                return unit;
            }
            case 1: {
                // Archived alarms are filtered out, so they never appear in the export.
                Iterable alarms = AlarmSyncManager.loadAlarms(settingsDataActivity);
                ArrayList visible = new ArrayList<>();
                for (Object o : alarms) {
                    if (!((AlarmEntry) o).archived) {
                        visible.add(o);
                    }
                }
                // With no visible alarms only a toast appears; with exactly one, it is exported
                // directly without a picker.
                if (visible.isEmpty()) {
                    Toast.makeText(settingsDataActivity, 2131886131, 0).show();
                } else if (visible.size() == 1) {
                    settingsDataActivity.exportData(ApiClient.setOf(((AlarmEntry) visible.get(0)).id));
                } else {
                    // One picker row per visible alarm, in the order loadAlarms returned them.
                    ArrayList entries = new ArrayList<>(Sizes.sizeOrDefault(visible));
                    for (AlarmEntry alarm : (ArrayList<AlarmEntry>) visible) {
                        // A blank slug falls back to friend, then the first letter is upper-cased;
                        // for example, luna becomes Luna.
                        String name = alarm.personaSlug;
                        if (StringsKt.isBlank(name)) {
                            name = "friend";
                        }
                        if (name.length() > 0) {
                            char first = Character.toUpperCase(name.charAt(0));
                            String rest = name.substring(1);
                            name = first + rest;
                        }
                        String repeat;
                        // A set date marks a one-off alarm, which gets the same label as
                        // daysMask 0.
                        if (alarm.oneshotAt > 0L) {
                            repeat = settingsDataActivity.getString(2131886962);
                        } else {
                            // Bit mask of repeat days: 0 once, 127 every day, 31 weekdays, 96 weekend.
                            int days = alarm.daysMask;
                            if (days == 0) {
                                repeat = settingsDataActivity.getString(2131886962);
                            } else if (days == 127) {
                                repeat = settingsDataActivity.getString(2131886960);
                            } else if (days == 31) {
                                repeat = settingsDataActivity.getString(2131886961);
                            } else if (days == 96) {
                                repeat = settingsDataActivity.getString(2131886966);
                            } else {
                                // The fallback lists the name for each set bit, bit 0 first,
                                // joined by spaces. For example, mask 5 (bits 0 and 2) gives the
                                // first and third entries of dayIds.
                                ArrayList dayNames = new ArrayList<>();
                                Integer[] dayIds = {2131886273, 2131886277, 2131886278, 2131886276, 2131886272,
                                        2131886274, 2131886275};
                                for (int day = 0; day < 7; day++) {
                                    if ((days >> day & 1) == 1) {
                                        dayNames.add(settingsDataActivity.getString(dayIds[day].intValue()));
                                    }
                                }
                                repeat = IterableUtils.joinToString(dayNames, " ", null, null, null, 62);
                            }
                        }
                        StringBuilder builder = new StringBuilder();
                        // The label reads time, repeat text and name, separated by middle dots.
                        Format.appendAll(builder, alarm.hhmm, " \u00b7 ", repeat, " \u00b7 ");
                        String label = builder.append(name).toString();
                        // The id as a string is the row's value, and it matches the strings in the
                        // preselected set built below.
                        String value = String.valueOf(alarm.id);
                        entries.add(new PickerItem(label, value));
                    }
                    ArrayList ids = new ArrayList<>(Sizes.sizeOrDefault(visible));
                    for (AlarmEntry alarm : (ArrayList<AlarmEntry>) visible) {
                        ids.add(String.valueOf(alarm.id));
                    }
                    // Every visible alarm starts selected, so the default export covers them all.
                    Set selected = IterableUtils.toSet(ids);
                    FragmentManager fragmentManager = settingsDataActivity.getSupportFragmentManager();
                    String title = settingsDataActivity.getString(2131886135);
                    SettingsPickCallback callback = new SettingsPickCallback(settingsDataActivity, 0);
                    // The fields are set directly before show, and data_export_picker is the tag
                    // the dialog is registered under.
                    MultiChoiceFragment dialog = new MultiChoiceFragment();
                    dialog.title = title;
                    dialog.items = entries;
                    dialog.selectedValues.addAll(selected);
                    dialog.callback = callback;
                    dialog.show(fragmentManager, "data_export_picker");
                }
                return unit;
            }
            case 2: {
                String title = settingsDataActivity.getString(2131886147);
                String message = settingsDataActivity.getString(2131886138);
                String confirm = settingsDataActivity.getString(2131886141);
                // Case 2 only opens a confirmation dialog. The action itself is passed in as
                // SettingsPickCallback code 1.
                AlarmSyncManager.showConfirmSheet(settingsDataActivity, title, message, confirm, null, null, null, null, null,
                        new SettingsPickCallback(settingsDataActivity, 1), 1008);
                return unit;
            }
            case 3:
                settingsDataActivity.startActivity(new Intent(settingsDataActivity, (Class<?>) SettingsAlarmHistoryActivity.class));
                return unit;
            case 4: {
                File logFile = DiagLog.logFile(settingsDataActivity);
                // A missing or empty log shows a toast instead of opening the share sheet.
                if (logFile.exists() && logFile.length() != 0L) {
                    Object result;
                    try {
                        // The log is copied into cache/diag under a timestamped name, so the
                        // shared file is a copy and not the live log.
                        File cacheDir = settingsDataActivity.getCacheDir();
                        File diagDir = new File(cacheDir, "diag");
                        diagDir.mkdirs();
                        String fileName = "aialarm-diag-" + System.currentTimeMillis() + ".log";
                        File copy = new File(diagDir, fileName);
                        FileUtils.copy(logFile, copy, true);
                        // getUriForFile throws IllegalArgumentException when the copy lies outside
                        // the provider's configured paths; the catch below turns that into a
                        // toast.
                        Uri uri = FileProvider.getUriForFile(settingsDataActivity,
                                settingsDataActivity.getPackageName() + ".fileprovider", copy);
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.STREAM", uri);
                        intent.putExtra("android.intent.extra.SUBJECT", settingsDataActivity.getString(2131886989));
                        // 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen app read the
                        // content URI.
                        intent.addFlags(1);
                        settingsDataActivity.startActivity(Intent.createChooser(intent, settingsDataActivity.getString(2131886988)));
                        result = unit;
                    } catch (Throwable th) {
                        result = ResultKt.createFailure(th);
                    }
                    // A failure while copying, building the URI or starting the chooser ends up
                    // here.
                    Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                    if (error != null) {
                        // A null message becomes empty text in the formatted toast.
                        String message = error.getMessage();
                        Toast.makeText(settingsDataActivity,
                                settingsDataActivity.getString(2131886984, message == null ? "" : message), 0).show();
                    }
                } else {
                    Toast.makeText(settingsDataActivity, 2131886983, 0).show();
                }
                return unit;
            }
            default:
                Toast.makeText(settingsDataActivity, 2131886986, 0).show();
                // The toast appears at once, while the permission check runs later on the
                // background thread.
                ApiClient.runInBackground("data-diag-upload", new SettingsDataActions(settingsDataActivity, 0));
                return unit;
        }
    }
}
