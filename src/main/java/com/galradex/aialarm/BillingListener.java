package com.galradex.aialarm;

import api.ApiClient;
import app.alarm.ui2.ActivityActions;

/**
 * Billing results for the alarm list: errors in the status line, and the tier badge reloaded
 * from /me after the server has the purchase.
 */
public final class BillingListener implements BillingManager.Callbacks {
    public final NativeAlarmsActivity activity;

    public BillingListener(NativeAlarmsActivity activity) {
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
        ApiClient.runInBackground("tier-badge-user", new ActivityActions(this.activity, 2));
    }

    @Override
    public void onPurchaseError(String message) {
        this.activity.runOnUiThread(() -> this.activity.showErrorStatus(message));
    }
}
