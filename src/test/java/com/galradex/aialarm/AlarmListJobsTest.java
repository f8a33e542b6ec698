/*
 * Robolectric tests that drive the alarm list screen, NativeAlarmsActivity, through the jobs the
 * app starts from it. Each test first stores entries through AlarmScheduler.saveAndArm and seeds
 * preferences through AudioCacheUtils. It then launches the app and checks the screen's views,
 * stored preferences, started intents and the shadow AlarmManager. Work posted to the main looper
 * runs only when a helper idles it. Work on background threads is awaited by polling the main
 * looper, or by waiting until threads with given names have ended. One StandInServer is started
 * before all tests, and its address is handed to the app through the aialarm.server system
 * property.
 */
package com.galradex.aialarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.alarm.audio.AudioCacheUtils;
import app.alarm.ui2.AlarmEntry;
import app.alarm.ui2.AlarmScheduler;
import app.alarm.ui2.AlarmSyncManager;
import model.AlarmKind;
import server.StandInServer;

/** The alarm list (NativeAlarmsActivity): its jobs L1-L18 as the program starts them. */
@RunWith(RobolectricTestRunner.class)
public class AlarmListJobsTest {
    /**
     * Runs once before any test, so every launched list and every ApiClient call in the tests
     * below can reach the same server.
     */
    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("aialarm.server", StandInServer.start(0));
    }

    /**
     * The Robolectric application context; every helper stores to and reads from it, so prefs
     * seeded here are the ones the launched activity sees.
     */
    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** hh:mm of now plus the given minutes, so next-fire order does not hang on the wall clock. */
    private static String inMinutes(int minutes) {
        // Calendar.add rolls the day and hour over. At 23:30, for example, inMinutes(60) gives
        // "00:30". That time is still the next fire one hour ahead, so tests comparing
        // soonest-first order hold at any hour.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MINUTE, minutes);
        // Locale.ROOT keeps the digits ASCII, so the string matches the clock text the card shows
        // for that entry.
        return String.format(Locale.ROOT, "%02d:%02d", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
    }

    /** An entry as the editor's "save" result builds it, stored through the scheduler as the list does. */
    private static AlarmEntry save(String hhmm, boolean enabled, boolean archived, AlarmKind kind, String text) {
        // Id 0 is passed in. Callers read the id from the returned entry to find it again, so they
        // use the returned object, not the one built here. Only hhmm, enabled, archived, kind and
        // text vary between calls.
        return AlarmScheduler.saveAndArm(app(), new AlarmEntry(0, hhmm, 0, "", "", enabled, 0L, 10, "", "", "friend",
                Collections.emptyList(), 0L, archived, "library", "wake", "", null, null, null, Collections.emptyList(),
                kind, null, null, 0, text, ""));
    }

    private static NativeAlarmsActivity launchList() throws Exception {
        // The launcher picks which activity opens. The class check makes a test fail at once, with
        // a clear message, if launch went anywhere but the list.
        Activity shown = AppLauncher.launch();
        assertEquals(NativeAlarmsActivity.class, shown.getClass());
        return (NativeAlarmsActivity) shown;
    }

    private static void idle() {
        // Runs every task already due on the paused main looper, such as adapter updates, layout
        // passes and results posted by finished background runners.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The clock text of each card, top to bottom. */
    private static List<String> clocks(NativeAlarmsActivity list) {
        // Idles first so the adapter's latest data is laid out before the children are read.
        idle();
        List<String> out = new ArrayList<>();
        // Only the rows currently attached to the RecyclerView are read. In the drag test, four
        // entries yield just the first two clocks.
        ViewGroup rv = list.recyclerView;
        for (int i = 0; i < rv.getChildCount(); i++) {
            // For a reminder card this text carries the reminder's words, as the filter test
            // checks with "Drink water".
            out.add(((TextView) rv.getChildAt(i).findViewById(R.id.clock)).getText().toString());
        }
        return out;
    }

    private static AlarmManager alarmManager() {
        // Tests wrap this in shadowOf to see which alarm, if any, is next scheduled.
        return (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
    }

    @Test
    public void l1_listShowsLiveEntriesByNextFireWithSummary() throws Exception {
        // The later entry is saved first, so a list kept in insertion order would fail the order
        // check.
        String later = inMinutes(120), sooner = inMinutes(60);
        save(later, true, false, AlarmKind.ALARM, "");
        save(sooner, true, false, AlarmKind.ALARM, "");
        // This archived entry fires soonest of all. If archived entries were listed it would come
        // first, so its absence shows they are hidden.
        save(inMinutes(30), true, true, AlarmKind.ALARM, "");
        NativeAlarmsActivity list = launchList();
        assertEquals(List.of(sooner, later), clocks(list));
        // The summary must begin with "2 ", counting only the two live entries; the full text is
        // passed as the failure message.
        assertTrue(list.alarmSummary.getText().toString(), list.alarmSummary.getText().toString().startsWith("2 "));
        // Opening the list is expected to mark onboarding as completed in the app prefs.
        assertTrue(AudioCacheUtils.getPrefs(list).getBoolean("onboarding_completed", false));
    }

    @Test
    public void l1_customOrderAppliesSavedIdsThenTheRest() throws Exception {
        AlarmEntry a = save("06:00", true, false, AlarmKind.ALARM, "");
        AlarmEntry b = save("07:00", true, false, AlarmKind.ALARM, "");
        AlarmEntry c = save("08:00", true, false, AlarmKind.ALARM, "");
        // The saved order is "c, x,a,c,99". With ids 1, 2 and 3 that reads "3, x,1,3,99". The
        // expected result keeps c, then a, then appends b. So the padded id is read, the
        // non-number, the repeat of c and the unknown 99 are dropped, and unlisted ids follow.
        AudioCacheUtils.getPrefs(app()).edit().putString("alarm_sort_mode", "CUSTOM")
                .putString("alarm_custom_order", c.id + ", x," + a.id + "," + c.id + ",99").apply();
        NativeAlarmsActivity list = launchList();
        List<String> order = new ArrayList<>();
        for (AlarmEntry e : list.entries) order.add(e.hhmm);
        assertEquals(List.of("08:00", "06:00", "07:00"), order);
        // In CUSTOM mode with no lock set, each card shows its drag handle.
        assertEquals(View.VISIBLE, list.recyclerView.getChildAt(0).findViewById(R.id.drag).getVisibility());
    }

    @Test
    public void l1_snoozedEntryPopsToTopAndTicks() throws Exception {
        save("00:01", true, false, AlarmKind.ALARM, "");
        // At 23:58 this entry would sort last by time of day. The snooze plus alarm_snooze_pop_top
        // are what must move it to the top.
        AlarmEntry late = save("23:58", true, false, AlarmKind.ALARM, "");
        snooze.AlarmSnoozeHelper.snooze(app(), "", late.id, 0, 9, late.id, Collections.emptyList());
        AudioCacheUtils.getPrefs(app()).edit().putBoolean("alarm_snooze_pop_top", true)
                .putString("alarm_sort_mode", "TIME_OF_DAY").apply();
        NativeAlarmsActivity list = launchList();
        assertEquals(late.id, list.entries.get(0).id);
        // A pending refreshTask on uiHandler is how the test sees that the snoozed row's countdown
        // keeps updating.
        assertTrue(list.uiHandler.hasCallbacks(list.refreshTask));
    }

    @Test
    public void l1_aDamagedStoredEntryLeavesTheOthersListedAndKept() throws Exception {
        save("06:00", true, false, AlarmKind.ALARM, "");
        save("07:00", true, false, AlarmKind.ALARM, "");
        // Entries live as a JSON array under alarms_v1 in device-protected prefs, not in the
        // ordinary app prefs.
        SharedPreferences store = AudioCacheUtils.getDeviceProtectedPrefs(app());
        JSONArray stored = new JSONArray(store.getString("alarms_v1", "[]"));
        // A plain string is wedged between the two stored objects. commit() writes at once, so the
        // next save reads the damaged array.
        store.edit().putString("alarms_v1", new JSONArray().put(stored.get(0)).put("damaged")
                .put(stored.get(1)).toString()).commit();
        // This save rewrites the list after reading the damaged array. The check below proves the
        // two earlier entries survived that rewrite alongside the new one.
        save("08:00", true, false, AlarmKind.ALARM, "");
        List<String> order = new ArrayList<>();
        for (AlarmEntry e : launchList().entries) order.add(e.hhmm);
        // Sorted because this test checks which entries remain, not their display order.
        Collections.sort(order);
        assertEquals(List.of("06:00", "07:00", "08:00"), order);
    }

    /** A touch on the recycler at the centre of v (a view inside it), dy lower. */
    private static void touch(NativeAlarmsActivity list, int action, View v, float dy) {
        // Starts at v's centre, shifted dy down, then adds each ancestor's left and top up to the
        // recycler, giving recycler coordinates. v must sit inside the recycler, or the parent
        // walk never reaches it.
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f + dy;
        for (View p = v; p != list.recyclerView; p = (View) p.getParent()) {
            x += p.getLeft();
            y += p.getTop();
        }
        // Down time, event time and meta state are all 0. Only the action and position matter to
        // the drag handling here.
        list.recyclerView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, x, y, 0));
        // Idles after each event so drag callbacks and item moves run before the next event
        // arrives.
        idle();
    }

    @Test
    public void l7_draggingAHandleDownReordersAndSavesTheOrder() throws Exception {
        // Rows with no saved order come soonest first, so the four are set to fire in that order.
        String[] t = {inMinutes(60), inMinutes(120), inMinutes(180), inMinutes(240)};
        // All four are saved soonest first, matching the order that rows without a saved order are
        // given.
        for (String hhmm : t) save(hhmm, true, false, AlarmKind.ALARM, "");
        AudioCacheUtils.getPrefs(app()).edit().putString("alarm_sort_mode", "CUSTOM").apply();
        // The locked pass runs first and must save no order (checked below), so the unlocked pass
        // starts from the same soonest-first rows.
        for (boolean locked : new boolean[]{true, false}) {
            AudioCacheUtils.getPrefs(app()).edit().putBoolean("alarm_custom_locked", locked).apply();
            NativeAlarmsActivity list = launchList();
            assertEquals(List.of(t[0], t[1]), clocks(list));
            View first = list.recyclerView.getChildAt(0), handle = first.findViewById(R.id.drag);
            // The handle is shown only when the custom order is unlocked. The locked pass still
            // presses where the handle lies.
            assertEquals(!locked, handle.isShown());
            // The first row is held by its handle (or where it would be) and pulled down past the second.
            touch(list, android.view.MotionEvent.ACTION_DOWN, handle, 0);
            // Five moves of a quarter row each end 1.25 rows below the press. That is past the
            // second row's centre, enough for one swap.
            for (int step = 1; step <= 5; step++) touch(list, android.view.MotionEvent.ACTION_MOVE, handle, step * first.getHeight() / 4f);
            touch(list, android.view.MotionEvent.ACTION_UP, handle, 5 * first.getHeight() / 4f);
            // Locked, nothing may move. Unlocked, the first two rows trade places and the last two
            // stay.
            List<String> order = locked ? List.of(t) : List.of(t[1], t[0], t[2], t[3]);
            assertEquals(order.subList(0, 2), clocks(list));
            List<String> saved = new ArrayList<>();
            // The saved order is a comma list of ids. Empty pieces are skipped, and each id is
            // mapped back to its clock through findAlarm.
            for (String id : AudioCacheUtils.getPrefs(app()).getString("alarm_custom_order", "").split(",")) {
                if (!id.isEmpty()) saved.add(AlarmSyncManager.findAlarm(app(), Integer.parseInt(id)).hhmm);
            }
            // A locked drag must leave the saved order empty; an unlocked one saves all four rows
            // in their new order.
            assertEquals(locked ? List.of() : order, saved);
        }
    }

    @Test
    public void l2_filterPillsShowOnlyTheirKindWithCounts() throws Exception {
        save("06:00", true, false, AlarmKind.ALARM, "");
        save("09:00", true, false, AlarmKind.REMINDER, "Drink water");
        NativeAlarmsActivity list = launchList();
        // After the reminders pill, only the reminder's card is laid out, and its clock text
        // carries the reminder's words.
        list.filterRemindersRow.performClick();
        List<String> shown = clocks(list);
        assertEquals(1, shown.size());
        assertTrue(shown.get(0), shown.get(0).contains("Drink water"));
        list.filterAlarmsRow.performClick();
        assertEquals(List.of("06:00"), clocks(list));
        // The "all" pill brings both kinds back.
        list.filterAllRow.performClick();
        assertEquals(2, clocks(list).size());
    }

    @Test
    public void l3_addButtonOpensEmptyEditor() throws Exception {
        save("06:00", true, false, AlarmKind.ALARM, "");
        NativeAlarmsActivity list = launchList();
        list.addBtn.performClick();
        // The add button starts the editor for a result. The absence of entry_json is what marks
        // the editor as empty.
        Intent sent = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(AlarmEditorActivity.class.getName(), sent.getComponent().getClassName());
        assertFalse(sent.hasExtra("entry_json"));
        // The persona list sent to the editor must list "friend" first.
        assertEquals("friend", new JSONArray(sent.getStringExtra("personas_json")).getJSONObject(0).getString("slug"));
    }

    @Test
    public void l4_tapOnCardOpensEditorWithTheEntry() throws Exception {
        AlarmEntry e = save("06:45", true, false, AlarmKind.ALARM, "");
        NativeAlarmsActivity list = launchList();
        // Called for its idle, so the row is laid out before getChildAt(0).
        clocks(list);
        list.recyclerView.getChildAt(0).performClick();
        Intent sent = shadowOf(list).getNextStartedActivityForResult().intent;
        JSONObject json = new JSONObject(sent.getStringExtra("entry_json"));
        assertEquals(e.id, json.getInt("id"));
        assertEquals("06:45", json.getString("hhmm"));
        // An ALARM-kind entry is sent to the editor with entryKind "alarm".
        assertEquals("alarm", json.getString("entryKind"));
    }

    @Test
    public void l5_rowSwitchDisablesAndDisarmsTheEntry() throws Exception {
        AlarmEntry e = save("06:45", true, false, AlarmKind.ALARM, "");
        // saveAndArm must have scheduled the enabled entry before the list opens.
        assertNotNull(shadowOf(alarmManager()).getNextScheduledAlarm());
        NativeAlarmsActivity list = launchList();
        clocks(list);
        list.recyclerView.getChildAt(0).findViewById(R.id.native_alarm_item_toggle).performClick();
        assertFalse(AlarmSyncManager.findAlarm(app(), e.id).enabled);
        // Turning the switch off must cancel the entry's scheduled alarm, leaving none.
        assertNull(shadowOf(alarmManager()).getNextScheduledAlarm());
        clocks(list);
        // Idling again rebinds the row, and the disabled card is expected to be drawn at alpha
        // 0.38.
        assertEquals(0.38f, list.recyclerView.getChildAt(0).getAlpha(), 0.001f);
    }

    /** Polls the main looper until the condition holds or 5 s pass (background ApiClient runners). */
    private static boolean await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls every 20 ms for at most 5 s, idling the main looper each pass so callbacks posted
        // by background threads get delivered.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            idle();
        }
        // Checks once more after the loop, so a condition met just at the deadline still passes.
        return done.getAsBoolean();
    }

    @Test
    public void l6_reminderRowPreviewFetchesAndCachesTheClip() throws Exception {
        AlarmEntry r = save("09:00", true, false, AlarmKind.REMINDER, "Drink water");
        NativeAlarmsActivity list = launchList();
        clocks(list);
        // On a reminder row, the view with this id is the one pressed to start the clip preview.
        View play = list.recyclerView.getChildAt(0).findViewById(R.id.native_alarm_item_delete);
        play.performClick();
        // The button stays disabled while the preview fetch runs, and is enabled again once its
        // runner has ended.
        assertFalse(play.isEnabled());
        assertTrue(awaitRunners("native-reminder-preview"));
        assertTrue(play.isEnabled());
        // The cache file is located by persona, preferred language and the reminder's speech text.
        // A non-empty file shows the fetched clip was written.
        java.io.File clip = MagicPrebakeWorker.Companion.getReminderAudioFile(app(), "friend",
                AudioCacheUtils.getPreferredLanguage(app()), AudioCacheUtils.reminderSpeech(app(), r.customText));
        assertTrue(clip.length() > 0);
    }

    @Test
    public void l15_personasLoadFromTheServerOnOpen() throws Exception {
        save("06:45", true, false, AlarmKind.ALARM, "");
        NativeAlarmsActivity list = launchList();
        // The list is taken to have loaded personas from the server once it holds more than one.
        assertTrue(await(() -> list.personas.size() > 1));
    }

    /** Registers (or signs in again) at the stand-in server through the app's client, as sign-up does. */
    private static void signIn(String email) {
        // The tests use distinct emails, except the admin address, which is registered twice in
        // one test.
        assertTrue(api.ApiClient.authRequest(app(), "register", email, "password1").ok);
    }

    /** Waits till the app's background runners of these names have ended, then runs what they posted. */
    private static boolean awaitRunners(String... names) throws InterruptedException {
        // Polls until no live thread carries any of the given names. A runner that never started
        // also counts as done.
        List<String> of = List.of(names);
        boolean done = await(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> of.contains(t.getName())));
        // Idles once more so whatever the ended runners posted is run before the caller checks.
        idle();
        return done;
    }

    @Test
    public void l12_l18_onlyAnAdminGetsTheTestButtonAndTheBakeReport() throws Exception {
        // Only this address is listed as an admin for the run.
        System.setProperty("aialarm.admins", "boss@b.example");
        java.io.File wav = new java.io.File(app().getFilesDir(), "wake.wav");
        // A one-byte wav file gives the entry below a local sound path that exists on disk.
        java.nio.file.Files.write(wav.toPath(), new byte[]{1});
        AlarmScheduler.saveAndArm(app(), new AlarmEntry(0, "06:45", 0, wav.getPath(), "", false, 0L, 10, "", "", "friend",
                Collections.emptyList(), 0L, false, "library", "wake", "", null, null, null, Collections.emptyList(),
                AlarmKind.ALARM, null, null, 0, "", ""));
        String report = null;
        // A plain user, then the admin twice: the first time bakes, the second (a new list) opens the last bake.
        for (String who : new String[]{"plain@b.example", "boss@b.example", "boss@b.example"}) {
            boolean admin = who.startsWith("boss");
            signIn(who);
            NativeAlarmsActivity list = launchList();
            // The test button's visibility is read only after these three runners have ended.
            assertTrue(awaitRunners("tier-badge-user", "native-alarm-sync", "resume-reconcile"));
            assertEquals(admin, list.testBtn.isShown());
            if (admin && report == null) {
                list.testBtn.performClick();
                // The tap is expected to leave an alarm due between 110 and 120 seconds ahead. A
                // two-minute delay, with a few milliseconds spent since, lands inside that range.
                long in = shadowOf(alarmManager()).getNextScheduledAlarm().getTriggerAtMs() - System.currentTimeMillis();
                assertTrue(in > 110_000 && in <= 120_000);
            }
            clocks(list);
            list.recyclerView.getChildAt(0).performClick();
            Intent sent = shadowOf(list).getNextStartedActivityForResult().intent;
            // Cleared so that the next started activity checked below is the web page, not this
            // editor.
            shadowOf(list).clearNextStartedActivities();
            // The editor is built from the exact intent the list sent, so it opens with that
            // entry.
            AlarmEditorActivity editor = Robolectric.buildActivity(AlarmEditorActivity.class, sent).setup().get();
            // performLongClick returns true only when the long click is handled, and the test
            // requires that for the admin alone.
            assertEquals(admin, editor.findViewById(2131296433).performLongClick());
            if (!admin) continue;
            // The item picked follows report: 0 while report is still null, 1 once a path has been
            // kept.
            shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(report == null ? 0 : 1);
            // Hands the editor's own result intent back to the list, as returning from the editor
            // would.
            shadowOf(list).receiveResult(sent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
            // The web page is started from a background result, so the test polls until it
            // appears.
            assertTrue(await(() -> shadowOf(list).peekNextStartedActivity() != null));
            Intent web = shadowOf(list).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), web.getComponent().getClassName());
            String path = web.getStringExtra("web_path");
            assertTrue(path, path.startsWith("/admin/bake/bake-"));
            // On the second admin pass the path must equal the one the first pass produced.
            if (report != null) assertEquals(report, path);
            report = path;
        }
    }

    @Test
    public void l15_openingTheListSendsEachLocalAlarmUpOnce() throws Exception {
        String sooner = inMinutes(60), later = inMinutes(120);
        save(sooner, true, false, AlarmKind.ALARM, "");
        save(later, true, false, AlarmKind.ALARM, "");
        signIn("sync@b.example");
        NativeAlarmsActivity list;
        // The server answers nothing till both the open's and the resume's syncs have asked.
        synchronized (StandInServer.class) {
            list = launchList();
            Thread.sleep(500);
        }
        assertTrue(awaitRunners("native-alarm-sync", "resume-reconcile"));
        // Exactly two server alarms show that the open's sync and the resume's sync did not each
        // upload the same local alarms.
        assertEquals(2, api.ApiClient.get(app(), "alarms_list").getJSONArray("alarms").length());
        // The local list stays soonest first after the syncs.
        assertEquals(List.of(sooner, later), clocks(list));
    }

    @Test
    public void l17_aTrialEndedOnTheFreeTierShowsTheSheetWhoseUpgradeOpensTheSubscription() throws Exception {
        save("06:45", true, false, AlarmKind.ALARM, "");
        signIn("trial@b.example");
        // The account kept from an earlier answer was in a trial (the stand-in server never grants one).
        AudioCacheUtils.getPrefs(app()).edit().putString("account_json", "{\"in_trial\":true}").apply();
        NativeAlarmsActivity list = launchList();
        // The trial-ended sheet is checked only after the tier badge runner has ended.
        assertTrue(awaitRunners("tier-badge-user"));
        // The upgrade button is found by its visible text anywhere in the dialog's view tree.
        Button upgrade = findButton(ShadowDialog.getLatestDialog().getWindow().getDecorView(), list.getString(R.string.trial_expired_upgrade));
        assertTrue(upgrade.isShown());
        upgrade.performClick();
        assertEquals(SettingsBillingActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // The default true makes a missing key fail the test, so the flag must be stored false
        // after the tap.
        assertFalse(AudioCacheUtils.getPrefs(app()).getBoolean("trial_just_expired", true));
    }

    @Test
    public void l16_reviewIsAskedOnceAfterASaveWhenEnoughClipsWereHeard() throws Exception {
        save("06:45", true, false, AlarmKind.ALARM, "");
        java.util.Set<String> heard = new java.util.HashSet<>();
        // Twenty distinct clip ids are stored as heard.
        for (int i = 0; i < 20; i++) heard.add("clip" + i);
        AudioCacheUtils.getPrefs(app()).edit().putStringSet("heard_clip_ids", heard).apply();
        NativeAlarmsActivity list = launchList();
        list.addBtn.performClick();
        // The editor hands back a save for a new 06:30 alarm.
        editorReturns(list, new Intent().putExtra("action", "save").putExtra("hhmm", "06:30"));
        // The clock is advanced 600 ms so tasks the save posted with a delay can run.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(AudioCacheUtils.getPrefs(app()).getBoolean("review_requested", false));
    }

    @Test
    public void l8_settingsButtonOpensSettings() throws Exception {
        save("06:45", true, false, AlarmKind.ALARM, "");
        NativeAlarmsActivity list = launchList();
        list.settingsBtn.performClick();
        assertEquals(NativeSettingsActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void l8_leftFlingOpensSettings() throws Exception {
        save("06:45", true, false, AlarmKind.ALARM, "");
        NativeAlarmsActivity list = launchList();
        // The pointer moves from x 900 to x 100 within 40 ms and barely changes y, which is a fast
        // right-to-left swipe.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 900, 500, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 20, android.view.MotionEvent.ACTION_MOVE, 500, 505, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 40, android.view.MotionEvent.ACTION_UP, 100, 510, 0));
        assertEquals(NativeSettingsActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void l14_staleSessionIsSignedOutAndShowsTheGuestBadge() throws Exception {
        save("06:45", true, false, AlarmKind.ALARM, "");
        // The test server has no account for this stored email.
        AudioCacheUtils.getPrefs(app()).edit().putString("signed_in_email", "gone@example.com").apply();
        NativeAlarmsActivity list = launchList();
        assertTrue(await(() -> AudioCacheUtils.isLoggedOut(app())));
        assertNull(AudioCacheUtils.getSignedInEmail(app()));
        // Once the stale session is signed out, the guest badge shows.
        assertEquals(View.VISIBLE, list.tierBadge.getVisibility());
    }

    @Test
    public void l9_themeToggleStoresTheOtherMode() throws Exception {
        save("06:45", true, false, AlarmKind.ALARM, "");
        // Theme mode 2 is stored; a press of the toggle is expected to store 1.
        AudioCacheUtils.getPrefs(app()).edit().putInt("theme_mode", 2).apply();
        NativeAlarmsActivity list = launchList();
        list.themeToggleBtn.performClick();
        // The default -9 makes a missing key fail, so the toggle must have written a value.
        assertEquals(1, AudioCacheUtils.getPrefs(app()).getInt("theme_mode", -9));
    }

    /** Opens the editor from the list and hands back the result the editor sends. */
    private static void editorReturns(NativeAlarmsActivity list, Intent data) {
        // Takes the next activity started for a result, so the caller must first press whatever
        // opens the editor.
        ShadowActivity shadow = shadowOf(list);
        Intent sent = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(sent, Activity.RESULT_OK, data);
        // Idles so the list's result handling runs before the caller checks.
        idle();
    }

    @Test
    public void l10_editorSaveStoresArmsAndListsTheAlarm() throws Exception {
        save("05:00", true, false, AlarmKind.ALARM, "");
        NativeAlarmsActivity list = launchList();
        list.addBtn.performClick();
        // The fields given are a time, a day mask of 31, a goal, a persona and a language. The
        // stored entry must carry the mask and goal through.
        editorReturns(list, new Intent().putExtra("action", "save").putExtra("hhmm", "06:30").putExtra("mask", 31)
                .putExtra("goal_id", "workout").putExtra("persona_slug", "coach").putExtra("language_code", "en"));
        AlarmEntry saved = null;
        for (AlarmEntry e : AlarmSyncManager.loadAlarms(app())) if ("06:30".equals(e.hhmm)) saved = e;
        assertNotNull(saved);
        assertEquals(31, saved.daysMask);
        assertEquals("workout", saved.goalId);
        assertTrue(clocks(list).contains("06:30"));
        // The device-protected ai_alarm_scheduled_fires prefs must hold a key equal to the new
        // entry's id, showing it was armed.
        assertTrue(app().createDeviceProtectedStorageContext().getSharedPreferences("ai_alarm_scheduled_fires", 0)
                .contains(String.valueOf(saved.id)));
        assertTrue(AudioCacheUtils.getPrefs(app()).getBoolean("first_alarm_saved", false));
    }

    @Test
    public void l11_editorDeleteAsksThenRemovesTheAlarm() throws Exception {
        // This entry fires sooner, so it is row 0, the one clicked below.
        AlarmEntry e = save(inMinutes(60), true, false, AlarmKind.ALARM, "");
        String other = inMinutes(120);
        save(other, true, false, AlarmKind.ALARM, "");
        NativeAlarmsActivity list = launchList();
        clocks(list);
        list.recyclerView.getChildAt(0).performClick();
        editorReturns(list, new Intent().putExtra("action", "delete"));
        // A delete result from the editor only opens a confirmation sheet, and nothing is removed
        // until its button is pressed.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(sheet);
        Button confirm = findButton(sheet.getWindow().getDecorView(), list.getString(R.string.delete));
        confirm.performClick();
        idle();
        // After confirming, the entry is gone from storage and only the other clock remains
        // listed.
        assertNull(AlarmSyncManager.findAlarm(app(), e.id));
        assertEquals(List.of(other), clocks(list));
    }

    private static Button findButton(View v, String text) {
        // contentEquals compares the button's characters with the text, whatever CharSequence type
        // getText returns.
        if (v instanceof Button && text.contentEquals(((Button) v).getText())) return (Button) v;
        // The search is depth-first in child order; the first match wins and null means no button
        // had that text.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = findButton(((ViewGroup) v).getChildAt(i), text);
                if (b != null) return b;
            }
        }
        return null;
    }

    @Test
    public void l13_ringingBannerStopAsksTheAudioServiceToStop() throws Exception {
        save("06:45", true, false, AlarmKind.ALARM, "");
        // The ringing flag is set in device-protected prefs before the list opens.
        AudioCacheUtils.getDeviceProtectedPrefs(app()).edit().putBoolean("is_alarm_ringing", true).apply();
        // Opened as the armed alarm's show intent opens it (the launcher would hand off to the ringing screen).
        NativeAlarmsActivity list = Robolectric.buildActivity(NativeAlarmsActivity.class,
                new Intent(app(), NativeAlarmsActivity.class)).setup().get();
        assertEquals(View.VISIBLE, list.ringingBanner.getVisibility());
        list.ringingStopBtn.performClick();
        // The stop button is expected to start AlarmAudioService with the STOP_AUDIO action and a
        // "dismissed" reason, then hide the banner.
        Intent stop = shadowOf(list).getNextStartedService();
        assertEquals(AlarmAudioService.class.getName(), stop.getComponent().getClassName());
        assertEquals("com.galradex.aialarm.STOP_AUDIO", stop.getAction());
        assertEquals("dismissed", stop.getStringExtra("stop_reason"));
        assertEquals(View.GONE, list.ringingBanner.getVisibility());
    }

    @Test
    public void l14_guestBadgeShowsAndOpensSignIn() throws Exception {
        save("06:45", true, false, AlarmKind.ALARM, "");
        NativeAlarmsActivity list = launchList();
        // With no one signed in, the tier badge is visible, and pressing it starts SignInActivity.
        assertEquals(View.VISIBLE, list.tierBadge.getVisibility());
        list.tierBadge.performClick();
        assertEquals(SignInActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void l18_backMovesTheTaskBack() throws Exception {
        save("06:45", true, false, AlarmKind.ALARM, "");
        NativeAlarmsActivity list = launchList();
        list.onBackPressed();
        // Back is expected to move the task to the back, as the shadow records.
        assertTrue(shadowOf(list).isTaskMovedToBack());
    }
}
