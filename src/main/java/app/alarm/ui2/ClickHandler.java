/*
 * Click listener for a CalendarFragment dialog. Variant 0 only dismisses it, while any other
 * variant first hands the fragment's selectedMillis to its dayClickListener and then dismisses.
 */
package app.alarm.ui2;

import android.view.View;

import app.alarm.async.CallbackLambda;
import app.alarm.dialog.BaseDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {
    public final int variant;
    public final CalendarFragment fragment;

    public ClickHandler(CalendarFragment calendarFragment, int i) {
        this.variant = i;
        this.fragment = calendarFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                BaseDialogFragment baseDialogFragment = this.fragment;
                Intrinsics.checkNotNullParameter(baseDialogFragment, "this$0");
                baseDialogFragment.dismiss();
                return;
            default:
                CalendarFragment calendarFragment = this.fragment;
                Intrinsics.checkNotNullParameter(calendarFragment, "this$0");
                // selectedMillis holds the last chosen day, as set for example by
                // ItemSelectListener. If no dayClickListener is set, the value is dropped but the
                // dialog still closes.
                long j = calendarFragment.selectedMillis;
                CallbackLambda callbackLambda = calendarFragment.dayClickListener;
                if (callbackLambda != null) {
                    callbackLambda.invoke(Long.valueOf(j));
                }
                calendarFragment.dismiss();
                return;
        }
    }
}
