/*
 * Acknowledges a Play Billing purchase as a zero-argument Kotlin function. invoke posts the
 * purchase token through the BillingManager under the fixed product id "aialarm_premium_monthly",
 * then passes the boolean outcome in a DispatchRunnable to the manager's activity UI thread, and
 * returns Unit.
 */
package com.galradex.aialarm;

import com.android.billingclient.api.Purchase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.playback.DispatchRunnable;

public final class AcknowledgePurchaseAction extends Lambda implements Function0 {

    public final BillingManager billingManager;
    public final Purchase purchase;

    public AcknowledgePurchaseAction(BillingManager billingManager, Purchase purchase) {
        super(0);
        this.billingManager = billingManager;
        this.purchase = purchase;
    }

    @Override
    public final Object invoke() {
        String purchaseToken = this.purchase.getPurchaseToken();
        // A null token makes checkNotNullExpressionValue throw a NullPointerException before any
        // acknowledge call is made.
        Intrinsics.checkNotNullExpressionValue(purchaseToken, "getPurchaseToken(...)");

        boolean zPostAcknowledge = this.billingManager.postAcknowledge(purchaseToken, "aialarm_premium_monthly");

        this.billingManager.activity.runOnUiThread(new DispatchRunnable(zPostAcknowledge, this.billingManager, 1));

        return Unit.INSTANCE;
    }
}
