/*
 * Chooses between two BillingManager handlers by the int given at construction, passing the
 * manager and both result objects on unchanged.
 */
package app.alarm.ui2;

import com.galradex.aialarm.BillingManager;

/**
 * Forwards a billing result to the matching handler of the billing manager.
 */
public final class BillingResultDispatcher {

    public final int switchingField;

    public final BillingManager manager;

    public BillingResultDispatcher(BillingManager manager, int i) {
        this.switchingField = i;

        this.manager = manager;
    }

    public final void handleResult(q3.e_2 result, q3.m_2 details) {

        // Only 0 routes to the price query handler; every other value goes to the purchase launch
        // handler.
        switch (this.switchingField) {
            case 0:

                BillingManager.onQueryPriceResult(this.manager, result, details);
                return;

            default:
                BillingManager.onLaunchPurchaseResult(
                        this.manager, result, details
                );
                return;
        }
    }
}
