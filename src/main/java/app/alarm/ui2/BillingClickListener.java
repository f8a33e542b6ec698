/*
 * Handles clicks on the billing screen of a SettingsBillingActivity, with the action chosen by the
 * integer type fixed at construction. BillingStatusUpdater attaches instances to the status
 * buttons and legal links: types 2, 3 and 4 go on the primary button, and 5 and 6 go on the terms
 * and privacy links. The purchase branches read the activity's billingManager at click time, so a
 * manager assigned after the listener was built is still used. When that manager is null, the
 * status line shows a connection error instead.
 */
package app.alarm.ui2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import api.ApiClient;
import app.entitlement.UpsellTask;
import com.galradex.aialarm.BillingManager;
import com.galradex.aialarm.R;
import com.galradex.aialarm.SettingsBillingActivity;
import kotlin.jvm.internal.Intrinsics;

public final class BillingClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 2 and 4 start a purchase, 1 opens subscription management,
     * 3 starts a trial, 5 opens terms and any other value opens privacy.
     */
    public final int type;
    public final SettingsBillingActivity activity;

    public BillingClickListener(SettingsBillingActivity settingsBillingActivity, int i) {
        this.type = i;
        this.activity = settingsBillingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingsBillingActivity settingsBillingActivity = this.activity;
        // Every branch ends in return, so no case falls through into the next.
        switch (this.type) {
            case 0:
                int i = SettingsBillingActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(settingsBillingActivity, "this$0");
                BillingManager billingManager = settingsBillingActivity.billingManager;
                // A null manager means no billing connection exists yet; the error is reported
                // through the status line and no purchase is attempted.
                if (billingManager == null) {
                    String string = settingsBillingActivity.getString(R.string.billing_error_no_connect);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    settingsBillingActivity.setStatusText(string);
                    return;
                } else {
                    String string2 = settingsBillingActivity.getString(R.string.billing_info_called);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    // The status text is set before launchPurchase, so it is already on screen
                    // when the purchase flow starts.
                    settingsBillingActivity.setStatusText(string2);
                    billingManager.launchPurchase();
                    return;
                }
            case 1:
                int i2 = SettingsBillingActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(settingsBillingActivity, "this$0");
                String packageName = settingsBillingActivity.getPackageName();
                // The subscription page URI combines a fixed product id with the running app's
                // package name, so it follows the installed package.
                Uri parse = Uri.parse("https://play.google.com/store/account/subscriptions?sku=aialarm_premium_monthly&package=" + packageName);
                boolean opened;
                try {
                    // startActivity throws when no app can handle the VIEW intent; the catch turns
                    // that into opened = false instead of a crash, which triggers the store
                    // listing fallback.
                    settingsBillingActivity.startActivity(new Intent("android.intent.action.VIEW", parse));
                    opened = true;
                } catch (Throwable th) {
                    opened = false;
                }
                // Fall back to the store listing when the subscriptions page cannot be opened.
                if (!opened) {
                    try {
                        settingsBillingActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    } catch (Throwable th) {
                        // Nothing else to try.
                    }
                }
                return;
            // Same purchase path as case 0; BillingStatusUpdater attaches this type to the upgrade
            // button shown during a trial.
            case 2:
                int i3 = SettingsBillingActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(settingsBillingActivity, "this$0");
                BillingManager billingManager2 = settingsBillingActivity.billingManager;
                if (billingManager2 == null) {
                    String string3 = settingsBillingActivity.getString(R.string.billing_error_no_connect);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    settingsBillingActivity.setStatusText(string3);
                    return;
                } else {
                    String string4 = settingsBillingActivity.getString(R.string.billing_info_called);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    settingsBillingActivity.setStatusText(string4);
                    billingManager2.launchPurchase();
                    return;
                }
            case 3:
                int i4 = SettingsBillingActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(settingsBillingActivity, "this$0");
                // The short toast appears at once, while the trial request runs off the main
                // thread through ApiClient under the name trial-start.
                Toast.makeText(settingsBillingActivity, R.string.trial_starting_toast, 0).show();
                ApiClient.runInBackground("trial-start", new UpsellTask(settingsBillingActivity, 0));
                return;
            // Same purchase path as case 0; BillingStatusUpdater attaches it to the buy button for
            // free users who are no longer trial eligible.
            case 4:
                int i5 = SettingsBillingActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(settingsBillingActivity, "this$0");
                BillingManager billingManager3 = settingsBillingActivity.billingManager;
                if (billingManager3 == null) {
                    String string5 = settingsBillingActivity.getString(R.string.billing_error_no_connect);
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                    settingsBillingActivity.setStatusText(string5);
                    return;
                } else {
                    String string6 = settingsBillingActivity.getString(R.string.billing_info_called);
                    Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                    settingsBillingActivity.setStatusText(string6);
                    billingManager3.launchPurchase();
                    return;
                }
            case 5:
                int i6 = SettingsBillingActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(settingsBillingActivity, "this$0");
                // Only a relative path is passed; openUrl in the activity decides the full
                // address.
                settingsBillingActivity.openUrl("/terms");
                return;
            // Any type other than 0 to 5 lands here; BillingStatusUpdater passes 6 for the privacy
            // link.
            default:
                int i7 = SettingsBillingActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(settingsBillingActivity, "this$0");
                settingsBillingActivity.openUrl("/privacy");
                return;
        }
    }
}
