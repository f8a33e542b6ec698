/*
 * Tracks the billing connection for a BillingManager. A zero response code from setup marks the
 * manager connected and fires its onConnected callback, and any other code only logs a warning. A
 * service disconnect clears the connected flag without notifying callbacks.
 */
package com.galradex.aialarm;

import android.util.Log;

import billing.BillingSetupResult;
import billing.BillingStateListener;

import kotlin.jvm.internal.Intrinsics;

public final class BillingSetupListener implements BillingStateListener {

    public final BillingManager manager;

    public BillingSetupListener(BillingManager billingManager) {
        this.manager = billingManager;
    }

    @Override
    public final void onBillingSetupFinished(BillingSetupResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "result");
        if (billingResult.responseCode != 0) {
            Log.w("BillingManager", "billing setup failed: " + billingResult.debugMessage);
            return;
        }

        // connected is set before onConnected, so the callback already sees the manager as usable.
        this.manager.connected = true;
        this.manager.callbacks.onConnected();
    }

    @Override
    public final void onBillingServiceDisconnected() {
        this.manager.connected = false;
    }
}
