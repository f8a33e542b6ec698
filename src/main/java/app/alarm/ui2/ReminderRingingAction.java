/*
 * Zero-argument action that stops the reminder's ringing and finishes its activity. The branch
 * given at construction makes no difference: every branch makes the same call and returns Unit.
 */
package app.alarm.ui2;

import com.galradex.aialarm.ReminderRingingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReminderRingingAction extends Lambda implements Function0 {
    public final int branch;
    public final ReminderRingingActivity activity;

    public ReminderRingingAction(ReminderRingingActivity activity, int branch) {
        super(0);
        this.branch = branch;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ReminderRingingActivity activity = this.activity;
        switch (branch) {
            case 0:
                int zero = ReminderRingingActivity.ZERO;
                activity.stopRingingAndFinish();
                return unit;
            default:
                int zero2 = ReminderRingingActivity.ZERO;
                activity.stopRingingAndFinish();
                return unit;
        }
    }
}
