package com.galradex.aialarm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;

import app.alarm.ui2.AlarmSyncManager;
import app.alarm.ui2.AlarmEntry;
import org.robolectric.shadows.ShadowToast;
import androidx.appcompat.app.AppCompatDelegate;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.alarm.audio.AudioCacheUtils;
import prefs.PreferenceStore;
import server.StandInServer;

/** Section 1 of the jobs: start-up, launcher routing, welcome, onboarding and the permission wizard. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("aialarm.server", StandInServer.start(0));
        PreferenceStore.language = null;
    }

    /** Each test is a new process: nothing rings, and the next start seeds the device language anew. */
    @After
    public void noRinging() {
        // A leftover instance would redirect later launches: while a service instance is set,
        // MainActivity hands the start to AlarmActivity, as the ringing hand-off test shows.
        AlarmAudioService.instance = null;
        PreferenceStore.language = null;
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A saved alarm, as the store keeps it. */
    static void saveAlarm(boolean archived) {
        // Writes one alarm as a JSON array straight into the device-protected prefs under
        // alarms_v1; routing treats archived false as a live alarm and archived true as none, as
        // the first two tests show.
        AudioCacheUtils.getDeviceProtectedPrefs(app()).edit().putString("alarms_v1",
                "[{\"id\":1,\"hhmm\":\"07:30\",\"days_mask\":127,\"archived\":" + archived + "}]").commit();
    }

    static void signIn() {
        // Storing only signed_in_email is enough for the launcher, Welcome and the list to route
        // as signed in during these tests.
        AudioCacheUtils.getPrefs(app()).edit().putString("signed_in_email", "a@b.example").commit();
    }

    @Test
    public void signedOutWithLiveAlarmLandsOnTheListAndMarksOnboardingDone() throws Exception {
        saveAlarm(false);
        Activity shown = AppLauncher.launch();
        assertEquals(NativeAlarmsActivity.class, shown.getClass());
        // Besides landing on the list, this path records onboarding as completed.
        assertTrue(AudioCacheUtils.getPrefs(app()).getBoolean("onboarding_completed", false));
    }

    @Test
    public void signedOutWithOnlyArchivedAlarmsLandsOnWelcome() throws Exception {
        saveAlarm(true);
        assertEquals(WelcomeActivity.class, AppLauncher.launch().getClass());
    }

    @Test
    public void signedInLandsOnTheList() throws Exception {
        signIn();
        assertEquals(NativeAlarmsActivity.class, AppLauncher.launch().getClass());
    }

    @Test
    public void ringingAlarmHandsOffToAlarmActivityWithItsState() throws Exception {
        AlarmAudioService svc = new AlarmAudioService();
        // Each of these fields comes back as its own extra on the AlarmActivity intent, checked
        // one by one below.
        svc.alarmId = 4;
        svc.entryId = 9;
        svc.audioPath = "/clips/a.wav";
        svc.snoozeCount = 2;
        svc.snoozeMinutes = 7;
        svc.playlistPaths.add("/clips/a.wav");
        svc.playlistPaths.add("/clips/b.wav");
        AlarmAudioService.instance = svc;
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // The hand-off happens before the WebView is built, so the activity finishes with web
        // still null.
        assertTrue(main.isFinishing());
        assertNull(main.web);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AlarmActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("from_launcher_during_ring", false));
        assertEquals(4, next.getIntExtra("alarm_id", 0));
        assertEquals(9, next.getIntExtra("entry_id", 0));
        assertEquals("/clips/a.wav", next.getStringExtra("audio_path"));
        assertEquals(2, next.getIntExtra("snooze_count", 0));
        assertEquals(7, next.getIntExtra("snooze_min", 0));
        assertArrayEquals(new String[] {"/clips/a.wav", "/clips/b.wav"}, next.getStringArrayExtra("audio_paths"));
        // SINGLE_TOP lets an AlarmActivity that is already on top take the intent instead of a
        // second copy being stacked.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
    }

    @Test
    public void persistedRingingFlagAloneAlsoHandsOff() throws Exception {
        // With no service instance set, the persisted is_alarm_ringing flag alone triggers the
        // hand-off, but there is no state to copy, so no alarm_id extra is sent.
        AudioCacheUtils.getDeviceProtectedPrefs(app()).edit().putBoolean("is_alarm_ringing", true).commit();
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AlarmActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("from_launcher_during_ring", false));
        assertFalse(next.hasExtra("alarm_id"));
    }

    // S2 and F11: the launcher opens the splash, which drops a music bed that no service holds, then
    // hands on to MainActivity, which sends a launcher start during a ring to the ringing screen.
    @Test
    public void launcherStartPassesTheSplashAndWhileRingingLandsOnTheRingingScreen() throws Exception {
        // A VolumeCrossfader over two new ExoPlayers is set as the static music bed while no
        // service instance exists; the launch path must stop it and clear the static.
        app.alarm.ui2.VolumeCrossfader bed = new app.alarm.ui2.VolumeCrossfader(
                new androidx.media3.exoplayer.ExoPlayer.Builder(app()).build(), new androidx.media3.exoplayer.ExoPlayer.Builder(app()).build());
        AlarmAudioService.activeMusicBed = bed;
        AudioCacheUtils.getDeviceProtectedPrefs(app()).edit().putBoolean("is_alarm_ringing", true).commit();
        Activity shown = AppLauncher.launch();
        assertEquals(AlarmActivity.class, shown.getClass());
        assertTrue(shown.getIntent().getBooleanExtra("from_launcher_during_ring", false));
        assertTrue(bed.stopped);
        assertNull(AlarmAudioService.activeMusicBed);
    }

    private static int flagsOf(Intent intent) {
        return intent.getFlags();
    }

    /**
     * Each call removes the intent it returns from the shadow's queue, so repeated calls step
     * through the started activities, and null means nothing was started.
     */
    private static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void appStartAppliesTheStoredThemeDefaultDark() {
        // theme_mode defaults to 2 (dark); onCreate has already run for this test.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void splashFadesOutThenHandsOverToTheLauncherRouter() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(AppLauncher.visibleText(splash).size() > 0);
        assertFalse(splash.isFinishing());
        // Advancing the main looper by 2000 ms runs the splash's delayed hand-off; before that,
        // the splash has not begun finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void welcomeRoutesSignedInUsersToTheListAndClearsGuestMode() {
        signIn();
        // Guest mode is set first so the test can see Welcome clear it when a signed-in user
        // arrives.
        AudioCacheUtils.setGuestMode(app(), true);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent next = nextStarted(welcome);
        assertEquals(NativeAlarmsActivity.class.getName(), next.getComponent().getClassName());
        // assertEquals on the whole flag word proves NEW_TASK and CLEAR_TASK are the only flags,
        // so the list replaces the task and Back cannot return to Welcome.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, flagsOf(next));
        assertFalse(AudioCacheUtils.isGuestMode(app()));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void welcomeSendsSignedOutUserWithLiveAlarmOnButStaysWithoutOne() {
        // Signed out with no alarms, Welcome stays open and starts nothing.
        WelcomeActivity stays = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertFalse(stays.isFinishing());
        assertNull(nextStarted(stays));
        saveAlarm(false);
        WelcomeActivity goes = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent next = nextStarted(goes);
        assertEquals(NativeAlarmsActivity.class.getName(), next.getComponent().getClassName());
        // A signed-out user with a live alarm is sent on with CLEAR_TOP alone, unlike the
        // task-clearing signed-in path.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, flagsOf(next));
    }

    // On a device in Russian, Welcome offers the device language beside "Eng"; a tap stores it and recreates the screen.
    @Test
    @Config(qualifiers = "ru")
    public void welcomeLanguagePickContinueAndBack() throws Exception {
        Activity welcome = AppLauncher.launch();
        // The first two visible texts are the language choices, with the device language ahead of
        // the fixed English one.
        assertEquals(List.of("Russian", "Eng"), AppLauncher.visibleText(welcome).subList(0, 2));
        // Tapping the Russian continue label opens onboarding without changing the stored
        // language.
        AppLauncher.tap(welcome, "Продолжить");
        assertEquals(OnboardingActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
        // Picking the device language stores its code and recreates Welcome, so the test fetches
        // the new instance from AppLauncher.shown instead of keeping the old reference.
        AppLauncher.tap(welcome, "Russian");
        assertEquals("ru", AudioCacheUtils.getPrefs(app()).getString("preferred_language", ""));
        welcome = AppLauncher.shown.get();
        assertTrue(AppLauncher.visibleText(welcome).contains("ТВОИ БУДИЛЬНИКИ ТЕПЕРЬ ГОВОРЯТ"));
        welcome.onBackPressed();
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void onboardingAlreadyDoneGoesStraightToTheList() {
        // With both flags set, onboarding must jump straight to the list.
        AudioCacheUtils.getPrefs(app()).edit().putBoolean("onboarding_completed", true)
                .putBoolean("pending_onboarding_resume", true).commit();
        OnboardingActivity ob = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        Intent next = nextStarted(ob);
        assertEquals(NativeAlarmsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, flagsOf(next));
        // The read defaults to true, so the assertion passes only if onboarding actually wrote
        // pending_onboarding_resume as false.
        assertFalse(AudioCacheUtils.getPrefs(app()).getBoolean("pending_onboarding_resume", true));
    }

    /**
     * resume_step picks the starting panel: -1 opens the first, 2 persona, 3 alarm, 4 the upgrade
     * nudge, and out-of-range values fall back to the first panel.
     */
    private static OnboardingActivity onboarding(int resumeStep) {
        Intent intent = new Intent(app(), OnboardingActivity.class).putExtra("resume_step", resumeStep);
        return Robolectric.buildActivity(OnboardingActivity.class, intent).setup().get();
    }

    private static boolean shown(Activity a, int id) {
        // Reads only the view's own visibility flag, not its parents'; tap below uses isShown to
        // cover those.
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void onboardingStepsAndNavigation() {
        OnboardingActivity ob = onboarding(-1);
        assertTrue(shown(ob, R.id.stepWelcome));
        // Skip is hidden on the first panel. On the sign-in panel it appears and moves on to
        // persona, and Back returns to sign-in.
        assertFalse(shown(ob, R.id.skipBtn));
        ob.findViewById(R.id.nextBtn).performClick();
        assertTrue(shown(ob, R.id.stepSignin));
        assertTrue(shown(ob, R.id.skipBtn));
        ob.findViewById(R.id.skipBtn).performClick();
        assertTrue(shown(ob, R.id.stepPersona));
        ob.findViewById(R.id.backBtn).performClick();
        assertTrue(shown(ob, R.id.stepSignin));
        ob.findViewById(R.id.signInEmailBtn).performClick();
        Intent email = nextStarted(ob);
        assertEquals(SignInActivity.class.getName(), email.getComponent().getClassName());
        // The email button asks SignInActivity to open its email form directly.
        assertTrue(email.getBooleanExtra("direct_email", false));
        // An out-of-range resume step falls back to the first panel; a valid one opens its panel.
        assertTrue(shown(onboarding(7), R.id.stepWelcome));
        OnboardingActivity alarmStep = onboarding(3);
        assertTrue(shown(alarmStep, R.id.stepAlarm));
        // The alarm panel hides Back, so a resumed user cannot step back past it.
        assertFalse(shown(alarmStep, R.id.backBtn));
    }

    @Test
    public void onboardingPersonaCardSelectsThatPersona() {
        OnboardingActivity ob = onboarding(2);
        android.view.ViewGroup list = ob.findViewById(R.id.personaList);
        View coach = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Persona rows are matched by their tag, not their position; if no row has the coach
            // tag, the click below throws.
            if ("coach".equals(list.getChildAt(i).getTag())) coach = list.getChildAt(i);
        }
        coach.findViewById(R.id.personaCard).performClick();
        assertEquals("coach", ob.persona);
        // Selecting a card stores its slug in ob.persona and leaves the chosen row fully opaque.
        assertEquals(1.0f, coach.getAlpha(), 0.001f);
    }

    private static void tap(Activity a, int id) {
        View v = a.findViewById(id);
        // performClick fires even on views that are not on screen, so checking isShown first makes
        // a tap on a hidden control fail the test.
        assertTrue(v.isShown());
        v.performClick();
    }

    @Test
    public void onboardingSavesTheFirstAlarmWithTheShownNextAndRefusesNoDays() {
        List<Runnable> queued = new java.util.ArrayList<>();
        java.util.concurrent.Executor work = androidx.work.WorkManager.executor;
        // Swaps the executor for a list so scheduled work is captured instead of run, letting the
        // test count what a save enqueues; finally puts the original back.
        androidx.work.WorkManager.executor = queued::add;
        try {
            OnboardingActivity ob = onboarding(-1);
            // Three Next taps walk welcome, sign-in and persona to reach the alarm panel.
            for (int i = 0; i < 3; i++) tap(ob, R.id.nextBtn);
            assertTrue(shown(ob, R.id.stepAlarm));
            // These five taps leave no day selected, since the Next below is refused, so the five
            // weekdays start out selected and each tap toggles one off.
            for (int id : new int[] {R.id.dayMon, R.id.dayTue, R.id.dayWed, R.id.dayThu, R.id.dayFri}) tap(ob, id);
            // Drops any work queued while reaching this panel, so only the save's own job is
            // counted.
            queued.clear();
            tap(ob, R.id.nextBtn);
            assertEquals(ob.getString(R.string.onboarding_error_no_days), ShadowToast.getTextOfLatestToast());
            assertTrue(AlarmSyncManager.loadAlarms(app()).isEmpty());
            // A refused save writes no alarm and enqueues no work, and the alarm panel stays up.
            assertTrue(queued.isEmpty());
            assertTrue(shown(ob, R.id.stepAlarm));

            tap(ob, R.id.daySat);
            ob.timePicker.setHour(6);
            ob.timePicker.setMinute(45);
            tap(ob, R.id.nextBtn);
            List<AlarmEntry> saved = AlarmSyncManager.loadAlarms(app());
            assertEquals(1, saved.size());
            assertEquals("06:45", saved.get(0).hhmm);
            // With Saturday as the only day, the mask is 1 << 5 = 32, so Saturday is bit 5.
            assertEquals(1 << 5, saved.get(0).daysMask);
            assertEquals("library", saved.get(0).audioMode);
            // One accepted save enqueues exactly one job and moves on to the nudge panel.
            assertEquals(1, queued.size());
            assertTrue(shown(ob, R.id.stepNudge));
            // Saving also stores en as the preferred language on the default test device.
            assertEquals("en", AudioCacheUtils.getPrefs(app()).getString("preferred_language", ""));
        } finally {
            androidx.work.WorkManager.executor = work;
        }
    }

    @Test
    public void onboardingNudgeLaterFinishesThroughTheWizardUpgradeOpensBilling() {
        OnboardingActivity later = onboarding(4);
        later.findViewById(R.id.nudgeLaterBtn).performClick();
        assertTrue(AudioCacheUtils.getPrefs(app()).getBoolean("onboarding_completed", false));
        // Robolectric hands back the last started first: the wizard opens on top of the cleared list.
        Intent wizard = nextStarted(later);
        assertEquals(PermissionWizardActivity.class.getName(), wizard.getComponent().getClassName());
        // The read defaults to true, so the assertion demands that the extra is present and false,
        // giving the full wizard.
        assertFalse(wizard.getBooleanExtra("skip_tier_a", true));
        Intent list = nextStarted(later);
        assertEquals(NativeAlarmsActivity.class.getName(), list.getComponent().getClassName());
        assertTrue((list.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(later.isFinishing());

        // Resetting the flag keeps the second onboarding from jumping straight to the list, so the
        // nudge panel appears again.
        AudioCacheUtils.getPrefs(app()).edit().putBoolean("onboarding_completed", false).commit();
        OnboardingActivity upgrade = onboarding(4);
        upgrade.findViewById(R.id.nudgeUpgradeBtn).performClick();
        assertEquals(SettingsBillingActivity.class.getName(), nextStarted(upgrade).getComponent().getClassName());
        // Upgrade starts billing on top of the list, in the same order as the Later path.
        assertEquals(NativeAlarmsActivity.class.getName(), nextStarted(upgrade).getComponent().getClassName());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void permissionWizardWalksToDoneAndRecordsIt() {
        // With skip_tier_a set, the wizard opens at the battery-optimisation step; the build
        // without extras at the end opens at notifications instead.
        Intent intent = new Intent(app(), PermissionWizardActivity.class).putExtra("skip_tier_a", true);
        ActivityController<PermissionWizardActivity> shown = Robolectric.buildActivity(PermissionWizardActivity.class, intent).setup();
        PermissionWizardActivity wiz = shown.get();
        assertEquals(wiz.getString(R.string.perm_battery_optimization_title), text(wiz, R.id.wizard_title));
        assertEquals(wiz.getString(R.string.wizard_btn_open_settings), text(wiz, R.id.wizard_primary_btn));
        PowerManager pm = (PowerManager) app().getSystemService(android.content.Context.POWER_SERVICE);
        // Once the app is exempt from battery optimisation, clicking the secondary button turns
        // the primary label into Continue.
        shadowOf(pm).setIgnoringBatteryOptimizations(app().getPackageName(), true);
        wiz.findViewById(R.id.wizard_secondary_btn).performClick();
        assertEquals(wiz.getString(R.string.wizard_btn_continue), text(wiz, R.id.wizard_primary_btn));
        wiz.findViewById(R.id.wizard_primary_btn).performClick();
        assertEquals(wiz.getString(R.string.wizard_step_done_title), text(wiz, R.id.wizard_title));
        // Turning the device keeps the step.
        wiz = shown.recreate().get();
        assertEquals(wiz.getString(R.string.wizard_step_done_title), text(wiz, R.id.wizard_title));
        wiz.findViewById(R.id.wizard_primary_btn).performClick();
        assertTrue(wiz.isFinishing());
        // Finishing from the done step stores a positive timestamp in reliability_nudge_shown_at.
        assertTrue(AudioCacheUtils.getPrefs(app()).getLong("reliability_nudge_shown_at", 0) > 0);

        PermissionWizardActivity full = Robolectric.buildActivity(PermissionWizardActivity.class).setup().get();
        assertEquals(full.getString(R.string.wizard_step_notifications_title), text(full, R.id.wizard_title));
    }

    @Test
    public void reliabilityBannerShowsOnlyBetweenModalsWithRecentFailures() throws Exception {
        signIn();
        // The banner needs perm_modal_first set, perm_modal_second not yet set, and a recent entry
        // in the telemetry failure list.
        AudioCacheUtils.getPrefs(app()).edit().putBoolean("perm_modal_first", true).commit();
        app().createDeviceProtectedStorageContext().getSharedPreferences("ai_alarm_telemetry", 0).edit()
                .putString("ui_failures_json", "[{\"ts\":" + System.currentTimeMillis() + "}]").commit();
        NativeAlarmsActivity list = Robolectric.buildActivity(NativeAlarmsActivity.class).setup().get();
        assertEquals(View.VISIBLE, list.reliabilityBanner.getVisibility());
        list.reliabilityRecheckBtn.performClick();
        assertEquals(PermissionWizardActivity.class.getName(), nextStarted(list).getComponent().getClassName());
        list.reliabilityDismissBtn.performClick();
        // Dismissing turns pestering off and marks the second modal as done, so a fresh list shows
        // no banner.
        assertTrue(AudioCacheUtils.getPrefs(app()).getBoolean("perm_pestering_off", false));
        assertTrue(AudioCacheUtils.getPrefs(app()).getBoolean("perm_modal_second", false));
        NativeAlarmsActivity again = Robolectric.buildActivity(NativeAlarmsActivity.class).setup().get();
        assertEquals(View.GONE, again.reliabilityBanner.getVisibility());
    }

    @Test
    public void firstSavedAlarmPromptsForMissingPermissionsOnce() {
        signIn();
        NativeAlarmsActivity list = Robolectric.buildActivity(NativeAlarmsActivity.class).setup().get();
        Intent save = new Intent().putExtra("action", "save").putExtra("hhmm", "06:45").putExtra("mask", 127);
        // openEditor(null) starts the editor for a result; feeding a save result back simulates
        // the user saving a 06:45 alarm.
        list.openEditor(null);
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, save);
        // Idling runs the list's posted work, which records the first save and shows the
        // permission sheet.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AudioCacheUtils.getPrefs(app()).getBoolean("first_alarm_saved", false));
        assertTrue(AudioCacheUtils.getPrefs(app()).getBoolean("perm_modal_first", false));
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.next).performClick();
        // The sheet's next button opens the wizard and, after idling, dismisses itself.
        assertEquals(PermissionWizardActivity.class.getName(), nextStarted(list).getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isShowing());

        list.openEditor(null);
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, save);
        shadowOf(Looper.getMainLooper()).idle();
        // The second save shows no new sheet, because first_alarm_saved and perm_modal_first are
        // already set.
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }
}
