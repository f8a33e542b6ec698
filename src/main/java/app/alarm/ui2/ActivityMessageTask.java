/*
 * Runnable that shows one captured text as the error status of a NativeAlarmsActivity. The variant
 * 0 branch and the branch for every other variant both call showErrorStatus with the same stored
 * text. They differ only in the label that a null check reports.
 */
package app.alarm.ui2;

import com.galradex.aialarm.NativeAlarmsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityMessageTask implements Runnable {
    public final int variant;
    public final NativeAlarmsActivity activity;
    public final String text;

    public ActivityMessageTask(NativeAlarmsActivity nativeAlarmsActivity, String str, int i) {
        this.variant = i;
        this.activity = nativeAlarmsActivity;
        this.text = str;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                NativeAlarmsActivity nativeAlarmsActivity = this.activity;
                String str = this.text;
                // checkNotNullParameter throws before showErrorStatus runs if the activity or the
                // text is null, and its message names the checked value.
                Intrinsics.checkNotNullParameter(nativeAlarmsActivity, "this$0");
                Intrinsics.checkNotNullParameter(str, "$message");
                int i = NativeAlarmsActivity.BASE_INDEX;
                nativeAlarmsActivity.showErrorStatus(str);
                return;
            default:
                NativeAlarmsActivity nativeAlarmsActivity2 = this.activity;
                String str2 = this.text;
                Intrinsics.checkNotNullParameter(nativeAlarmsActivity2, "this$0");
                Intrinsics.checkNotNullParameter(str2, "$reason");
                int i2 = NativeAlarmsActivity.BASE_INDEX;
                nativeAlarmsActivity2.showErrorStatus(str2);
                return;
        }
    }
}
