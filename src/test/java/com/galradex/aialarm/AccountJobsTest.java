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
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import account.ui.EmailAuthState;
import account.ui.SignUpState;
import api.ApiClient;
import app.alarm.audio.AudioCacheUtils;
import app.alarm.ui2.AlarmSyncManager;
import app.alarm.ui2.SignInAction;
import app.alarm.ui2.SignInAction2;
import app.alarm.ui2.SignInDialogAction;
import app.alarm.ui2.SignUpContentLambda;
import prefs.AccountPrefs;
import server.StandInServer;

/** Section 8 of the jobs: sign-in, email sign-in, sign-up, the auth token link and the reset link. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private static String base;

    @BeforeClass
    public static void server() throws Exception {
        base = StandInServer.start(0);
        System.setProperty("aialarm.server", base);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A one-time sign-in token, as the server's Google start hands it to the app's link. */
    private static String exchangeToken() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + "/api?action=google_start").openConnection();
        c.setInstanceFollowRedirects(false);
        String location = c.getHeaderField("Location");
        c.disconnect();
        return Uri.parse(location).getQueryParameter("token");
    }

    /** The reset link the stand-in server mails (prints on its console) after a reset request. */
    private static String resetLink(String email) throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream mail = new ByteArrayOutputStream();
        System.setOut(new PrintStream(mail, true));
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(base + "/api?action=request_password_reset&email=" + email).openConnection();
            assertEquals(200, c.getResponseCode());
        } finally {
            System.setOut(console);
        }
        Matcher link = Pattern.compile("https://webapp\\.example/reset\\?token=\\S+").matcher(mail.toString());
        assertTrue(link.find());
        return link.group();
    }

    /** Runs main-looper work until the condition holds (background requests post their results there). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> type, Intent intent) {
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    private static MainActivity openLink(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app(), MainActivity.class);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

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
            if (text.contentEquals(b.getText())) return b;
        }
        throw new AssertionError("no button " + text);
    }

    @Test
    public void authTokenLinkAfterASignOutSignsInAndOpensTheList() throws Exception {
        AudioCacheUtils.setLoggedOut(app(), true);
        MainActivity main = openLink("aialarm://auth?token=" + exchangeToken());
        assertNull(main.web);
        await(main::isFinishing);
        assertEquals("google-user@stand-in.invalid", AudioCacheUtils.getSignedInEmail(app()));
        assertTrue(AlarmSyncManager.isSignedIn(app()));
        Intent next = nextStarted(main);
        assertOpens(NativeAlarmsActivity.class, next);
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertFalse(main.authInProgress);
    }

    @Test
    public void badAuthTokenClearsTheSessionAndReturnsToWelcome() throws Exception {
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
        AccountPrefs.clearSession(app());
        MainActivity main = openLink(resetLink("r@b.example"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        EditText newPw = dialog.findViewById(R.id.reset_newPw);
        EditText confirmPw = dialog.findViewById(R.id.reset_confirmPw);
        Button save = dialog.findViewById(R.id.reset_saveBtn);
        TextView err = dialog.findViewById(R.id.reset_errLine);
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
        AudioCacheUtils.getPrefs(app()).edit().putString("signed_in_email", "a@b.example").commit();
        AudioCacheUtils.setGuestMode(app(), true);
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        Intent next = nextStarted(signIn);
        assertOpens(NativeAlarmsActivity.class, next);
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertFalse(AudioCacheUtils.isGuestMode(app()));
    }

    @Test
    public void signInScreenGoogleGuestLanguageAndLegalActions() {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        assertFalse(signIn.isFinishing());
        new SignInDialogAction(signIn, 0).d();
        Intent google = nextStarted(signIn);
        assertEquals(Intent.ACTION_VIEW, google.getAction());
        assertEquals(base + "/api?action=google_start", google.getDataString());

        new SignInAction(signIn, 1).c("fr");
        assertEquals("fr", AudioCacheUtils.getPrefs(app()).getString("preferred_language", ""));
        new SignInAction(signIn, 2).c("https://legal.example/terms");
        assertEquals("https://legal.example/terms", nextStarted(signIn).getDataString());

        AudioCacheUtils.setLoggedOut(app(), true);
        new SignInDialogAction(signIn, 1).d();
        sheetButton(signIn.getString(R.string.sign_in_new_dialog_confirm)).performClick();
        assertTrue(AudioCacheUtils.isGuestMode(app()));
        assertFalse(AudioCacheUtils.isLoggedOut(app()));
        assertOpens(NativeAlarmsActivity.class, nextStarted(signIn));
        assertTrue(signIn.isFinishing());
    }

    private static J.W_2 form(String email, String password) {
        return J.o_2.B(new EmailAuthState(email, password, null, false));
    }

    @Test
    public void emailSignInChecksTheFormThenSignsIn() throws Exception {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        J.W_2 bad = form("no-at-sign", "longenough");
        new SignInAction2(signIn, bad, 0).d();
        J.W_2 shortPw = form("e@b.example", "short");
        new SignInAction2(signIn, shortPw, 0).d();
        assertFalse(((EmailAuthState) bad.getValue()).loading);
        assertFalse(((EmailAuthState) shortPw.getValue()).loading);

        J.W_2 good = form("e@b.example", "password1");
        new SignInAction2(signIn, good, 0).d();
        assertTrue(((EmailAuthState) good.getValue()).loading);
        await(signIn::isFinishing);
        assertEquals("e@b.example", AudioCacheUtils.getSignedInEmail(app()));
        assertOpens(NativeAlarmsActivity.class, nextStarted(signIn));

        AudioCacheUtils.setLoggedOut(app(), true);
        SignInActivity again = Robolectric.buildActivity(SignInActivity.class).setup().get();
        J.W_2 wrong = form("e@b.example", "password2");
        new SignInAction2(again, wrong, 0).d();
        await(() -> ((EmailAuthState) wrong.getValue()).error != null);
        assertEquals("wrong password", ((EmailAuthState) wrong.getValue()).error);
        assertFalse(again.isFinishing());
    }

    @Test
    public void forgotPasswordSheetAndCreateAccount() {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        J.W_2 state = form("f@b.example", "");
        new SignInAction2(signIn, state, 1).d();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("f@b.example", views(sheet.getWindow().getDecorView(), EditText.class).get(0).getText().toString());
        sheetButton(signIn.getString(R.string.sign_in_reset_prompt_confirm)).performClick();
        assertEquals(signIn.getString(R.string.forgot_password_sent), ShadowToast.getTextOfLatestToast());

        new SignInAction2(signIn, state, 2).d();
        Intent signUp = nextStarted(signIn);
        assertOpens(SignUpActivity.class, signUp);
        assertEquals("f@b.example", signUp.getStringExtra("prefill_email"));
    }

    private static J.W_2 signUpForm(String email, String password, String confirm) {
        return J.o_2.B(new SignUpState(email, password, confirm, null, false));
    }

    @Test
    public void signUpChecksTheFormInOrder() {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        String[][] cases = {
                {"no-at", "password1", "password1", signUp.getString(2131887169)},
                {"s@b.example", "short", "short", signUp.getString(2131887172)},
                {"s@b.example", "password1", "password2", signUp.getString(2131887171)}};
        for (String[] c : cases) {
            J.W_2 state = signUpForm(c[0], c[1], c[2]);
            new SignUpContentLambda(signUp, state, 0).d();
            assertEquals(c[3], ((SignUpState) state.getValue()).error);
            assertFalse(((SignUpState) state.getValue()).loading);
        }
    }

    @Test
    public void signUpRegistersAndOpensTheList() throws Exception {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        new SignUpContentLambda(signUp, signUpForm(" New@B.example ", "password1", "password1"), 0).d();
        await(signUp::isFinishing);
        assertOpens(NativeAlarmsActivity.class, nextStarted(signUp));
        assertEquals("new@b.example", AudioCacheUtils.getSignedInEmail(app()));
    }

    @Test
    public void signUpWithATakenEmailOffersSignInAndHaveAnAccountOpensIt() throws Exception {
        SignUpActivity first = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        new SignUpContentLambda(first, signUpForm("taken@b.example", "password1", "password1"), 0).d();
        await(first::isFinishing);

        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        J.W_2 state = signUpForm("taken@b.example", "password9", "password9");
        new SignUpContentLambda(signUp, state, 0).d();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        sheetButton(signUp.getString(2131887174)).performClick();
        Intent signIn = nextStarted(signUp);
        assertOpens(SignInActivity.class, signIn);
        assertEquals("taken@b.example", signIn.getStringExtra("prefill_email"));

        SignUpActivity other = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        new SignUpContentLambda(other, signUpForm("x@b.example", "", ""), 1).d();
        Intent have = nextStarted(other);
        assertOpens(SignInActivity.class, have);
        assertTrue(have.getBooleanExtra("direct_email", false));
        assertTrue(other.isFinishing());
    }

    @Test
    public void authLinkReachingOnboardingIsHandedToMainActivity() {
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
        second.findViewById(R.id.reset_cancelBtn).performClick();
        assertFalse(second.isShowing());
        assertFalse(other.authInProgress);
        assertFalse(other.isFinishing());
        assertEquals("https://webapp.example/app", shadowOf(other.web).getLastLoadedUrl());
    }
}
