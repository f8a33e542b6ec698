package com.galradex.aialarm;

import android.app.Activity;
import android.widget.Toast;

import api.ApiClient;
import app.alarm.ui2.ActivityActions;

/**
 * Billing results for the web UI and the alarm list. Errors show as a toast over the web UI and in
 * the alarm list's status line; once the server has the purchase the web page reloads to read the new
 * plan, and the alarm list reloads its tier badge from /me.
 */
public final class BillingCallback implements BillingManager.Callbacks {
    public final Activity activity;

    public BillingCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onPriceLoaded(String formattedPrice) {
    }

    @Override
    public void onProductsUnavailable(String reason) {
        onPurchaseError(reason);
    }

    @Override
    public void onPurchaseAcknowledged() {
        if (this.activity instanceof MainActivity) {
            MainActivity main = (MainActivity) this.activity;
            main.runOnUiThread(() -> main.web.reload());
        } else {
            ApiClient.runInBackground("tier-badge-user", new ActivityActions((NativeAlarmsActivity) this.activity, 2));
        }
    }

    @Override
    public void onPurchaseError(String message) {
        this.activity.runOnUiThread(() -> {
            if (this.activity instanceof NativeAlarmsActivity) ((NativeAlarmsActivity) this.activity).showErrorStatus(message);
            else Toast.makeText(this.activity, message, Toast.LENGTH_LONG).show();
        });
    }
}
