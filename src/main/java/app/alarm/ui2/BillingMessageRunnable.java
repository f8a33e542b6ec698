/*
 * Puts one piece of text into the billing screen by formatting it into a string resource chosen by
 * type. Type 0 writes a price into the pricing fallback label. Type 1 reports a checkout error and
 * any other type reports a sync error, both through the activity's status line. It touches views,
 * so it has to run on the thread that owns them.
 */
package app.alarm.ui2;

import android.widget.TextView;

import com.galradex.aialarm.R;
import com.galradex.aialarm.SettingsBillingActivity;
import kotlin.jvm.internal.Intrinsics;

public final class BillingMessageRunnable implements Runnable {
    public final int type;
    public final SettingsBillingActivity activity;
    /**
     * Value substituted into the chosen format string: a formatted price, a checkout reason or a
     * sync message.
     */
    public final String text;

    public BillingMessageRunnable(SettingsBillingActivity settingsBillingActivity, String str, int i) {
        this.type = i;
        this.activity = settingsBillingActivity;
        this.text = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SettingsBillingActivity settingsBillingActivity = this.activity;
        String str = this.text;
        switch (this.type) {
            // The label lookup is cast and used without a null check, so the layout must contain
            // pricing_fallback_label whenever type 0 runs.
            case 0:
                Intrinsics.checkNotNullParameter(settingsBillingActivity, "this$0");
                Intrinsics.checkNotNullParameter(str, "$formattedPrice");
                ((TextView) settingsBillingActivity.findViewById(R.id.pricing_fallback_label)).setText(settingsBillingActivity.getString(R.string.trial_subscribe_cta, new Object[]{str}));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(settingsBillingActivity, "this$0");
                Intrinsics.checkNotNullParameter(str, "$reason");
                String string = settingsBillingActivity.getString(R.string.billing_error_checkout, new Object[]{str});
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                settingsBillingActivity.setStatusText(string);
                return;
            // Every type other than 0 and 1 is treated as a sync failure.
            default:
                Intrinsics.checkNotNullParameter(settingsBillingActivity, "this$0");
                Intrinsics.checkNotNullParameter(str, "$message");
                String string2 = settingsBillingActivity.getString(R.string.billing_error_sync, new Object[]{str});
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                settingsBillingActivity.setStatusText(string2);
                return;
        }
    }
}
