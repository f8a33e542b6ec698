// Stand-in for com.android.billingclient.api.BillingResult under its minified name.
package q3;

import com.android.billingclient.api.BillingResult;

public class e_2 extends BillingResult {
    public e_2(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }
}
