// Stand-in for com.android.billingclient.api.BillingResult under the name BillingSetupListener reads.
package billing;

import com.android.billingclient.api.BillingResult;

public class BillingSetupResult extends BillingResult {
    public BillingSetupResult(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }
}
