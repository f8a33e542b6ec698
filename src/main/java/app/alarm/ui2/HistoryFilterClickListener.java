/*
 * Serves five buttons on the alarm history screen from one class, and action chooses the behavior.
 * Values 0, 1 and 2 select the ALL, ALARMS and REMINDERS filter, 3 steps back a page, and any
 * other value steps forward. Every branch works on the activity's currentFilter, currentPage and
 * totalPages and reloads through loadHistory, so the activity owns all filter and paging state.
 */
package app.alarm.ui2;

import android.view.View;

import com.galradex.aialarm.SettingsAlarmHistoryActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryFilterClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. Every value above 3 behaves as the next-page button.
     */
    public final int action;
    public final SettingsAlarmHistoryActivity activity;

    public HistoryFilterClickListener(SettingsAlarmHistoryActivity settingsAlarmHistoryActivity, int action) {
        this.action = action;
        this.activity = settingsAlarmHistoryActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingsAlarmHistoryActivity settingsAlarmHistoryActivity = this.activity;
        // Each branch repeats the null check on the activity, so a null activity fails only when
        // clicked, not at construction.
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(settingsAlarmHistoryActivity, "this$0");
                ReminderScope reminderScope = ReminderScope.ALL;
                // Tapping the filter that is already active does nothing. A change recolors the
                // filter buttons and reloads from page 1 rather than keeping currentPage.
                if (settingsAlarmHistoryActivity.currentFilter != reminderScope) {
                    settingsAlarmHistoryActivity.currentFilter = reminderScope;
                    settingsAlarmHistoryActivity.updateFilterColors();
                    settingsAlarmHistoryActivity.loadHistory(1);
                    break;
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(settingsAlarmHistoryActivity, "this$0");
                ReminderScope reminderScope2 = ReminderScope.ALARMS;
                if (settingsAlarmHistoryActivity.currentFilter != reminderScope2) {
                    settingsAlarmHistoryActivity.currentFilter = reminderScope2;
                    settingsAlarmHistoryActivity.updateFilterColors();
                    settingsAlarmHistoryActivity.loadHistory(1);
                    break;
                }
                break;
            case 2:
                Intrinsics.checkNotNullParameter(settingsAlarmHistoryActivity, "this$0");
                ReminderScope reminderScope3 = ReminderScope.REMINDERS;
                if (settingsAlarmHistoryActivity.currentFilter != reminderScope3) {
                    settingsAlarmHistoryActivity.currentFilter = reminderScope3;
                    settingsAlarmHistoryActivity.updateFilterColors();
                    settingsAlarmHistoryActivity.loadHistory(1);
                    break;
                }
                break;
            case 3:
                Intrinsics.checkNotNullParameter(settingsAlarmHistoryActivity, "this$0");
                int page = settingsAlarmHistoryActivity.currentPage;
                // Page 1 is the floor. On page 1 nothing loads, and on page 2 page 1 loads.
                if (page > 1) {
                    settingsAlarmHistoryActivity.loadHistory(page - 1);
                    break;
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(settingsAlarmHistoryActivity, "this$0");
                int page2 = settingsAlarmHistoryActivity.currentPage;
                // totalPages is the last page. For example, on page 3 of 3 nothing loads, while
                // page 2 of 3 loads page 3.
                if (page2 < settingsAlarmHistoryActivity.totalPages) {
                    settingsAlarmHistoryActivity.loadHistory(page2 + 1);
                    break;
                }
                break;
        }
    }
}
