/*
 * Builds a month day picker entirely in code and keeps the selection as a millisecond time.
 * bindViews moves the displayed month to selectedMillis, wires the arrow, cancel and done buttons
 * to listener objects, and calls updateMonth, which redraws the title and day grid. Views are
 * found by tag rather than by id, so the tags set while building must match the ones looked up.
 */
package app.alarm.ui2;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.alarm.async.CallbackLambda;
import app.alarm.dialog.BaseDialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Month calendar sheet for picking a day. calendar holds the month on show; a tapped day becomes
 * selectedMillis, and the done button hands it to dayClickListener. No layout file: the view is
 * built here.
 */
public final class CalendarFragment extends BaseDialogFragment {
    public final Calendar calendar = Calendar.getInstance();
    /**
     * Set before bindViews runs, because bindViews moves the shown month to this day.
     */
    public long selectedMillis = System.currentTimeMillis();
    public CallbackLambda dayClickListener;

    @Override
    public final int K() {
        return 2131952232;
    }

    @Override
    public final View inflateContent(LayoutInflater inflater, ViewGroup container) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels, e.g. 32 px at density 2.0.
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.addView(button(context, "\u2039", "prev"));
        TextView title = new TextView(context);
        // bindViews and updateMonth look views up by these tags, so the strings must stay
        // identical.
        title.setTag("title");
        title.setGravity(Gravity.CENTER);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        // Width 0 with weight 1 lets the title fill the space between the two arrows.
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        header.addView(button(context, "\u203a", "next"));
        root.addView(header);
        GridLayout grid = new GridLayout(context);
        grid.setTag("days");
        // Seven columns, one per weekday, so days wrap into weeks.
        grid.setColumnCount(7);
        root.addView(grid);
        LinearLayout actions = new LinearLayout(context);
        actions.setGravity(Gravity.END);
        actions.addView(button(context, context.getString(android.R.string.cancel), "cancel"));
        actions.addView(button(context, context.getString(android.R.string.ok), "done"));
        root.addView(actions);
        return root;
    }

    private static Button button(Context context, String text, String tag) {
        Button button = new Button(context);
        button.setText(text);
        button.setTag(tag);
        return button;
    }

    @Override
    public final void bindViews(View view) {
        // Each bind resets the shown month to the selected day's month.
        this.calendar.setTimeInMillis(this.selectedMillis);
        view.findViewWithTag("prev").setOnClickListener(new CalendarMonthClickListener(this, view, 0));
        view.findViewWithTag("next").setOnClickListener(new CalendarMonthClickListener(this, view, 1));
        view.findViewWithTag("cancel").setOnClickListener(new ClickHandler(this, 0));
        view.findViewWithTag("done").setOnClickListener(new ClickHandler(this, 1));
        updateMonth(view);
    }

    /** Redraws the month in calendar: its title, and one cell per day with the selected day in bold. */
    public final void updateMonth(View root) {
        ((TextView) root.findViewWithTag("title")).setText(new SimpleDateFormat("LLLL yyyy", Locale.getDefault()).format(this.calendar.getTime()));
        GridLayout grid = (GridLayout) root.findViewWithTag("days");
        // The grid is rebuilt from scratch on every call, including the leading blanks.
        grid.removeAllViews();
        Calendar day = (Calendar) this.calendar.clone();
        day.set(Calendar.DAY_OF_MONTH, 1);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        Calendar selected = Calendar.getInstance();
        selected.setTimeInMillis(this.selectedMillis);
        // Empty cells before the first day line it up under its weekday.
        int leading = (day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + 7) % 7;
        // Example: a month starting on Wednesday (4) with Monday (2) as first weekday gives (4 - 2
        // + 7) % 7 = 2 blank cells; with Sunday (1) first it gives 3.
        for (int i = 0; i < leading; i++) {
            grid.addView(new TextView(root.getContext()));
        }
        int days = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= days; d++) {
            day.set(Calendar.DAY_OF_MONTH, d);
            TextView cell = new TextView(root.getContext());
            cell.setText(String.valueOf(d));
            cell.setGravity(Gravity.CENTER);
            // Width 0 with column weight 1 shares the row width equally among the seven columns.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            cell.setLayoutParams(params);
            // Compares by year and day of year, so the time of day in selectedMillis does not
            // matter.
            boolean isSelected = day.get(Calendar.YEAR) == selected.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == selected.get(Calendar.DAY_OF_YEAR);
            cell.setTypeface(isSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            // getTimeInMillis is read now, so each cell's listener gets its own day at midnight
            // even though day is reused.
            cell.setOnClickListener(new ItemSelectListener(this, day.getTimeInMillis(), root));
            grid.addView(cell);
        }
    }
}
