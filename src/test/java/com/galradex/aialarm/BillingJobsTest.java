package com.galradex.aialarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import api.ApiClient;
import app.alarm.audio.AudioCacheUtils;
import server.StandInServer;

/** Section 9: the billing wrapper, the subscription screen, the trial and the upsell gates (unpaid stand-in). */
@RunWith(RobolectricTestRunner.class)
public class BillingJobsTest {
    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("aialarm.server", StandInServer.start(0));
    }

    static Application app() { return RuntimeEnvironment.getApplication(); }

    static SharedPreferences prefs() { return app().getSharedPreferences("ai_alarm_prefs", 0); }

    /** Runs posted main-thread work until the condition holds (background runners answer within 5 s). */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean() || System.currentTimeMillis() > end) break;
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Signs in at the stand-in server and keeps the /me answer as the app does (tier "free"). */
    static void signInFree(String email) {
        assertTrue(ApiClient.authRequest(app(), "register", email, "pw").ok);
        ApiClient.saveProfile(app(), ApiClient.get(app(), "me"));
    }

    static SettingsBillingActivity openBilling() {
        return Robolectric.buildActivity(SettingsBillingActivity.class,
                new Intent(app(), SettingsBillingActivity.class)).setup().get();
    }

    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Opens the voice-language screen and taps the voice-language row (gate 8 → LANGUAGE upsell). */
    static Dialog languageUpsell() {
        SettingsVoiceLanguageActivity a = Robolectric.buildActivity(SettingsVoiceLanguageActivity.class,
                new Intent(app(), SettingsVoiceLanguageActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.row_tts_language).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no upsell shown", d);
        assertTrue(d.isShowing());
        return d;
    }

    /** B1+B2: signed-in free user sees the plan and the store price; Buy opens Play, which completes nothing. */
    @Test
    public void subscriptionScreenShowsFreePlanAndPriceAndBuyGrantsNothing() throws Exception {
        signInFree("b2@example.invalid");
        SettingsBillingActivity a = openBilling();
        await(() -> a.userInfo != null && text(a, R.id.pricing_fallback_label).contains("$4.99"));
        assertEquals("FREE", text(a, R.id.status_badge));
        assertEquals(app().getString(R.string.billing_status_free_detail), text(a, R.id.status_detail));
        TextView cta = a.findViewById(R.id.btn_cta_primary);
        // The server says trial_eligible=false, so the CTA buys instead of starting a trial.
        assertEquals(app().getString(R.string.billing_buy_paid_cta), cta.getText().toString());

        assertTrue(cta.performClick());
        await(() -> true);
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        // The store answers "user canceled": silent, nothing acknowledged, tier unchanged.
        assertEquals(app().getString(R.string.billing_info_called), text(a, R.id.statusText));
        assertEquals("free", AudioCacheUtils.getUserTier(app()));
        assertEquals("FREE", text(a, R.id.status_badge));

        // Manage opens the Play subscriptions page for this product.
        shadowOf(app()).clearNextStartedActivities();
        a.findViewById(R.id.btnRestore).performClick();
        Intent manage = shadowOf(app()).getNextStartedActivity();
        assertTrue(manage.getDataString().startsWith("https://play.google.com/store/account/subscriptions?sku=aialarm_premium_monthly"));
        a.findViewById(R.id.link_terms).performClick();
        assertEquals("https://app.example/terms", shadowOf(app()).getNextStartedActivity().getDataString());
        a.findViewById(R.id.link_privacy).performClick();
        assertEquals("https://app.example/privacy", shadowOf(app()).getNextStartedActivity().getDataString());
    }

    /** B2: without a session the plan never loads; no CTA is offered. */
    @Test
    public void subscriptionScreenUnsignedShowsLoadingWithoutButtons() throws Exception {
        SettingsBillingActivity a = openBilling();
        await(() -> text(a, R.id.status_headline).equals(app().getString(R.string.billing_status_loading)));
        assertNull(a.userInfo);
        assertEquals(View.GONE, a.findViewById(R.id.btn_cta_primary).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.btn_cta_secondary).getVisibility());
    }

    /** B4 + gates 8/16: an unsigned user's language tap shows the locked upsell; its CTA goes to sign-in. */
    @Test
    public void unsignedLanguageTapShowsUpsellWhoseCtaSignsIn() throws Exception {
        Dialog d = languageUpsell();
        View root = d.getWindow().getDecorView();
        assertNotNull(withText(root, app().getString(R.string.tier_locked_feature_title)));
        View cta = withText(root, app().getString(R.string.tier_start_free_trial));
        assertNotNull(cta);
        shadowOf(app()).clearNextStartedActivities();
        cta.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(d.isShowing());
    }

    /** B3: a free, trial-eligible user starts the trial; the server refuses, the error shows and no tier is granted. */
    @Test
    public void trialStartRefusedKeepsFreeTier() throws Exception {
        signInFree("b3@example.invalid");
        prefs().edit().remove("trial_eligible").commit();
        Dialog d = languageUpsell();
        View cta = withText(d.getWindow().getDecorView(), app().getString(R.string.tier_start_free_trial));
        assertNotNull(cta);
        shadowOf(app()).clearNextStartedActivities();
        cta.performClick();
        await(() -> "no free trial is available".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("free", AudioCacheUtils.getUserTier(app()));
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    /** B4 + gate 16: a free user who is not trial-eligible is offered Plus, and the CTA opens the subscription screen. */
    @Test
    public void freeUserWithoutTrialIsSentToBilling() throws Exception {
        signInFree("b4@example.invalid");
        assertFalse(prefs().getBoolean("trial_eligible", true));
        Dialog d = languageUpsell();
        View cta = withText(d.getWindow().getDecorView(), app().getString(R.string.tier_upgrade_to_plus));
        assertNotNull(cta);
        shadowOf(app()).clearNextStartedActivities();
        cta.performClick();
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(SettingsBillingActivity.class.getName(), next.getComponent().getClassName());
    }
}
