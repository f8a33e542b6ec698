package com.galradex.aialarm;

import app.alarm.ui2.BillingMessageRunnable;

/**
 * Billing results for the subscription screen: the price once connected, errors in the status
 * line, and a reload of the plan after the server has the purchase.
 */
public final class SettingsBillingListener implements BillingManager.Callbacks {
    public final SettingsBillingActivity activity;

    public SettingsBillingListener(SettingsBillingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnected() {
        // Null while connect() is still running inside setupViews.
        BillingManager manager = this.activity.billingManager;
        if (manager != null) manager.queryPrice();
    }

    @Override
    public void onPriceLoaded(String formattedPrice) {
        this.activity.runOnUiThread(new BillingMessageRunnable(this.activity, formattedPrice, 0));
    }

    @Override
    public void onProductsUnavailable(String reason) {
        this.activity.runOnUiThread(new BillingMessageRunnable(this.activity, reason, 1));
    }

    @Override
    public void onPurchaseAcknowledged() {
        this.activity.loadUser();
    }

    @Override
    public void onPurchaseError(String message) {
        this.activity.runOnUiThread(new BillingMessageRunnable(this.activity, message, 2));
    }
}
