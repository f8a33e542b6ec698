package com.galradex.aialarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Section 7: the settings hub and the screens its rows open. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    @BeforeClass
    public static void server() throws Exception {
        // The server is started once for the class and its address is published under
        // aialarm.server before any test runs.
        System.setProperty("aialarm.server", StandInServer.start(0));
    }

    /**
     * This is Robolectric's application for the running test, shared by every helper below.
     */
    private static Application app() { return RuntimeEnvironment.getApplication(); }

    private static SharedPreferences prefs() {
        // This is the credential-protected store; dpPrefs reads the same file name from
        // device-protected storage.
        return app().getSharedPreferences("ai_alarm_prefs", Context.MODE_PRIVATE);
    }

    /**
     * idle() runs every main-looper task that is due now without advancing the clock, so delayed
     * callbacks stay queued.
     */
    private static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    private static <T extends Activity> T open(Class<T> type) {
        // setup() drives create, start and resume; the following idle flushes whatever those
        // callbacks posted.
        T a = Robolectric.buildActivity(type, new Intent(app(), type)).setup().get();
        idle();
        return a;
    }

    private static View hubRow(NativeSettingsActivity hub, String title) {
        // Only direct children of the settings list are scanned.
        LinearLayout list = hub.findViewById(R.id.settings_list_container);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView t = row.findViewById(R.id.text_row_title);
            // The title must match exactly, including case. The first matching row wins.
            if (t != null && title.equals(t.getText().toString())) return row;
        }
        // A null result lets tests assert that a row is absent; passing it to click would throw
        // instead.
        return null;
    }

    private static Intent click(Activity a, View v) {
        // Pending starts are cleared first, so the intent returned below can only come from this
        // click.
        shadowOf(app()).clearNextStartedActivities();
        // performClick() returns false when no listener is attached, so a row without a handler
        // fails here.
        assertTrue(v.performClick());
        idle();
        // The result is null when the click started nothing.
        return shadowOf(a).getNextStartedActivity();
    }

    private static SharedPreferences dpPrefs() {
        // Mode 0 is MODE_PRIVATE. Device-protected storage is a separate file from prefs(), even
        // though both use the same name.
        return app().createDeviceProtectedStorageContext().getSharedPreferences("ai_alarm_prefs", 0);
    }

    /** Clicks the view showing this text (or its nearest clickable parent) under root. */
    private static void clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view shows '" + text + "'");
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        assertTrue(v.performClick());
        idle();
    }

    private static View find(View v, String text) {
        // isShown() also checks ancestors, so text inside gone rows or hidden sections is never
        // matched.
        if (!v.isShown()) return null;
        // The displayed text is trimmed before an exact, case-sensitive comparison.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // The search is depth-first, and the first match in child order is returned.
            for (int i = 0; i < g.getChildCount(); i++) {
                View hit = find(g.getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    private static View dialogRoot() {
        // Searching the decor view covers the whole dialog window, including its buttons, not just
        // the content view.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static String rowValue(Activity a, int rowId) {
        // Rows on these screens show their current value in an itemDescription child; the voice
        // screen uses text_value instead, via vlValue.
        return ((TextView) a.findViewById(rowId).findViewById(R.id.itemDescription)).getText().toString();
    }


    /** Runs posted main-thread work until the condition holds (background runners need a moment). */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // There is a 5 s budget from the first call.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // The looper is drained before every check, so callbacks posted from background
            // threads are applied before the condition is read.
            idle();
            if (done.getAsBoolean()) return;
            // The deadline is checked only after the condition, so a condition that becomes true
            // on the last pass still succeeds.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }

    /** Registers a fresh account on the stand-in server, as the sign-up screen does; keeps its cookie. */
    private static String signUp() {
        // nanoTime in the local part makes each call's address distinct.
        String email = "u" + System.nanoTime() + "@t.example";
        assertTrue(api.ApiClient.authRequest(app(), "register", email, "pw123456").ok);
        // apply() updates the in-memory prefs at once, so screens opened next see the signed-in
        // email.
        prefs().edit().putString("signed_in_email", email).apply();
        return email;
    }

    @Test
    public void st1_hubRowsFollowSignInAndTier() throws Exception {
        // The hub is opened with no one signed in and the tier left at its default.
        NativeSettingsActivity hub = open(NativeSettingsActivity.class);
        assertTrue(AppLauncher.visibleText(hub).contains("Version 1.2.25 (596)"));
        assertTrue(AppLauncher.visibleText(hub).contains("Not signed in"));
        View account = hubRow(hub, "Account");
        // While signed out, the Account row shows its alert dot and opens the profile screen.
        assertEquals(View.VISIBLE, account.findViewById(R.id.alert_dot).getVisibility());
        assertEquals(SettingsProfileActivity.class.getName(), click(hub, account).getComponent().getClassName());
        View music = hubRow(hub, "Music");
        // While signed out, Music is dimmed to alpha 0.5 and sends the user to sign-in instead of
        // the library.
        assertEquals(0.5f, music.getAlpha(), 0.001f);
        assertEquals(SignInActivity.class.getName(), click(hub, music).getComponent().getClassName());
        // The Audio quality row is left out entirely, not just hidden.
        assertEquals(null, hubRow(hub, "Audio quality"));

        // Signed in on a paid tier: rebuilt on resume, music opens the library, audio quality shows.
        prefs().edit().putString("signed_in_email", "a@b.example").putString("user_tier", "Pro").apply();
        // Calling onResume directly rebuilds the rows from the updated prefs.
        hub.onResume();
        assertTrue(AppLauncher.visibleText(hub).contains("Signed in as a@b.example"));
        assertEquals(View.GONE, hubRow(hub, "Account").findViewById(R.id.alert_dot).getVisibility());
        assertEquals(MusicLibraryActivity.class.getName(),
                click(hub, hubRow(hub, "Music")).getComponent().getClassName());
        assertEquals(SettingsClipQualityActivity.class.getName(),
                click(hub, hubRow(hub, "Audio quality")).getComponent().getClassName());
        // The tier is written as "Pro" above and "FREE" here, and the assertions show both
        // spellings are honoured.
        prefs().edit().putString("user_tier", "FREE").apply();
        hub.onResume();
        assertEquals(null, hubRow(hub, "Audio quality"));
        // Each pair is a hub row title and the activity class its click must start.
        String[][] rows = {{"Voice and language", SettingsVoiceLanguageActivity.class.getName()},
                {"Hardware keys", SettingsHardwareKeysActivity.class.getName()},
                {"Widgets", SettingsWidgetActivity.class.getName()},
                {"Alarm reliability", SettingsReliabilityActivity.class.getName()},
                {"Data", SettingsDataActivity.class.getName()},
                {"About", SettingsAboutActivity.class.getName()}};
        // A missing row makes hubRow return null, and click then fails with a
        // NullPointerException.
        for (String[] r : rows) assertEquals(r[1], click(hub, hubRow(hub, r[0])).getComponent().getClassName());
    }

    @Test
    public void st8_hardwareKeyPickersSaveAndReset() throws Exception {
        SettingsHardwareKeysActivity keys = open(SettingsHardwareKeysActivity.class);
        // Before any choice is made, the power row shows the automatic label.
        assertEquals("Automatic (Snooze)", rowValue(keys, R.id.row_power));
        keys.findViewById(R.id.row_vol_up).performClick();
        idle();
        clickText(dialogRoot(), "Dismiss");
        // The dialog label "Dismiss" is stored as DISMISS in device-protected prefs, and the row
        // shows the label again.
        assertEquals("DISMISS", dpPrefs().getString("vol_up_action", null));
        assertEquals("Dismiss", rowValue(keys, R.id.row_vol_up));
        keys.findViewById(R.id.row_power).performClick();
        idle();
        clickText(dialogRoot(), "Do nothing");
        assertEquals("NOTHING", dpPrefs().getString("power_action", null));
        // power_action_set records that the power key was chosen explicitly.
        assertTrue(dpPrefs().getBoolean("power_action_set", false));
        assertEquals("Do nothing", rowValue(keys, R.id.row_power));
        keys.findViewById(R.id.row_flip).performClick();
        idle();
        clickText(dialogRoot(), "Snooze");
        assertEquals("SNOOZE", dpPrefs().getString("flip_shake_action", null));

        // The note row's confirm resets every key.
        keys.findViewById(R.id.hardware_keys_note).performClick();
        idle();
        clickText(dialogRoot(), keys.getString(R.string.hw_note_confirm));
        assertEquals("CONFIRM", dpPrefs().getString("vol_up_action", null));
        // The reset removes the power action entirely rather than writing a value.
        assertFalse(dpPrefs().contains("power_action"));
        // The default is true, so this passes only if false was actually written.
        assertFalse(dpPrefs().getBoolean("power_action_set", true));
        assertEquals("NOTHING", dpPrefs().getString("flip_shake_action", null));
        // After the reset, the flip row shows the NOTHING value's label.
        assertEquals("Do nothing", rowValue(keys, R.id.row_flip));

        shadowOf(app()).clearNextStartedActivities();
        // The dismiss acknowledgement row opens its own screen instead of a picker dialog.
        keys.findViewById(R.id.row_dismiss_ack).performClick();
        assertEquals(SettingsDismissStyleActivity.class.getName(),
                shadowOf(keys).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void st9_dismissStyleSwitchSavesAndShowsOnKeysScreen() throws Exception {
        SettingsDismissStyleActivity style = open(SettingsDismissStyleActivity.class);
        android.widget.CompoundButton toggle = style.findViewById(R.id.toggleDismissAck);
        // Starting from the switch's current state lets the test hold for either default.
        boolean was = toggle.isChecked();
        toggle.performClick();
        // The fallback is the old value, so a missing key cannot pass as toggled.
        assertEquals(!was, dpPrefs().getBoolean("dismiss_ack_enabled", was));
        SettingsHardwareKeysActivity keys = open(SettingsHardwareKeysActivity.class);
        // A freshly opened keys screen reads the saved flag. The expected string is the opposite
        // of the switch's starting state.
        assertEquals(keys.getString(was ? R.string.dismiss_ack_off : R.string.dismiss_ack_on), rowValue(keys, R.id.row_dismiss_ack));
    }

    @Test
    public void st10_widgetPinAndSwitch() throws Exception {
        SettingsWidgetActivity w = open(SettingsWidgetActivity.class);
        android.widget.CompoundButton sw = w.findViewById(2131297265);
        // The switch starts checked.
        assertTrue(sw.isChecked());
        sw.performClick();
        // With a default of true, only a stored false passes.
        assertFalse(dpPrefs().getBoolean("show_alarms_in_widget", true));
        w.findViewById(2131297264).performClick();
        // Without pin support on the widget manager, the press only shows a toast.
        assertEquals(w.getString(2131887118), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // Once the AppWidgetManager shadow reports pin support, the same button sets pinRequested
        // and shows no toast.
        shadowOf(android.appwidget.AppWidgetManager.getInstance(w)).setRequestPinAppWidgetSupported(true);
        w.findViewById(2131297263).performClick();
        assertTrue(w.pinRequested);
        // Toasts were reset above, so any toast from the pin press would show up here.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void st3_profileSignedOutOffersSignInThenSavesNameAndSignsOut() throws Exception {
        SettingsProfileActivity p = open(SettingsProfileActivity.class);
        // The test waits for the signed-out state: the auth options row is visible and the avatar
        // shows "?".
        waitFor(() -> p.authOptionsRow.getVisibility() == View.VISIBLE && "?".equals(p.avatarView.getText().toString()));
        Intent signIn = click(p, p.authEmailBtn);
        assertEquals(SignInActivity.class.getName(), signIn.getComponent().getClassName());
        // Email sign-in must be opened with direct_email set.
        assertTrue(signIn.getBooleanExtra("direct_email", false));
        assertEquals(SignUpActivity.class.getName(), click(p, p.authSignUpBtn).getComponent().getClassName());

        String email = signUp();
        // onResume re-reads the account after signUp, and the subtitle switches to the new email.
        p.onResume();
        waitFor(() -> email.equals(p.subtitleText.getText().toString()));
        assertEquals(View.GONE, p.authOptionsRow.getVisibility());
        assertEquals(View.VISIBLE, p.signOutBtn.getVisibility());
        p.displayNameField.setText("Zed");
        // This advances the main-looper clock by 900 ms, releasing any callback the name edit
        // posted with a shorter delay. The server read below then confirms the name was saved.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(900));
        waitFor(() -> "Zed".equals(me().optString("display_name")));

        shadowOf(app()).clearNextStartedActivities();
        p.signOutBtn.performClick();
        idle();
        // The dialog's confirm button is found by its string resource text.
        clickText(dialogRoot(), p.getString(2131887050));
        waitFor(() -> p.isFinishing());
        assertEquals(WelcomeActivity.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
        // Signing out clears the stored email, sets logged_out and removes the cookie for the API
        // base URL.
        assertEquals(null, prefs().getString("signed_in_email", null));
        assertTrue(prefs().getBoolean("logged_out", false));
        assertEquals(null, android.webkit.CookieManager.getInstance().getCookie(api.ApiClient.baseUrl()));
    }

    /**
     * Any failure yields an empty object, so waitFor keeps polling instead of the test throwing.
     */
    private static org.json.JSONObject me() {
        try {
            org.json.JSONObject user = api.ApiClient.get(app(), "me").optJSONObject("user");
            return user != null ? user : new org.json.JSONObject();
        } catch (Throwable t) {
            return new org.json.JSONObject();
        }
    }

    private static String vlValue(Activity a, int rowId) {
        return ((TextView) a.findViewById(rowId).findViewById(R.id.text_value)).getText().toString();
    }

    /**
     * This opens the row's picker dialog, then taps the option with this label.
     */
    private static void pick(Activity a, int rowId, String label) {
        a.findViewById(rowId).performClick();
        idle();
        clickText(dialogRoot(), label);
    }

    @Test
    public void st4_voiceLanguagePickersAndSwitchesSave() throws Exception {
        SettingsVoiceLanguageActivity v = open(SettingsVoiceLanguageActivity.class);
        // The persona row shows Mama before any choice is made.
        assertEquals("Mama", vlValue(v, R.id.row_persona));
        pick(v, R.id.row_persona, "Coach");
        // Labels are stored as slugs: Coach becomes coach, Sergeant becomes drill_sgt and Workout
        // becomes workout.
        assertEquals("coach", prefs().getString("default_persona_slug", null));
        assertEquals("Coach", vlValue(v, R.id.row_persona));
        pick(v, R.id.row_persona_reminder, "Sergeant");
        assertEquals("drill_sgt", prefs().getString("default_reminder_persona_slug", null));
        pick(v, R.id.row_goal, "Workout");
        assertEquals("workout", prefs().getString("default_goal_slug", null));
        pick(v, R.id.row_fadein, "15 seconds");
        assertEquals(15, prefs().getInt("default_fade_in_seconds", -1));
        // The fade-in value of 15 is written to both stores.
        assertEquals(15, dpPrefs().getInt("default_fade_in_seconds", -1));
        assertEquals("15 seconds", vlValue(v, R.id.row_fadein));
        pick(v, R.id.row_music, "No music");
        // Choosing "No music" makes the row show "Off".
        assertEquals("Off", vlValue(v, R.id.row_music));

        // Custom sort enables the lock switch; another sort clears the lock.
        android.widget.CompoundButton lock = v.findViewById(R.id.switch_custom_lock);
        // The lock switch stays disabled until the sort mode is CUSTOM.
        assertFalse(lock.isEnabled());
        pick(v, R.id.row_sort, "Custom order");
        assertEquals("CUSTOM", prefs().getString("alarm_sort_mode", null));
        assertTrue(lock.isEnabled());
        lock.performClick();
        assertTrue(prefs().getBoolean("alarm_custom_locked", false));
        pick(v, R.id.row_sort, v.getString(R.string.sort_next_fire));
        // Switching to next-fire sort must write the lock as false; the default of true makes a
        // missing key fail.
        assertFalse(prefs().getBoolean("alarm_custom_locked", true));
        ((View) v.findViewById(R.id.switch_vibrate)).performClick();
        // Both switches start on and are written to device-protected prefs, so one click must
        // store false.
        assertFalse(dpPrefs().getBoolean("vibrate_on_alarm", true));
        ((View) v.findViewById(R.id.switch_keep_history)).performClick();
        assertFalse(dpPrefs().getBoolean("keep_fired_oneshots", true));

        pick(v, R.id.row_language, "Deutsch");
        // The label Deutsch is stored as the language code de.
        assertEquals("de", prefs().getString("preferred_language", null));
    }

    /**
     * Clears pending starts, clicks the row and returns the started intent's action and data
     * joined by a space; a missing data URI shows as "null".
     */
    private static String opened(Activity a, int rowId) {
        shadowOf(app()).clearNextStartedActivities();
        a.findViewById(rowId).performClick();
        idle();
        Intent i = shadowOf(a).getNextStartedActivity();
        return i.getAction() + " " + i.getDataString();
    }

    @Test
    public void st15_aboutRowsLinksFeedbackAdminAndOnboardingReset() throws Exception {
        SettingsAboutActivity about = open(SettingsAboutActivity.class);
        // Each expected string pairs a row id with the exact VIEW or SENDTO target it must start,
        // and the help link carries lang=en.
        assertEquals("android.intent.action.VIEW https://site.example/help?lang=en", opened(about, R.id.row_website));
        assertEquals("android.intent.action.VIEW https://site.example/privacy", opened(about, R.id.row_share));
        assertEquals("android.intent.action.VIEW https://site.example/terms", opened(about, R.id.row_recap));
        assertEquals("android.intent.action.VIEW https://site.example/admin", opened(about, R.id.row_donate));
        // The store link is built from the app's own package name.
        assertEquals("android.intent.action.VIEW market://details?id=" + about.getPackageName(), opened(about, R.id.row_terms));
        assertTrue(opened(about, R.id.row_rate).startsWith("android.intent.action.SENDTO mailto:"));

        // Version tap: the server has nothing newer.
        about.findViewById(R.id.about_version).performClick();
        // The version tap contacts the server, so the test waits for the no-update toast.
        waitFor(() -> about.getString(R.string.update_none).equals(ShadowToast.getTextOfLatestToast()));

        // Five long presses reveal the admin section.
        View admin = about.findViewById(R.id.about_admin_section);
        // The admin section must be hidden before the long presses start.
        waitFor(() -> admin.getVisibility() == View.GONE);
        // The five long presses are sent back to back with no idle between them, and the section
        // must show immediately after.
        for (int i = 0; i < 5; i++) about.findViewById(R.id.about_version).performLongClick();
        assertEquals(View.VISIBLE, admin.getVisibility());

        // Feedback sheet: a category and at least five characters are sent to the server.
        about.findViewById(R.id.row_site_faq).performClick();
        idle();
        View sheet = dialogRoot();
        sheet.findViewById(2131296655).performClick();
        // Sending with no category chosen only shows the choose-category toast.
        assertEquals(about.getString(R.string.feedback_choose_category), ShadowToast.getTextOfLatestToast());
        sheet.findViewById(2131296648).performClick();
        ((TextView) sheet.findViewById(2131296654)).setText("Alarm too quiet");
        sheet.findViewById(2131296655).performClick();
        waitFor(() -> about.getString(R.string.feedback_sent).equals(ShadowToast.getTextOfLatestToast()));

        // The onboarding flag is set first, so the reset below has a value to clear.
        prefs().edit().putBoolean("onboarding_completed", true).apply();
        about.findViewById(R.id.row_delete_account).performClick();
        idle();
        shadowOf(app()).clearNextStartedActivities();
        // Confirming clears onboarding_completed, starts OnboardingActivity and finishes this
        // screen.
        clickText(dialogRoot(), about.getString(2131887003));
        assertFalse(prefs().getBoolean("onboarding_completed", true));
        assertEquals(OnboardingActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
        assertTrue(about.isFinishing());
    }

    /**
     * Builds an enabled entry with id 0, the given time and day mask, and placeholder values in
     * every other position.
     */
    private static app.alarm.ui2.AlarmEntry alarm(String hhmm, int days) {
        // Bits 6..26 of the mask take the defaults for everything after "enabled".
        return new app.alarm.ui2.AlarmEntry(0, hhmm, days, "", "", true, 0L, 0, null, null, null, null, 0L, false,
                null, null, null, null, null, null, null, null, null, 0, null, null, 0x7FFFFC0);
    }

    @Test
    public void st12_dataExportImportAndHistory() throws Exception {
        SettingsDataActivity data = open(SettingsDataActivity.class);
        // With no saved alarms, export shows the no-alarms toast instead of starting anything.
        data.findViewById(R.id.rowExportAll).performClick();
        assertEquals(data.getString(R.string.data_export_no_alarms), ShadowToast.getTextOfLatestToast());

        // A day mask of 31 has the low five bits set.
        app.alarm.ui2.AlarmSyncManager.saveAlarm(app(), alarm("07:30", 31));
        shadowOf(app()).clearNextStartedActivities();
        data.findViewById(R.id.rowExportAll).performClick();
        Intent chooser = shadowOf(data).getNextStartedActivity();
        // The chooser wraps an ACTION_SEND intent whose stream URI comes from the app's file
        // provider.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        android.net.Uri exported = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.galradex.aialarm.fileprovider", exported.getAuthority());

        // Import: confirm, pick a document, preview, confirm; duplicates are skipped, bad rows counted.
        java.io.File doc = new java.io.File(app().getCacheDir(), "in.json");
        // There are three rows: one matches the saved 07:30/31 alarm, one is a new 08:15/96 alarm,
        // and one has an unpadded time and no mask. The result toast expects a count of 1 for
        // each.
        java.nio.file.Files.write(doc.toPath(), ("{\"version\":1,\"alarms\":[{\"hhmm\":\"07:30\",\"days_mask\":31},"
                + "{\"hhmm\":\"08:15\",\"days_mask\":96},{\"hhmm\":\"7:30\"}]}").getBytes("UTF-8"));
        data.findViewById(R.id.rowExportAlarm).performClick();
        idle();
        shadowOf(app()).clearNextStartedActivities();
        // The import confirm button is found by its string resource text, and it must start a
        // document picker.
        clickText(dialogRoot(), data.getString(2131886141));
        Intent pickDoc = shadowOf(data).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pickDoc.getAction());
        // The prepared file is fed back as the picker's OK result.
        shadowOf(data).receiveResult(pickDoc, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(doc)));
        // The preview dialog appears only after the file has been parsed off the main thread.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> data.getString(R.string.data_import_result, 1, 1, 1).equals(ShadowToast.getTextOfLatestToast()));
        List<String> times = new ArrayList<>();
        for (app.alarm.ui2.AlarmEntry e : app.alarm.ui2.AlarmSyncManager.loadAlarms(app())) times.add(e.hhmm + "/" + e.daysMask);
        // Only the original alarm and the new one remain, in that order; the duplicate and the bad
        // row are not stored.
        assertEquals(java.util.Arrays.asList("07:30/31", "08:15/96"), times);

        // A document that is not an export ends with an error count, not a crash.
        java.nio.file.Files.write(doc.toPath(), "not json".getBytes("UTF-8"));
        ShadowToast.reset();
        shadowOf(data).receiveResult(pickDoc, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(doc)));
        // Content that is not JSON must produce counts of 0, 0 and 1.
        waitFor(() -> data.getString(R.string.data_import_result, 0, 0, 1).equals(ShadowToast.getTextOfLatestToast()));

        shadowOf(app()).clearNextStartedActivities();
        // The row with this id opens the alarm history screen.
        data.findViewById(R.id.rowExportReminder).performClick();
        assertEquals(SettingsAlarmHistoryActivity.class.getName(),
                shadowOf(data).getNextStartedActivity().getComponent().getClassName());
    }

    /** The status text of the reliability row titled so. */
    private static View reliabilityRow(Activity a, String title) {
        // The search runs inside the container with this id and then climbs to the first clickable
        // ancestor. If no view shows the title, find returns null and the loop throws.
        View hit = find(a.findViewById(2131297027), title);
        while (!hit.isClickable()) hit = (View) hit.getParent();
        return hit;
    }

    @Test
    public void st11_reliabilityRowsShowStateAndOpenFixes() throws Exception {
        SettingsReliabilityActivity r = open(SettingsReliabilityActivity.class);
        View notif = reliabilityRow(r, "Notifications");
        // While notification permission is not granted, the row's status reads "Needs attention".
        assertEquals("Needs attention", ((TextView) notif.findViewById(2131297033)).getText().toString());
        Intent fix = click(r, notif);
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", fix.getAction());
        // The fix intent opens this app's notification settings through the APP_PACKAGE extra.
        assertEquals(r.getPackageName(), fix.getStringExtra("android.provider.extra.APP_PACKAGE"));
        fix = click(r, reliabilityRow(r, "Battery optimization"));
        assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", fix.getAction());
        // The battery fix asks to ignore optimizations for this package through a package: URI.
        assertEquals("package:" + r.getPackageName(), fix.getDataString());
        assertEquals(PermissionWizardActivity.class.getName(),
                click(r, r.findViewById(2131297030)).getComponent().getClassName());

        // Granted on return: the row shows it.
        shadowOf(app()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        r.onResume();
        assertEquals("On", ((TextView) reliabilityRow(r, "Notifications").findViewById(2131297033)).getText().toString());
    }

    @Test
    public void st14_clipQualityListsPlayedClipsForTheChosenDays() throws Exception {
        SettingsClipQualityActivity guest = open(SettingsClipQualityActivity.class);
        TextView empty = guest.findViewById(R.id.empty);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        // A guest with no account sees the empty message.
        assertEquals(guest.getString(2131886229), empty.getText().toString());

        signUp();
        // The played clip is posted to the server under the new account, so the list has exactly
        // one entry to show.
        api.ApiClient.post(app(), "played_clip", new org.json.JSONObject().put("persona", "coach").put("goal", "wake")
                .put("text", "Rise and shine").put("variant_id", 7));
        SettingsClipQualityActivity cq = open(SettingsClipQualityActivity.class);
        LinearLayout rows = cq.findViewById(R.id.rows);
        waitFor(() -> rows.getChildCount() == 1);
        String shown = String.join("|", AppLauncher.visibleText(cq));
        // The persona is shown upper-cased, as COACH, next to the clip text.
        assertTrue(shown, shown.contains("COACH") && shown.contains("Rise and shine"));
        cq.findViewById(R.id.btnQ5).performClick();
        // Choosing quality 5 sets selectedQuality, and the reloaded list still holds the one clip.
        assertEquals(5, cq.selectedQuality);
        waitFor(() -> rows.getChildCount() == 1);
    }

    @Test
    public void st7_musicTracksListAndDeleteResetsSelection() throws Exception {
        java.io.File dir = new java.io.File(app().getFilesDir(), "music_tracks");
        dir.mkdirs();
        java.io.File mp3 = new java.io.File(dir, "Song_A.mp3");
        java.nio.file.Files.write(mp3.toPath(), new byte[] {1, 2, 3});
        // The title Song?A is expected on disk as Song_A.mp3. The Missing entry has no file, so
        // only one row appears.
        prefs().edit().putString("music_tracks", "[\"Song?A\",\"Missing\"]").putString("selected_music_track", "Song?A").apply();
        SettingsMusicTracksActivity t = open(SettingsMusicTracksActivity.class);
        LinearLayout list = t.findViewById(R.id.trackList);
        assertEquals(1, list.getChildCount());
        assertTrue(AppLauncher.visibleText(t).contains("Song?A"));

        list.getChildAt(0).findViewById(R.id.trackDeleteBtn).performClick();
        idle();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(mp3.exists());
        // Deleting removes the file and the entry, keeps Missing, and resets the selection to
        // auto.
        assertEquals("[\"Missing\"]", prefs().getString("music_tracks", null));
        assertEquals("auto", prefs().getString("selected_music_track", null));
        assertEquals(View.VISIBLE, t.findViewById(R.id.emptyText).getVisibility());
    }

    @Test
    public void st6_musicLibraryAddsRenamesAndRemovesTracksFromItsRows() throws Exception {
        MusicLibraryActivity lib = open(MusicLibraryActivity.class);
        java.io.File picked = new java.io.File(app().getCacheDir(), "picked.mp3");
        java.nio.file.Files.write(picked.toPath(), new byte[] {9, 8, 7, 6});
        // The same file is picked twice. Each pick must add one more row labelled Track.
        for (int added = 1; added <= 2; added++) {
            AppLauncher.tap(lib, "+");
            Intent pick = shadowOf(lib).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
            shadowOf(lib).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picked)));
            // The loop counter is copied to a local that the lambda can capture.
            int rows = added;
            waitFor(() -> java.util.Collections.frequency(AppLauncher.visibleText(lib), "Track") == rows);
        }
        // Each pick is stored as its own file, so two files exist.
        assertEquals(2, new java.io.File(app().getFilesDir(), "user_music").listFiles().length);

        AppLauncher.tap(lib, "\u270e");
        // The pencil control opens a rename dialog; the new name is typed, then confirmed with the
        // button showing music_delete_confirm.
        editIn(dialogRoot()).setText("Run");
        clickText(dialogRoot(), lib.getString(R.string.music_delete_confirm));
        waitFor(() -> AppLauncher.visibleText(lib).contains("Run"));

        View track = AppLauncher.control(lib, "Track");
        ViewGroup row = (ViewGroup) track.getParent();
        // The remove control sits two children after the track's title in the same row.
        View remove = row.getChildAt(row.indexOfChild(track) + 2);
        assertTrue(remove.isShown());
        remove.performClick();
        idle();
        clickText(dialogRoot(), lib.getString(R.string.music_remove_confirm));
        waitFor(() -> !AppLauncher.visibleText(lib).contains("Track"));
        // One of the two stored files is left after the removal.
        assertEquals(1, new java.io.File(app().getFilesDir(), "user_music").listFiles().length);
    }

    private static void pullDown(View swipe) {
        long t = android.os.SystemClock.uptimeMillis();
        // The gesture is a down at y 10, a move to y 700 and an up at y 700, all at x 20 with the
        // same timestamp.
        for (int[] e : new int[][] {{android.view.MotionEvent.ACTION_DOWN, 10}, {android.view.MotionEvent.ACTION_MOVE, 700},
                {android.view.MotionEvent.ACTION_UP, 700}}) {
            swipe.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, e[0], 20, e[1], 0));
        }
    }

    @Test
    public void st2_pullDownOnTheHubChecksForAnUpdate() throws Exception {
        String email = signUp();
        NativeSettingsActivity hub = open(NativeSettingsActivity.class);
        pullDown(hub.findViewById(R.id.swipe_refresh));
        // With the server's default version, the pull shows the no-update toast.
        waitFor(() -> hub.getString(R.string.update_none).equals(ShadowToast.getTextOfLatestToast()));

        // A newer version published: the sheet's Update queues its download and the session stays.
        System.setProperty("aialarm.server.version", "1.3.0");
        try {
            pullDown(hub.findViewById(R.id.swipe_refresh));
            waitFor(() -> ShadowDialog.getLatestDialog() != null && find(dialogRoot(), hub.getString(R.string.update_confirm)) != null);
            shadowOf(app()).clearNextStartedActivities();
            clickText(dialogRoot(), hub.getString(R.string.update_confirm));
            android.app.DownloadManager dm = (android.app.DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE);
            // The DownloadManager shadow must hold exactly one request, for the 1.3.0 apk path.
            waitFor(() -> shadowOf(dm).getRequestCount() == 1);
            assertTrue(shadowOf(shadowOf(dm).getRequest(0)).getUri().toString().endsWith("/downloads/aialarm-1.3.0.apk"));
        } finally {
            System.clearProperty("aialarm.server.version");
        }
        // No activity was started, the email is still stored and the sid cookie is still present.
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
        assertEquals(email, prefs().getString("signed_in_email", null));
        assertTrue(android.webkit.CookieManager.getInstance().getCookie(api.ApiClient.baseUrl()).contains("sid="));
    }

    @Test
    public void st13_alarmHistoryShowsFiresAndFilters() throws Exception {
        signUp();
        java.util.concurrent.Executor work = androidx.work.WorkManager.executor;
        // Work runs inline while the history is built, and the old executor is restored in
        // finally.
        androidx.work.WorkManager.executor = Runnable::run;
        try {
            // Bits cleared from the all-defaults mask: persona, goal, kind and text are given.
            int given = 0x7FFFFC0 & ~(1024 | 32768 | 2097152 | 33554432);
            app.alarm.ui2.AlarmEntry wake = app.alarm.ui2.AlarmSyncManager.saveAlarm(app(), new app.alarm.ui2.AlarmEntry(0, "06:30", 31,
                    "", "", true, 0L, 0, null, null, "coach", null, 0L, false, null, "workout", null, null, null, null,
                    model.AlarmKind.ALARM, null, null, 0, "", null, given));
            app.alarm.ui2.AlarmEntry call = app.alarm.ui2.AlarmSyncManager.saveAlarm(app(), new app.alarm.ui2.AlarmEntry(0, "18:00", 0,
                    "", "", true, 0L, 0, null, null, "drill_sgt", null, 0L, false, null, "", null, null, null, null,
                    model.AlarmKind.REMINDER, null, null, 0, "Call mom", null, given));
            // Both entries are pushed to the server under the signed-up account.
            app.alarm.ui2.AlarmSyncManager.upsertRemote(app(), wake);
            app.alarm.ui2.AlarmSyncManager.upsertRemote(app(), call);
            // The alarm rings, is snoozed twice and times out; the reminder is confirmed.
            for (int n = 0; n < 3; n++) {
                snooze.AlarmSnoozeHelper.recordFire(app(), (long) wake.id, wake.id, "alarm");
                snooze.AlarmSnoozeHelper.recordFinish(app(), wake.id, n < 2 ? "snoozed" : "timeout", n);
            }
            snooze.AlarmSnoozeHelper.recordFire(app(), (long) call.id, call.id, "alarm");
            snooze.AlarmSnoozeHelper.recordFinish(app(), call.id, "confirmed", 0);
        } finally {
            androidx.work.WorkManager.executor = work;
        }
        SettingsAlarmHistoryActivity h = open(SettingsAlarmHistoryActivity.class);
        // The screen loads on create and again on resume: both answers are in before the filter.
        waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().equals("alarm-history-load")));
        waitFor(() -> AppLauncher.visibleText(h).contains("Confirmed"));
        List<String> shown = AppLauncher.visibleText(h);
        // Each string must appear exactly as a visible text.
        for (String t : new String[] {"Sergeant \u00b7 Call mom", "Coach \u00b7 Workout", "Timed out", "Snoozed 2 times"}) {
            assertTrue(t + " in " + shown, shown.contains(t));
        }
        assertTrue(h.filterRemindersTv.isShown());
        h.filterRemindersTv.performClick();
        waitFor(() -> !AppLauncher.visibleText(h).contains("Timed out") && AppLauncher.visibleText(h).contains("Confirmed"));
        // After the reminders filter, only the confirmed reminder remains as a single list child.
        assertEquals(1, h.listView.getChildCount());
    }

    /**
     * This depth-first search returns the first EditText, or null. Unlike find, it ignores
     * visibility.
     */
    private static android.widget.EditText editIn(View v) {
        if (v instanceof android.widget.EditText) return (android.widget.EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.widget.EditText hit = editIn(((ViewGroup) v).getChildAt(i));
                if (hit != null) return hit;
            }
        }
        return null;
    }

    @Test
    public void st3_deleteAccountNeedsTheTypedKeywordThenSignsOut() throws Exception {
        String email = signUp();
        SettingsProfileActivity p = open(SettingsProfileActivity.class);
        waitFor(() -> email.equals(p.subtitleText.getText().toString()));
        // The button with this id starts deletion with a yes/no dialog, which leads to a sheet
        // where the keyword is typed.
        p.findViewById(2131296991).performClick();
        idle();
        clickText(dialogRoot(), p.getString(R.string.magic_confirm_yes));
        View sheet = dialogRoot();
        View confirm = find(sheet, p.getString(R.string.profile_signout_confirm_action_sub));
        assertFalse(confirm.isEnabled());
        // A partial keyword leaves the confirm disabled; only the full keyword string enables it.
        editIn(sheet).setText("DELET");
        assertFalse(confirm.isEnabled());
        editIn(sheet).setText(p.getString(R.string.settings_delete_confirm_keyword));
        assertTrue(confirm.isEnabled());
        shadowOf(app()).clearNextStartedActivities();
        confirm.performClick();
        waitFor(() -> p.isFinishing());
        assertEquals(WelcomeActivity.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
        // Deletion finishes the screen, opens WelcomeActivity and clears the stored email.
        assertEquals(null, prefs().getString("signed_in_email", null));
    }
}
