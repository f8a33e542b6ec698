// Stand-in for com.android.billingclient.api.BillingClientStateListener under the name BillingSetupListener implements.
package billing;

public interface BillingStateListener {
    void onBillingSetupFinished(BillingSetupResult result);

    void onBillingServiceDisconnected();
}
