/*
 * Shows a paged list of past alarm and reminder entries, with three scope filters and previous and
 * next paging. setupViews binds the views and gives the three filter labels and the two paging
 * buttons their own HistoryFilterClickListener, told apart only by an integer from 0 to 4. It then
 * colors the filters and loads page 1. Each load clears the list down to a single loading label,
 * hides the empty and pagination views, and hands the page to a LoadHistoryTask on a background
 * runner. currentPage, totalPages and currentFilter are public fields, so any code holding the
 * activity can change them.
 */
package com.galradex.aialarm;

import tasks.LoadHistoryTask;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.ApiClient;

import app.alarm.ui2.HistoryFilterClickListener;
import app.alarm.ui2.ReminderScope;
import app.alarm.ui2.BaseSwipeBackActivity;

public final class SettingsAlarmHistoryActivity extends BaseSwipeBackActivity {
    public static final int NO_FLAGS = 0;

    // ── Views ─────────────────────────────────────────────────────────────
    public TextView filterAllTv, filterAlarmsTv, filterRemindersTv;
    public LinearLayout listView;
    public TextView emptyView;
    public LinearLayout paginationView;
    public Button prevBtn, nextBtn;
    public TextView pageIndicator;

    // ── State ─────────────────────────────────────────────────────────────
    public int currentPage = 1;
    public int totalPages = 1;
    public ReminderScope currentFilter = ReminderScope.ALL;
    public final int PAGE_SIZE = 10;

    @Override
    public final int getContentLayoutId() { return R.layout.activity_settings_alarm_history; }
    @Override
    public final int getTitleResId() { return R.string.settings_alarm_history_title; }

    @Override
    public final void setupViews() {
        listView = findViewById(R.id.alarmsList);
        emptyView = findViewById(R.id.emptyView);
        paginationView = findViewById(R.id.pagination);
        prevBtn = findViewById(R.id.prevBtn);
        nextBtn = findViewById(R.id.nextBtn);
        pageIndicator = findViewById(R.id.pageIndicator);

        filterAllTv = findViewById(R.id.filterAll);
        filterAlarmsTv = findViewById(R.id.filterAlarms);
        filterRemindersTv = findViewById(R.id.filterReminders);

        filterAllTv.setOnClickListener(new HistoryFilterClickListener(this, 0));
        filterAlarmsTv.setOnClickListener(new HistoryFilterClickListener(this, 1));
        filterRemindersTv.setOnClickListener(new HistoryFilterClickListener(this, 2));

        // Runs before any click so that the label for the initial ALL scope starts out
        // highlighted.
        updateFilterColors();

        prevBtn.setOnClickListener(new HistoryFilterClickListener(this, 3));
        nextBtn.setOnClickListener(new HistoryFilterClickListener(this, 4));

        loadHistory(1);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads the page the user was on rather than page 1, so coming back to the screen keeps
        // their place.
        loadHistory(currentPage);
    }

    /**
     * Multiplies by the screen density and truncates: 24 dp at density 2.625 gives 63 px, and 10
     * dp gives 26.25, which becomes 26.
     */
    public final int dpToPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    // ── Data loading ──────────────────────────────────────────────────────
    public final void loadHistory(int page) {
        // Show loading state
        listView.removeAllViews();
        // The list is emptied and replaced by this one centered label, so rows from the previous
        // page never show while the request runs.
        TextView loadingTv = new TextView(this);
        loadingTv.setText(getString(R.string.loading));
        loadingTv.setTextColor(getColor(R.color.text_hint));
        loadingTv.setTextSize(14);
        loadingTv.setPadding(0, dpToPx(24), 0, dpToPx(24));
        loadingTv.setGravity(android.view.Gravity.CENTER);
        listView.addView(loadingTv);
        // Both views are hidden here and nothing in this class shows them again, so restoring them
        // is left to whatever handles the loaded page.
        emptyView.setVisibility(View.GONE);
        paginationView.setVisibility(View.GONE);

        // The task gets the page, the value 2 and this activity, and runs off the main thread;
        // nothing here waits for it.
        ApiClient.runInBackground("alarm-history-load", new LoadHistoryTask(page, 2, this));
    }

    // ── Filter colors ─────────────────────────────────────────────────────
    public final void updateFilterColors() {
        int colorSelected = getColor(R.color.accent);
        int colorDefault = getColor(R.color.text_hint);
        // Only the label whose scope equals currentFilter gets the accent color. After
        // currentFilter changes, this must be called again or the highlight stays on the old
        // filter.
        filterAllTv.setTextColor(currentFilter == ReminderScope.ALL ? colorSelected : colorDefault);
        filterAlarmsTv.setTextColor(currentFilter == ReminderScope.ALARMS ? colorSelected : colorDefault);
        filterRemindersTv.setTextColor(currentFilter == ReminderScope.REMINDERS ? colorSelected : colorDefault);
    }
}
