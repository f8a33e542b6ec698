package com.galradex.aialarm;

import android.widget.Toast;

/**
 * Billing results for the web UI: errors as a toast, and a page reload after the server has the
 * purchase, so the page reads the new plan.
 */
public final class BillingCallback implements BillingManager.Callbacks {
    public final MainActivity activity;

    public BillingCallback(MainActivity activity) {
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
        this.activity.runOnUiThread(() -> this.activity.web.reload());
    }

    @Override
    public void onPurchaseError(String message) {
        this.activity.runOnUiThread(() -> Toast.makeText(this.activity, message, Toast.LENGTH_LONG).show());
    }
}
