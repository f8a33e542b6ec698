/*
 * Robolectric tests for the account screens (MainActivity, SignInActivity, SignUpActivity,
 * OnboardingActivity) that start them with intents, tap controls and then check the next started
 * activity, toasts, dialogs and the session stored through AudioCacheUtils and AlarmSyncManager.
 * One server from StandInServer.start serves the whole class; its base address is kept so helpers
 * can make raw HTTP calls to it. Results of background requests are posted to the main looper, so
 * tests wait with await, which idles that looper until a condition holds. PreferenceStore.language
 * is cleared before the first test and after each one so every test starts as a new process would.
 */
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
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import api.ApiClient;
import app.alarm.audio.AudioCacheUtils;
import app.alarm.ui2.AlarmSyncManager;
import prefs.AccountPrefs;
import prefs.PreferenceStore;
import server.StandInServer;

/** Section 8 of the jobs: sign-in, email sign-in, sign-up, the auth token link and the reset link. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Server root that the helpers build raw request URLs on and that the Google start link is
     * checked against.
     */
    private static String base;

    @BeforeClass
    public static void server() throws Exception {
        base = StandInServer.start(0);
        System.setProperty("aialarm.server", base);
        // Cleared so the first activity start seeds the language from the device, as at a process
        // start.
        PreferenceStore.language = null;
    }

    /** Each test is a new process: the next start seeds the device language anew. */
    @After
    public void newProcess() {
        PreferenceStore.language = null;
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A one-time sign-in token, as the server's Google start hands it to the app's link. */
    private static String exchangeToken() throws Exception {
        // Redirects are turned off so the redirect's Location header can be read instead of
        // followed; the token is taken from that location's query.
        HttpURLConnection c = (HttpURLConnection) new URL(base + "/api?action=google_start").openConnection();
        c.setInstanceFollowRedirects(false);
        String location = c.getHeaderField("Location");
        c.disconnect();
        return Uri.parse(location).getQueryParameter("token");
    }

    /** The reset link the stand-in server mails (prints on its console) after a reset request. */
    private static String resetLink(String email) throws Exception {
        // System.out is swapped for a buffer while the request runs, because the server prints the
        // mail it would send there.
        PrintStream console = System.out;
        ByteArrayOutputStream mail = new ByteArrayOutputStream();
        // Autoflush makes each printed line reach the buffer before it is searched.
        System.setOut(new PrintStream(mail, true));
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(base + "/api?action=request_password_reset&email=" + email).openConnection();
            assertEquals(200, c.getResponseCode());
        } finally {
            // Restored in finally so a failed status check does not leave later output going into
            // the buffer.
            System.setOut(console);
        }
        // Takes the first reset link in the captured text; \S+ ends the token at the first
        // whitespace.
        Matcher link = Pattern.compile("https://webapp\\.example/reset\\?token=\\S+").matcher(mail.toString());
        assertTrue(link.find());
        return link.group();
    }

    /** Runs main-looper work until the condition holds (background requests post their results there). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Sleep first, then idle, so work a background thread posted during the sleep runs before
        // the condition is checked again.
        long deadline = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails with "timed out" when the 5 s deadline passes before the condition holds.
        assertTrue("timed out", done.getAsBoolean());
    }

    private static Intent nextStarted(Activity activity) {
        // Each call takes the oldest intent not yet taken, or null when none was started, so a
        // second call does not return the same intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> type, Intent intent) {
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    private static MainActivity openLink(String link) {
        // setClass makes the VIEW intent explicit for MainActivity, and setup runs create, start
        // and resume, so the link is handled before this returns.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app(), MainActivity.class);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Depth-first and parent before children in child order, so the result follows layout order,
     * which the legal-links test relies on.
     */
    private static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }

    /** The shown confirm sheet's button with this text. */
    private static Button sheetButton(String text) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        for (Button b : views(sheet.getWindow().getDecorView(), Button.class)) {
            // contentEquals compares the characters only, so a styled button label still matches
            // plain text.
            if (text.contentEquals(b.getText())) return b;
        }
        throw new AssertionError("no button " + text);
    }

    @Test
    public void authTokenLinkAfterASignOutSignsInAndOpensTheList() throws Exception {
        // Marks the device as signed out before the link arrives.
        AudioCacheUtils.setLoggedOut(app(), true);
        MainActivity main = openLink("aialarm://auth?token=" + exchangeToken());
        // The auth link is handled without the web view ever being created.
        assertNull(main.web);
        await(main::isFinishing);
        assertEquals("google-user@stand-in.invalid", AudioCacheUtils.getSignedInEmail(app()));
        assertTrue(AlarmSyncManager.isSignedIn(app()));
        Intent next = nextStarted(main);
        assertOpens(NativeAlarmsActivity.class, next);
        // The flags must be exactly NEW_TASK and CLEAR_TASK, so the list replaces the whole task
        // and back cannot return to the link handler.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertFalse(main.authInProgress);
    }

    @Test
    public void badAuthTokenClearsTheSessionAndReturnsToWelcome() throws Exception {
        // A stale email is written first so the test can see the bad token remove it.
        AudioCacheUtils.getPrefs(app()).edit().putString("signed_in_email", "old@b.example").commit();
        MainActivity main = openLink("aialarm://auth?token=no-such-token");
        await(main::isFinishing);
        assertOpens(WelcomeActivity.class, nextStarted(main));
        assertEquals("invalid token", ShadowToast.getTextOfLatestToast());
        assertNull(AudioCacheUtils.getSignedInEmail(app()));
    }

    @Test
    public void resetLinkDialogChecksThePasswordsThenSavesAndSignsIn() throws Exception {
        assertTrue(ApiClient.authRequest(app(), "register", "r@b.example", "oldpassword").ok);
        // Only the account exists on the server; the device holds no session before the reset link
        // opens.
        AccountPrefs.clearSession(app());
        MainActivity main = openLink(resetLink("r@b.example"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        EditText newPw = dialog.findViewById(R.id.reset_newPw);
        EditText confirmPw = dialog.findViewById(R.id.reset_confirmPw);
        Button save = dialog.findViewById(R.id.reset_saveBtn);
        TextView err = dialog.findViewById(R.id.reset_errLine);
        // Save starts disabled and stays so while the two fields differ, with the error line
        // shown; it is enabled, and the line hidden, only once they match.
        assertFalse(save.isEnabled());
        newPw.setText("abcdefgh");
        confirmPw.setText("abcdefgx");
        assertFalse(save.isEnabled());
        assertEquals(View.VISIBLE, err.getVisibility());
        confirmPw.setText("abcdefgh");
        assertTrue(save.isEnabled());
        assertEquals(View.GONE, err.getVisibility());
        save.performClick();
        await(main::isFinishing);
        assertOpens(NativeAlarmsActivity.class, nextStarted(main));
        assertEquals("r@b.example", AudioCacheUtils.getSignedInEmail(app()));
        assertTrue(AlarmSyncManager.isSignedIn(app()));
    }

    @Test
    public void signInScreenSendsSignedInUserToTheList() {
        // A signed-in email together with guest mode: the screen must send the user to the list
        // and clear the guest flag.
        AudioCacheUtils.getPrefs(app()).edit().putString("signed_in_email", "a@b.example").commit();
        AudioCacheUtils.setGuestMode(app(), true);
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        Intent next = nextStarted(signIn);
        assertOpens(NativeAlarmsActivity.class, next);
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertFalse(AudioCacheUtils.isGuestMode(app()));
    }

    /**
     * The fr qualifier loads French resources, so the labels tapped below are the French ones.
     */
    @Test
    @Config(qualifiers = "fr")
    public void signInScreenGoogleGuestAndLanguageActions() {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        assertFalse(signIn.isFinishing());
        AppLauncher.tap(signIn, "Continuer avec Google");
        Intent google = nextStarted(signIn);
        assertEquals(Intent.ACTION_VIEW, google.getAction());
        assertEquals(base + "/api?action=google_start", google.getDataString());

        // Tapping the French chip stores "fr" as preferred_language and the screen stays in
        // French.
        AppLauncher.tap(signIn, "French");
        assertEquals("fr", AudioCacheUtils.getPrefs(app()).getString("preferred_language", ""));
        assertTrue(AppLauncher.visibleText(signIn).contains("Continuer avec Google"));

        // The guest path must clear the signed-out flag and turn guest mode on only after the
        // confirm sheet's button.
        AudioCacheUtils.setLoggedOut(app(), true);
        AppLauncher.tap(signIn, "Pour l'instant sans compte");
        sheetButton(signIn.getString(R.string.sign_in_new_dialog_confirm)).performClick();
        assertTrue(AudioCacheUtils.isGuestMode(app()));
        assertFalse(AudioCacheUtils.isLoggedOut(app()));
        assertOpens(NativeAlarmsActivity.class, nextStarted(signIn));
        assertTrue(signIn.isFinishing());
    }

    @Test
    public void signInScreenLegalLinksOpenTermsAndPrivacy() {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, new Intent(app(), SignInActivity.class)).setup().get();
        List<String> opened = new ArrayList<>();
        // Every clickable span in a shown, styled text is clicked, and each click must start one
        // activity; the collected data strings must be exactly the two legal pages, terms first.
        for (TextView text : views(signIn.getWindow().getDecorView(), TextView.class)) {
            if (!text.isShown() || !(text.getText() instanceof Spanned)) continue;
            Spanned shown = (Spanned) text.getText();
            for (ClickableSpan link : shown.getSpans(0, shown.length(), ClickableSpan.class)) {
                link.onClick(text);
                opened.add(nextStarted(signIn).getDataString());
            }
        }
        assertEquals(List.of("https://legal.example/terms", "https://legal.example/privacy"), opened);
    }

    /** The email form as onboarding's and sign-up's links open it, with the email and password typed in. */
    private static SignInActivity emailForm(String email, String password) {
        // The direct_email extra opens the email form directly; field 0 is the email and field 1
        // the password.
        Intent intent = new Intent(app(), SignInActivity.class).putExtra("direct_email", true);
        SignInActivity form = Robolectric.buildActivity(SignInActivity.class, intent).setup().get();
        AppLauncher.type(form, 0, email);
        AppLauncher.type(form, 1, password);
        return form;
    }

    @Test
    public void emailSignInChecksTheFormThenSignsIn() throws Exception {
        SignInActivity bad = emailForm("no-at-sign", "password1");
        // The sign-in button's label is read from its resource id, so the test taps the same text
        // the screen shows.
        String signInLabel = bad.getString(2131887152);
        // An email without an at sign leaves the button disabled; tapping it starts nothing and
        // stores no session.
        assertFalse(AppLauncher.control(bad, signInLabel).isEnabled());
        AppLauncher.tap(bad, signInLabel);
        assertNull(nextStarted(bad));
        assertNull(AudioCacheUtils.getSignedInEmail(app()));

        SignInActivity signIn = emailForm("e@b.example", "password1");
        AppLauncher.tap(signIn, signInLabel);
        await(signIn::isFinishing);
        assertEquals("e@b.example", AudioCacheUtils.getSignedInEmail(app()));
        assertOpens(NativeAlarmsActivity.class, nextStarted(signIn));

        AudioCacheUtils.setLoggedOut(app(), true);
        // On a device in English, Welcome and the sign-in screen show no language chip and not the account.
        String userId = String.valueOf(AudioCacheUtils.getPrefs(app()).getLong("last_user_id", 0));
        for (Activity screen : List.of(AppLauncher.launch(), Robolectric.buildActivity(SignInActivity.class).setup().get())) {
            List<String> shown = AppLauncher.visibleText(screen);
            assertTrue(shown.toString(), Collections.disjoint(shown, List.of("Eng", "e@b.example", userId)));
        }
        SignInActivity again = emailForm("e@b.example", "password2");
        AppLauncher.tap(again, signInLabel);
        // The server's error text is shown on the form, which stays open.
        await(() -> AppLauncher.visibleText(again).contains("wrong password"));
        assertFalse(again.isFinishing());
    }

    @Test
    public void forgotPasswordSheetAndCreateAccount() {
        // The forgot-password sheet is prefilled with the email typed in the form, and its confirm
        // button shows the sent toast.
        SignInActivity signIn = emailForm("f@b.example", "");
        AppLauncher.tap(signIn, signIn.getString(2131887158));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("f@b.example", views(sheet.getWindow().getDecorView(), EditText.class).get(0).getText().toString());
        sheetButton(signIn.getString(R.string.sign_in_reset_prompt_confirm)).performClick();
        assertEquals(signIn.getString(R.string.forgot_password_sent), ShadowToast.getTextOfLatestToast());

        AppLauncher.tap(signIn, signIn.getString(2131887160));
        Intent signUp = nextStarted(signIn);
        assertOpens(SignUpActivity.class, signUp);
        // Create account hands the typed email to sign-up as prefill_email.
        assertEquals("f@b.example", signUp.getStringExtra("prefill_email"));
    }

    /** The sign-up screen with its three fields typed in. */
    private static SignUpActivity signUpForm(String email, String password, String confirm) {
        // Fields 0, 1 and 2 are email, password and confirmation.
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        AppLauncher.type(signUp, 0, email);
        AppLauncher.type(signUp, 1, password);
        AppLauncher.type(signUp, 2, confirm);
        return signUp;
    }

    @Test
    public void signUpButtonTakesNoTapUntilThePasswordsMatch() {
        SignUpActivity signUp = signUpForm("s@b.example", "password1", "password2");
        List<String> shown = AppLauncher.visibleText(signUp);
        // With mismatched passwords the button is disabled, and a tap changes no shown text and
        // does not finish the screen.
        assertFalse(AppLauncher.control(signUp, signUp.getString(2131887168)).isEnabled());
        AppLauncher.tap(signUp, signUp.getString(2131887168));
        assertEquals(shown, AppLauncher.visibleText(signUp));
        assertFalse(signUp.isFinishing());
    }

    @Test
    public void signUpRegistersAndOpensTheList() throws Exception {
        SignUpActivity signUp = signUpForm(" New@B.example ", "password1", "password1");
        AppLauncher.tap(signUp, signUp.getString(2131887168));
        await(signUp::isFinishing);
        assertOpens(NativeAlarmsActivity.class, nextStarted(signUp));
        assertEquals("new@b.example", AudioCacheUtils.getSignedInEmail(app()));
    }

    @Test
    public void signUpWithATakenEmailOffersSignInAndHaveAnAccountOpensIt() throws Exception {
        // The first sign-up registers the email so the second one meets the taken-email case.
        SignUpActivity first = signUpForm("taken@b.example", "password1", "password1");
        AppLauncher.tap(first, first.getString(2131887168));
        await(first::isFinishing);

        SignUpActivity signUp = signUpForm("taken@b.example", "password9", "password9");
        AppLauncher.tap(signUp, signUp.getString(2131887168));
        // The server's answer arrives in the background, so the wait is for a dialog that is
        // showing.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The sheet's sign-in button opens SignInActivity with the taken email prefilled.
        sheetButton(signUp.getString(2131887174)).performClick();
        Intent signIn = nextStarted(signUp);
        assertOpens(SignInActivity.class, signIn);
        assertEquals("taken@b.example", signIn.getStringExtra("prefill_email"));

        SignUpActivity other = signUpForm("x@b.example", "", "");
        // The have-an-account link opens the email form (direct_email true) and closes sign-up.
        AppLauncher.tap(other, other.getString(2131887177));
        Intent have = nextStarted(other);
        assertOpens(SignInActivity.class, have);
        assertTrue(have.getBooleanExtra("direct_email", false));
        assertTrue(other.isFinishing());
    }

    @Test
    public void authLinkReachingOnboardingIsHandedToMainActivity() {
        // An auth link that reaches onboarding is forwarded unchanged to MainActivity, onboarding
        // finishes, and the link is removed from onboarding's own intent.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("aialarm://auth?token=abc")).setClass(app(), OnboardingActivity.class);
        OnboardingActivity ob = Robolectric.buildActivity(OnboardingActivity.class, link).setup().get();
        assertTrue(ob.isFinishing());
        Intent next = nextStarted(ob);
        assertOpens(MainActivity.class, next);
        assertEquals("aialarm://auth?token=abc", next.getDataString());
        assertNull(ob.getIntent().getData());
    }

    @Test
    public void resetLinkWithAStaleTokenShowsTheServerErrorAndCancelCloses() throws Exception {
        // A token the server does not know: the server's error is shown as a toast, and
        // MainActivity stays open with its web view and is not left in auth progress.
        MainActivity main = openLink("https://webapp.example/reset?token=stale");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.reset_newPw)).setText("abcdefgh");
        ((EditText) dialog.findViewById(R.id.reset_confirmPw)).setText("abcdefgh");
        dialog.findViewById(R.id.reset_saveBtn).performClick();
        await(() -> "invalid or expired link".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(main.isFinishing());
        assertFalse(main.authInProgress);
        assertNotNull(main.web);

        MainActivity other = openLink("https://webapp.example/reset?token=stale2");
        Dialog second = ShadowDialog.getLatestDialog();
        // Cancel closes the dialog without a request, and MainActivity loads the web app's /app
        // page.
        second.findViewById(R.id.reset_cancelBtn).performClick();
        assertFalse(second.isShowing());
        assertFalse(other.authInProgress);
        assertFalse(other.isFinishing());
        assertEquals("https://webapp.example/app", shadowOf(other.web).getLastLoadedUrl());
    }
}
