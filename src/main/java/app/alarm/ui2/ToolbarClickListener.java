/*
 * A click listener for the two back buttons of BaseSwipeBackActivity. Kind 0 finishes the
 * activity. Every other kind hands the activity to k6.a_2.U.
 */
package app.alarm.ui2;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/** Handles the settings toolbar buttons; kind 0 closes the activity. */
public final class ToolbarClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseSwipeBackActivity activity;

    /**
     * BaseSwipeBackActivity passes kind 0 for the settings back button and kind 1 for the widget
     * back button.
     */
    public ToolbarClickListener(BaseSwipeBackActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Activity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            default:
                k6.a_2.U(this.activity);
                return;
        }
    }
}
