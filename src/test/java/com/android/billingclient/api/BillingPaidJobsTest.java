/*
 * Robolectric tests that put purchases into BillingClient.purchases, drive either the billing
 * settings screen or the web page's JavaScript bridge, and check what the user sees and that the
 * stored tier stays "free". A server from StandInServer.start is shared by the class through the
 * aialarm.server system property, and the purchase list is emptied after each test so one test's
 * purchase is never seen by the next.
 */
package com.android.billingclient.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.galradex.aialarm.R;
import com.galradex.aialarm.SettingsBillingActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiClient;
import app.alarm.audio.AudioCacheUtils;
import server.StandInServer;

/** B1: a purchase the store reports (set here, in test code only) is posted to the server, which decides the tier. */
@RunWith(RobolectricTestRunner.class)
public class BillingPaidJobsTest {
    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("aialarm.server", StandInServer.start(0));
    }

    /**
     * Without this, a purchase added by one test would still be reported to the next one.
     */
    @After
    public void unpaid() { BillingClient.purchases.clear(); }

    private static String status(SettingsBillingActivity a) {
        return ((TextView) a.findViewById(R.id.statusText)).getText().toString();
    }

    /**
     * Registers a user and saves the "me" profile so the screen has a signed-in account, adds the
     * purchase, opens the billing screen and starts a purchase. It then returns the status line
     * once it equals until or its wait ends.
     */
    private static String buyAndWait(String purchaseJson, String until) throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        ApiClient.authRequest(app, "register", "paid@example.invalid", "pw");
        ApiClient.saveProfile(app, ApiClient.get(app, "me"));
        BillingClient.purchases.add(new Purchase(purchaseJson, "sig"));
        SettingsBillingActivity a = Robolectric.buildActivity(SettingsBillingActivity.class,
                new Intent(app, SettingsBillingActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        a.billingManager.launchPurchase();
        // With until null the wait is 500 ms, and because status(a).equals(null) is never true the
        // loop runs the full 500 ms, letting any late status appear. Otherwise it waits up to 5 s
        // and stops as soon as the text matches.
        long end = System.currentTimeMillis() + (until == null ? 500 : 5000);
        while (System.currentTimeMillis() < end && !status(a).equals(until)) {
            // The result arrives from a background request posted to the main looper, so the
            // looper must be idled for the status to change.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return status(a);
    }

    @Test
    public void boughtPurchaseIsPostedAndServerRefusalShowsSyncErrorWithoutTier() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        String expected = app.getString(R.string.billing_error_sync, "Server acknowledgement failed");
        assertEquals(expected, buyAndWait("{\"purchaseToken\":\"tok-1\",\"acknowledged\":false}", expected));
        // The server refused the purchase, so no tier was granted even though the store reported
        // it.
        assertEquals("free", AudioCacheUtils.getUserTier(app));
    }

    @Test
    public void pendingPurchaseIsNotPosted() throws Exception {
        // Nothing is reported for a pending purchase: the status line stays empty.
        assertEquals("", buyAndWait("{\"purchaseToken\":\"tok-2\",\"purchaseState\":4}", null));
        // The tier check confirms nothing reached the server that could upgrade the account.
        assertEquals("free", AudioCacheUtils.getUserTier(RuntimeEnvironment.getApplication()));
    }

    /** B1/W5: the web page's purchase, refused by the server, shows the error as a toast and does not reload the page. */
    @Test
    public void webPurchaseRefusedShowsToastWithoutReload() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        ApiClient.authRequest(app, "register", "webpaid@example.invalid", "pw");
        BillingClient.purchases.add(new Purchase("{\"purchaseToken\":\"tok-3\",\"acknowledged\":true}", "sig"));
        com.galradex.aialarm.MainActivity a = Robolectric.buildActivity(com.galradex.aialarm.MainActivity.class,
                new Intent(app, com.galradex.aialarm.MainActivity.class).putExtra("web_path", "/app")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        app.alarm.ui2.AndroidBridge bridge =
                (app.alarm.ui2.AndroidBridge) shadowOf(a.web).getJavascriptInterface("AndroidBridge");
        // The bridge answers "ok" at once; the server's refusal only arrives later as a toast,
        // which the loop below waits for.
        assertEquals("ok", bridge.launchBillingPurchase());
        long end = System.currentTimeMillis() + 5000;
        // Waits for any toast, up to 5 s.
        while (System.currentTimeMillis() < end && org.robolectric.shadows.ShadowToast.getLatestToast() == null) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("Server acknowledgement failed", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The page is still the one first loaded and reload was never called, so the refusal left
        // the web view untouched.
        assertEquals("https://webapp.example/app", shadowOf(a.web).getLastLoadedUrl());
        assertEquals(0, shadowOf(a.web).getReloadInvocations());
    }
}
