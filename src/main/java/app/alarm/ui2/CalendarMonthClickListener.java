/*
 * Click handler that moves a CalendarFragment's calendar by one unit of field 2, backward for
 * direction 0 and forward for any other direction. It then redraws through updateMonth, passing
 * the view captured at construction rather than the clicked view.
 */
package app.alarm.ui2;

import android.view.View;

public final class CalendarMonthClickListener implements View.OnClickListener {

    public final CalendarFragment fragment;
    public final View view;
    /**
     * 0 steps back; every other value steps forward.
     */
    public final int direction;

    public CalendarMonthClickListener(CalendarFragment calendarFragment, View view, int i) {
        this.direction = i;
        this.fragment = calendarFragment;
        this.view = view;
    }

    @Override
    public final void onClick(View it) {
        switch (this.direction) {
            case 0:
                CalendarFragment fragment = this.fragment;
                View view = this.view;
                fragment.calendar.add(2, -1);
                fragment.updateMonth(view);
                return;
            default:
                CalendarFragment fragment2 = this.fragment;
                View view2 = this.view;
                fragment2.calendar.add(2, 1);
                fragment2.updateMonth(view2);
                return;
        }
    }
}
