/*
 * Wraps Google Play Billing for a single monthly subscription product and reports each outcome
 * through the Callbacks interface. connect() starts the client connection through
 * BillingSetupListener. queryPrice() and launchPurchase() each query the product details
 * asynchronously and pass the answer to a companion function. Purchases come back through
 * onPurchasesUpdated, which hands them to handlePurchase; that acknowledges them and queues a
 * backend report that uses postAcknowledge. The connected flag is shared by all of these: queries
 * do nothing until it is true, and release() clears it.
 */
package com.galradex.aialarm

import android.app.Activity
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsResult
import api.ApiClient
import org.json.JSONObject
import java.net.URL

/**
 * Google Play Billing wrapper for the monthly premium subscription.
 */
class BillingManager(
    @JvmField internal val activity: Activity,
    @JvmField val callbacks: Callbacks,
) : PurchasesUpdatedListener {
    /**
     * Receives every result this class produces: onProductsUnavailable covers a missing product or
     * offer, and onPurchaseError covers launch and purchase failures.
     */
    interface Callbacks {
        fun onConnected()
        fun onPriceLoaded(formattedPrice: String)
        fun onProductsUnavailable(reason: String)
        fun onPurchaseAcknowledged()
        fun onPurchaseError(message: String)
    }

    companion object {
        private const val TAG = "BillingManager"
        const val PRODUCT_ID = "aialarm_premium_monthly"

        /** The price query's answer (Java callers reach it under this name). */
        @JvmStatic
        fun onQueryPriceResult(manager: BillingManager, result: BillingResult, queryResult: QueryProductDetailsResult) {
            // Reads the price from the first product, its first offer and that offer's first
            // pricing phase.
            val detailsList = queryResult.productDetailsList
            // A non-OK response, an empty list or a missing or blank price produces no callback at
            // all, so the caller hears nothing on failure.
            if (result.responseCode == BillingResponseCode.OK && detailsList.isNotEmpty()) {
                val price = detailsList[0].subscriptionOfferDetails
                    ?.firstOrNull()
                    ?.pricingPhases
                    ?.pricingPhaseList
                    ?.firstOrNull()
                    ?.formattedPrice
                if (price != null && !price.isBlank()) {
                    manager.callbacks.onPriceLoaded(price)
                }
            }
        }

        /** The purchase launch's product query answer (Java callers reach it under this name). */
        @JvmStatic
        fun onLaunchPurchaseResult(manager: BillingManager, result: BillingResult, queryResult: QueryProductDetailsResult) {
            // Each of the three early returns sends onProductsUnavailable with its own reason, so
            // the UI can tell a failed query from a missing product or offer.
            if (result.responseCode != BillingResponseCode.OK) {
                manager.callbacks.onProductsUnavailable("query failed: ${result.debugMessage}")
                return
            }
            val detailsList = queryResult.productDetailsList
            if (detailsList.isEmpty()) {
                manager.callbacks.onProductsUnavailable("Subscription not available — check Play Console setup")
                return
            }
            val details = detailsList[0]
            // Only the first offer is used, and its offer token selects the plan in the billing
            // flow.
            val offer = details.subscriptionOfferDetails?.firstOrNull()
            if (offer == null) {
                manager.callbacks.onProductsUnavailable("No subscription offer on this product")
                return
            }
            val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(details)
                .setOfferToken(offer.offerToken)
                .build()
            val flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(productParams))
                .build()
            // The flow is launched on the activity passed to the constructor. Only a failure to
            // launch is reported here, because the purchase result arrives later in
            // onPurchasesUpdated.
            val launchResult = manager.client.launchBillingFlow(manager.activity, flowParams)
            if (launchResult.responseCode != BillingResponseCode.OK) {
                manager.callbacks.onPurchaseError("launch failed: ${launchResult.debugMessage}")
            }
        }
    }

    /**
     * Registering this object as the listener sends every purchase update to onPurchasesUpdated.
     * Pending purchases are enabled for one-time products.
     */
    private val client: BillingClient = BillingClient.newBuilder(activity)
        .setListener(this)
        .enablePendingPurchases(
            PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
        )
        .build()

    @JvmField internal var connected = false

    fun connect() {
        // When already connected, onConnected fires at once and no second connection is started.
        if (connected) { callbacks.onConnected(); return }
        client.startConnection(BillingSetupListener(this))
    }

    fun queryPrice() {
        // Returns without any callback when not connected, unlike launchPurchase, which reports an
        // error.
        if (!connected) return
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(PRODUCT_ID)
            .setProductType("subs")
            .build()
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(listOf(product))
            .build()
        client.queryProductDetailsAsync(params) { result, queryResult -> onQueryPriceResult(this, result, queryResult) }
    }

    fun launchPurchase() {
        if (!connected) { callbacks.onPurchaseError("Billing not connected"); return }
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(PRODUCT_ID)
            .setProductType("subs")
            .build()
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(listOf(product))
            .build()
        client.queryProductDetailsAsync(params) { result, queryResult -> onLaunchPurchaseResult(this, result, queryResult) }
    }

    fun release() {
        // Any exception from endConnection is swallowed. Clearing the flag makes the next
        // connect() start a fresh connection.
        runCatching { client.endConnection() }
        connected = false
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        when (result.responseCode) {
            // forEach returns Unit, so the elvis branch runs only when the purchase list is null.
            // An OK result with no list is reported as an error.
            BillingResponseCode.OK -> purchases?.forEach { handlePurchase(it) }
                ?: callbacks.onPurchaseError(result.debugMessage)
            // A user cancel produces no callback.
            BillingResponseCode.USER_CANCELED -> { /* user backed out — silent */ }
            else -> callbacks.onPurchaseError(result.debugMessage)
        }
    }

    private fun handlePurchase(purchase: Purchase) {
        // Pending purchases are neither acknowledged nor reported to the backend.
        if (purchase.purchaseState == Purchase.PurchaseState.PENDING) return
        if (!purchase.isAcknowledged) {
            val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            // The acknowledgement result is ignored. The backend report below runs whether or not
            // it succeeds, and also for purchases that were already acknowledged.
            client.acknowledgePurchase(params) { }
        }
        // Report the purchase to the backend.
        ApiClient.runInBackground("billing-post", AcknowledgePurchaseAction(this, purchase))
    }

    /**
     * POSTs the purchase token and product id to the billing_acknowledge
     * endpoint. Returns true on a 2xx response, false if the request fails.
     */
    fun postAcknowledge(purchaseToken: String, productId: String): Boolean {
        val baseUrl = System.getProperty("aialarm.server", "https://api.example").trimEnd('/')
        val url = URL(baseUrl + "/api?action=billing_acknowledge")
        val conn = url.openConnection() as java.net.HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.connectTimeout = 10_000
        conn.readTimeout = 15_000
        conn.setRequestProperty("Content-Type", "application/json")
        conn.setRequestProperty("Accept", "application/json")
        // Forward the WebView session cookie for the API host, if there is one.
        runCatching {
            android.webkit.CookieManager.getInstance()
                .getCookie(baseUrl)
                ?.takeIf { it.isNotEmpty() }
                ?.let { conn.setRequestProperty("Cookie", it) }
        }
        val body = JSONObject().apply {
            put("purchase_token", purchaseToken)
            put("product_id", productId)
        }.toString()
        // responseCode does not throw on 4xx or 5xx, so those responses return false through the
        // range check. The catch handles I/O errors and timeouts (10 s to connect, 15 s to read).
        return try {
            conn.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            val code = conn.responseCode
            code in 200..299
        } catch (e: Throwable) {
            Log.w(TAG, "billing_acknowledge POST failed", e)
            false
        } finally {
            // Disconnects on every path, including a failed write.
            conn.disconnect()
        }
    }
}
