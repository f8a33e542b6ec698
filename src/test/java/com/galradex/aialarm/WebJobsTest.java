package com.galradex.aialarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.util.Collections;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.alarm.audio.AudioCacheUtils;
import app.alarm.ui2.AndroidBridge;
import server.StandInServer;

/** Section 12: the web host (MainActivity), its WebViewClient and the JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {
    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("aialarm.server", StandInServer.start(0));
    }

    static Application app() { return RuntimeEnvironment.getApplication(); }

    /**
     * Runs whatever is queued on the main looper; bridge calls that post their effect are followed
     * by this before the WebView is inspected.
     */
    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    static MainActivity openWeb(String path) {
        MainActivity a = Robolectric.buildActivity(MainActivity.class,
                new Intent(app(), MainActivity.class).putExtra("web_path", path)).setup().get();
        idle();
        return a;
    }

    static AndroidBridge bridge(MainActivity a) {
        // The bridge is fetched under the name it is registered with for page scripts; a cast
        // failure or null means it is not registered.
        return (AndroidBridge) shadowOf(a.web).getJavascriptInterface("AndroidBridge");
    }

    static WebResourceRequest request(String url, boolean mainFrame) {
        // The client only branches on the URL and the main-frame flag here; the other members just
        // return fixed values.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    /** W1: a web_path start loads that page of the web host with JS, the app UA and the bridge. */
    @Test
    public void webPathStartLoadsPageWithBridge() {
        MainActivity a = openWeb("/alarms");
        assertEquals("https://webapp.example/alarms", shadowOf(a.web).getLastLoadedUrl());
        assertTrue(a.web.getSettings().getJavaScriptEnabled());
        // The user agent keeps WebView's default and appends the app marker, whose version matches
        // bridge.appVersion below.
        assertTrue(a.web.getSettings().getUserAgentString().endsWith(" AIAlarmApp/1.2.25"));
        AndroidBridge b = bridge(a);
        assertNotNull(b);
        assertEquals("1.2.25", b.appVersion());
        // A new intent with an https link on the web host re-navigates the same WebView.
        a.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://webapp.example/settings")));
        assertEquals("https://webapp.example/settings", shadowOf(a.web).getLastLoadedUrl());
    }

    /** W1: a plain start (no path, no link) hands off to the native list. */
    @Test
    public void plainStartForwardsToNativeList() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class, new Intent(app(), MainActivity.class)).setup().get();
        // Without web_path or a link, MainActivity finishes and forwards to the list instead of
        // loading a page.
        assertTrue(a.isFinishing());
        assertEquals(NativeAlarmsActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** W2: a main-frame load error shows the offline page; a sub-resource error does not. */
    @Test
    public void mainFrameErrorShowsOfflinePage() {
        MainActivity a = openWeb("/app");
        WebResourceError err = new WebResourceError() {
            public int getErrorCode() { return -2; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        };
        shadowOf(a.web).getWebViewClient().onReceivedError(a.web, request("https://webapp.example/img.png", false), err);
        // A failed sub-resource such as an image leaves the page alone: no inline HTML is loaded.
        assertNull(shadowOf(a.web).getLastLoadDataWithBaseURL());
        shadowOf(a.web).getWebViewClient().onReceivedError(a.web, request("https://webapp.example/app", true), err);
        // A main-frame failure loads inline HTML that names the error description and offers a
        // retry.
        String html = shadowOf(a.web).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("Can't reach the server"));
        assertTrue(html.contains("net::ERR_NAME_NOT_RESOLVED"));
        assertTrue(html.contains("Try again"));
    }

    /** W3: the service's login page clears the session and goes to Welcome; onboarding opens natively; others load. */
    @Test
    public void serviceLoginAndOnboardingUrlsAreTakenOver() {
        MainActivity a = openWeb("/app");
        AudioCacheUtils.setUserTier(app(), "free");
        android.webkit.WebViewClient client = shadowOf(a.web).getWebViewClient();
        // Links on the web host return false, so the WebView loads them itself.
        assertEquals(false, client.shouldOverrideUrlLoading(a.web, request("https://webapp.example/app/x", true)));
        // Clears the starts made during setup, so the reads below see only the intents these
        // overrides start.
        shadowOf(app()).clearNextStartedActivities();
        assertTrue(client.shouldOverrideUrlLoading(a.web, request("https://web.service.example/onboarding", true)));
        assertEquals(OnboardingActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(client.shouldOverrideUrlLoading(a.web, request("https://web.service.example/login", true)));
        assertEquals(WelcomeActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        // The login link starts Welcome and also finishes the web host.
        assertTrue(a.isFinishing());
    }

    /** W4: logout from the page wipes the session: signed out, user 0, tier unsigned; cookieFlushAndGo navigates. */
    @Test
    public void bridgeLogoutWipesSessionAndNavigates() throws Exception {
        MainActivity a = openWeb("/app");
        AudioCacheUtils.setUserTier(app(), "free");
        AudioCacheUtils.setLastUserId(app(), 7L);
        AndroidBridge b = bridge(a);
        assertEquals("ok", b.wipeAlarmsForLogout());
        assertEquals("unsigned", AudioCacheUtils.getUserTier(app()));
        // Wiping for logout resets the tier to unsigned and the cached capabilities to an empty
        // JSON object.
        assertEquals("{}", AudioCacheUtils.getPrefs(app()).getString("tier_capabilities", ""));
        assertEquals("ok", b.openNativeAuth());
        idle();
        // openNativeAuth replies to the page through evaluated JavaScript carrying the
        // native-auth-required event.
        assertTrue(shadowOf(a.web).getLastEvaluatedJavascript().contains("natif:native-auth-required"));
        assertEquals("ok", b.cookieFlushAndGo("/app/home"));
        idle();
        // cookieFlushAndGo joins its path to the server property, not to the web host used by
        // web_path.
        assertEquals(System.getProperty("aialarm.server") + "/app/home", shadowOf(a.web).getLastLoadedUrl());
    }

    /** W5: the page's purchase call opens the (unpaid) store flow: no error, no tier, no reload. */
    @Test
    public void bridgePurchaseCompletesNothing() throws Exception {
        MainActivity a = openWeb("/app");
        String before = AudioCacheUtils.getUserTier(app());
        assertEquals("ok", bridge(a).launchBillingPurchase());
        idle();
        // The pause gives work finished off the main thread time to post back before the second
        // idle, so a late toast or reload would still show up.
        Thread.sleep(100);
        idle();
        assertNull(ShadowToast.getLatestToast());
        assertEquals(before, AudioCacheUtils.getUserTier(app()));
        // The page stays on the URL it opened with, so the purchase call triggered no reload.
        assertEquals("https://webapp.example/app", shadowOf(a.web).getLastLoadedUrl());
    }

    /** Bridge groups 4 and 6: a legacy setAlarm arms an AlarmManager alarm and cancelAlarm removes it; vibrate pref. */
    @Test
    public void bridgeSchedulesAndCancelsLegacyAlarm() throws Exception {
        MainActivity a = openWeb("/app");
        AndroidBridge b = bridge(a);
        AlarmManager am = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        // One hour ahead, passed as an ISO-8601 instant string, with 730 as the alarm id for both
        // set and cancel.
        long at = System.currentTimeMillis() + 3_600_000L;
        String iso = java.time.Instant.ofEpochMilli(at).toString();
        assertEquals("ok", b.setAlarm(730, iso, "/data/x.mp3"));
        assertNotNull(shadowOf(am).getNextScheduledAlarm());
        assertEquals("ok", b.cancelAlarm(730));
        assertNull(shadowOf(am).getNextScheduledAlarm());
        org.json.JSONObject diag = new org.json.JSONObject(b.alarmDiagnostics());
        assertEquals(android.os.Build.VERSION.SDK_INT, diag.getInt("sdk"));
        // Diagnostics return JSON with the SDK level and the three reliability keys; only their
        // presence is checked here.
        assertTrue(diag.has("exactAlarm") && diag.has("ignoringBatteryOptimizations") && diag.has("fullScreenIntent"));
        // Setting both values in turn makes a getter that always returns one constant fail.
        b.setVibrateOnAlarm(false);
        assertEquals(false, b.getVibrateOnAlarm());
        b.setVibrateOnAlarm(true);
        assertEquals(true, b.getVibrateOnAlarm());
    }

    /** Bridge groups 1 and 3: an upsert from the page is saved bound to this device, edits keep fields, delete removes it. */
    @Test
    public void bridgeUpsertListsAndDeletesAlarm() throws Exception {
        MainActivity a = openWeb("/app");
        AndroidBridge b = bridge(a);
        org.json.JSONObject saved = new org.json.JSONObject(
                b.alarmsUpsert("{\"hhmm\":\"07:30\",\"personaSlug\":\"\",\"focus\":\"run\"}"));
        int id = saved.getInt("id");
        assertTrue(id > 0);
        // A new alarm is bound to the id that registerDevice returns for this device.
        assertEquals(b.registerDevice(), saved.getString("targetDeviceId"));
        assertTrue(saved.getBoolean("boundToThisDevice"));
        // This edit omits focus, yet the list below still shows run, so an upsert keeps fields it
        // is not given.
        b.alarmsUpsert("{\"id\":" + id + ",\"hhmm\":\"08:15\",\"personaSlug\":\"\"}");
        org.json.JSONArray list = new org.json.JSONArray(b.alarmsList());
        assertEquals(1, list.length());
        assertEquals("08:15", list.getJSONObject(0).getString("hhmm"));
        assertEquals("run", list.getJSONObject(0).getString("focus"));
        // Listed alarms carry a computed nextFireMillis.
        assertTrue(list.getJSONObject(0).has("nextFireMillis"));
        assertEquals("ok", b.alarmDelete(id));
        assertEquals(0, new org.json.JSONArray(b.alarmsList()).length());
    }
}
