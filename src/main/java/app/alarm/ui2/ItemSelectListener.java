/*
 * Click listener for one day cell: it stores that day's millis as the fragment's selection and
 * redraws the month under the given root view.
 */
package app.alarm.ui2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ItemSelectListener implements View.OnClickListener {
    public final long millis;
    public final View root;
    public final CalendarFragment fragment;

    public ItemSelectListener(CalendarFragment calendarFragment, long j, View view) {
        this.fragment = calendarFragment;
        this.millis = j;
        this.root = view;
    }

    @Override
    public final void onClick(View view) {
        CalendarFragment calendarFragment = this.fragment;
        Intrinsics.checkNotNullParameter(calendarFragment, "this$0");
        View view2 = this.root;
        Intrinsics.checkNotNullParameter(view2, "$root");
        // The selection only changes here; it reaches dayClickListener only when ClickHandler's
        // non-zero variant runs.
        calendarFragment.selectedMillis = this.millis;
        calendarFragment.updateMonth(view2);
    }
}
