/*
 * Click listener that dismisses the alarm editor dialog it holds. The case for action 0 and the
 * default case make the same dismiss call, so the action code does not change the outcome.
 */
package app.alarm.ui2;

import android.view.View;

import app.alarm.dialog.BaseDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class DelegateClickListener implements View.OnClickListener {
    public final AlarmEditorFragment owner;
    public final int action;

    public DelegateClickListener(AlarmEditorFragment alarmEditorFragment, int i) {
        this.action = i;
        this.owner = alarmEditorFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                BaseDialogFragment this$0 = this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.dismiss();
                return;
            default:
                BaseDialogFragment this$02 = this.owner;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.dismiss();
                return;
        }
    }
}
