/*
 * Robolectric tests for AlarmEditorActivity, opened with the extras the list sends (entry_json,
 * personas_json, is_admin). They click views by id or by shown text and read the result Bundle the
 * editor finishes with. A server from StandInServer.start, shared by the class, answers sign-in,
 * preview text, regeneration and reports; tests needing a signed-in free-tier user call signIn
 * first. Background work is awaited by sleeping and idling the main looper under a 5 s deadline,
 * and some tests write ai_alarm_prefs directly to set defaults or daily limits.
 */
package com.galradex.aialarm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import api.ApiClient;
import server.StandInServer;

/** The alarm editor (jobs E1-E17), opened with the extras NativeAlarmsActivity.openEditor sends. */
@RunWith(RobolectricTestRunner.class)
public class AlarmEditorJobsTest {
    /**
     * View ids the tests look up; if one no longer matches a view, findViewById returns null and
     * the following call fails with a NullPointerException.
     */
    private static final int SAVE = 2131296429, DELETE = 2131296420, BACK = 2131296416, TITLE = 2131296433,
            REPEAT = 2131296399, MONDAY = 2131296358, PERSONA_CARD = 2131296389, GOAL_ROW = 2131296367,
            OPTIONS = 2131296352, READ_ONLY_NOTICE = 2131296393, REMINDER_TAB = 2131296407;

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("aialarm.server", StandInServer.start(0));
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The entry JSON with the keys openEditor writes. */
    private static JSONObject entry(String hhmm, int mask, String persona, String goal) throws Exception {
        // A saved alarm with id 7, snooze 5 and audioMode "library"; tests change single keys with
        // put before opening the editor.
        return new JSONObject().put("id", 7).put("hhmm", hhmm).put("daysMask", mask).put("audioPath", "")
                .put("messageText", "").put("enabled", true).put("serverEntryId", 0).put("snoozeMinutes", 5)
                .put("targetDeviceId", "").put("focus", "").put("personaSlug", persona).put("oneshotAt", 0)
                .put("archived", false).put("audioMode", "library").put("goalId", goal).put("languageCode", "")
                .put("entryKind", "alarm").put("intervalMinutes", 0).put("customText", "").put("customTextHash", "");
    }

    private static AlarmEditorActivity open(JSONObject entry, boolean admin) throws Exception {
        // Three personas; only grandma is premium and locked, so the persona test can reach the
        // upsell through it.
        JSONArray personas = new JSONArray()
                .put(new JSONObject().put("slug", "friend").put("name", "Buddy").put("premium", false).put("locked", false))
                .put(new JSONObject().put("slug", "coach").put("name", "Carl").put("premium", false).put("locked", false))
                .put(new JSONObject().put("slug", "grandma").put("name", "Gran").put("premium", true).put("locked", true));
        Intent i = new Intent(app(), AlarmEditorActivity.class).putExtra("is_admin", admin)
                .putExtra("personas_json", personas.toString());
        // Without entry_json the editor opens as a new alarm.
        if (entry != null) i.putExtra("entry_json", entry.toString());
        AlarmEditorActivity a = Robolectric.buildActivity(AlarmEditorActivity.class, i).setup().get();
        // Work the editor posted during setup runs before the test looks at it.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** Signs in at the stand-in server through the app's client and keeps the profile it returns (free tier). */
    private static void signIn() {
        // Registers, then fetches and saves the "me" profile so the app reads the account's tier
        // as free.
        assertTrue(ApiClient.authRequest(app(), "register", "t3@example.org", "pw").ok);
        ApiClient.saveProfile(app(), ApiClient.get(app(), "me"));
    }

    /**
     * Checks RESULT_OK and finishing before returning the extras, so a save the editor refused
     * fails here rather than yielding an empty bundle.
     */
    private static Bundle result(Activity a) {
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        return shadowOf(a).getResultIntent().getExtras();
    }

    private static void click(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View dialogRoot() {
        // Lays out the newest dialog at 1080 pixels wide and at most 1920 tall, so its views have
        // real sizes before they are searched and clicked.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return root;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search returning the first TextView whose whole text equals the given one, or
     * null.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    // E1 + E12: a new alarm opens on the defaults and Save hands them to the list.
    @Test
    public void newAlarmOpensOnDefaultsAndSaveReturnsThem() throws Exception {
        // The default goal from preferences decides the goal shown and saved for a new alarm.
        app().getSharedPreferences("ai_alarm_prefs", 0).edit().putString("default_goal_slug", "workout").apply();
        AlarmEditorActivity a = open(null, false);
        assertTrue(AppLauncher.visibleText(a).containsAll(java.util.Arrays.asList("New alarm", "07", "30", "Mama", "Workout")));
        assertEquals(View.GONE, a.findViewById(DELETE).getVisibility());
        a.findViewById(SAVE).performClick();
        Bundle r = result(a);
        assertEquals("save", r.getString("action"));
        assertEquals("alarm", r.getString("entry_kind"));
        assertEquals("07:30", r.getString("hhmm"));
        // A new alarm's mask is 31, the five lowest bits; the days test shows Monday is the bit of
        // value 1 (31 with Monday cleared gives 30).
        assertEquals(31, r.getInt("mask"));
        assertEquals("workout", r.getString("goal_id"));
        assertEquals("mama", r.getString("persona_slug"));
        // A new alarm returns snooze 10, while the saved entry below keeps its own 5.
        assertEquals(10, r.getInt("snooze_min"));
        assertEquals(0L, r.getLong("oneshot_at"));
        // music_mode is only returned when the entry had one, as the next test's "off" shows.
        assertFalse(r.containsKey("music_mode"));
    }

    /** The intent the list's openEditor sends for this entry (null: a new alarm). */
    private static Intent listIntent(JSONObject entry) {
        // The list is built with onboarding marked done before openEditor is called on it.
        app().getSharedPreferences("ai_alarm_prefs", 0).edit().putBoolean("onboarding_completed", true).apply();
        NativeAlarmsActivity list = Robolectric.buildActivity(NativeAlarmsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Intents from the list's own start are cleared so the next started activity is the
        // editor.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // parseEntry turns the JSON into the entry type openEditor takes; null asks for a new
        // alarm.
        list.openEditor(entry == null ? null : AlarmEditorActivity.parseEntry(entry));
        return shadowOf(list).getNextStartedActivity();
    }

    // E1 + E12 + E13: an alarm opened from the list shows its own values; save returns them, delete returns
    // delete, back returns nothing.
    @Test
    public void existingAlarmFromTheListSavesItsValuesAndDeletes() throws Exception {
        signIn();
        // Mask 65 is 64 plus the Monday bit 1, and the override and music keys must come back
        // unchanged.
        Intent intent = listIntent(entry("06:45", 65, "friend", "wake").put("vibrateOverride", true).put("musicMode", "off"));
        AlarmEditorActivity a = Robolectric.buildActivity(AlarmEditorActivity.class, intent).setup().get();
        assertTrue(AppLauncher.visibleText(a).containsAll(java.util.Arrays.asList("Edit alarm", "06", "45", "Friend")));
        a.findViewById(SAVE).performClick();
        Bundle r = result(a);
        assertEquals("06:45", r.getString("hhmm"));
        assertEquals(65, r.getInt("mask"));
        assertEquals("friend", r.getString("persona_slug"));
        assertEquals(5, r.getInt("snooze_min"));
        assertTrue(r.getBoolean("vibrate_override_set"));
        assertTrue(r.getBoolean("vibrate_override"));
        assertEquals("off", r.getString("music_mode"));

        // The same intent is reused: delete returns the action "delete", back finishes with
        // RESULT_CANCELED and no result.
        AlarmEditorActivity b = Robolectric.buildActivity(AlarmEditorActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, b.findViewById(DELETE).getVisibility());
        b.findViewById(DELETE).performClick();
        assertEquals("delete", result(b).getString("action"));

        AlarmEditorActivity c = Robolectric.buildActivity(AlarmEditorActivity.class, intent).setup().get();
        c.findViewById(BACK).performClick();
        assertTrue(c.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(c).getResultCode());
    }

    // E2: day chips toggle the mask but keep one day; the repeat switch makes a one-shot in the future.
    @Test
    public void daysAndOneShot() throws Exception {
        AlarmEditorActivity a = open(null, false);
        // Clearing Monday from the default 31 returns 30.
        a.findViewById(MONDAY).performClick();
        a.findViewById(SAVE).performClick();
        assertEquals(30, result(a).getInt("mask"));

        // With Monday as the only day (mask 1), clicking it is ignored, so at least one day stays
        // set.
        JSONObject only = entry("07:30", 1, "", "");
        AlarmEditorActivity b = open(only, false);
        assertFalse(b.readOnly);
        b.findViewById(MONDAY).performClick();
        assertEquals(1, b.daysMask);

        AlarmEditorActivity c = open(null, false);
        ((android.widget.CompoundButton) c.findViewById(REPEAT)).setChecked(false);
        c.findViewById(SAVE).performClick();
        Bundle r = result(c);
        assertEquals(0, r.getInt("mask"));
        assertTrue(r.getLong("oneshot_at") > System.currentTimeMillis());
    }

    // E2: dragging the hour wheel one cell up moves the alarm an hour later.
    @Test
    public void hourWheelDragChangesTime() throws Exception {
        AlarmEditorActivity a = open(null, false);
        ViewGroup picker = a.findViewById(2131296432);
        View hours = picker.getChildAt(0);
        // The hour wheel's height is split into three cells; dragging from the third to the second
        // cell moves one hour, 07:30 to 08:30.
        int step = hours.getHeight() / 3;
        long t = android.os.SystemClock.uptimeMillis();
        hours.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 2 * step, 0));
        hours.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 10, step, 0));
        // Idling between move and up lets the wheel apply the drag before it settles.
        shadowOf(Looper.getMainLooper()).idle();
        hours.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 10, step, 0));
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(SAVE).performClick();
        assertEquals("08:30", result(a).getString("hhmm"));
    }

    // E2: the one-shot row opens a calendar; the chosen day, at the editor's time, is returned.
    @Test
    public void oneShotDateFromTheCalendar() throws Exception {
        AlarmEditorActivity a = open(null, false);
        ((android.widget.CompoundButton) a.findViewById(REPEAT)).setChecked(false);
        a.findViewById(2131296395).performClick();
        View sheet = dialogRoot();
        // The sheet's "next" moves to next month, then day 15 is picked and "done" closes it.
        sheet.findViewWithTag("next").performClick();
        click(sheet, "15");
        sheet.findViewWithTag("done").performClick();
        a.findViewById(SAVE).performClick();
        // Expected: the 15th of next month at the editor's 07:30:00.000 in local time; adding a
        // month first and then setting the day to 15 avoids month-end overflow.
        java.util.Calendar want = java.util.Calendar.getInstance();
        want.add(java.util.Calendar.MONTH, 1);
        want.set(want.get(java.util.Calendar.YEAR), want.get(java.util.Calendar.MONTH), 15, 7, 30, 0);
        want.set(java.util.Calendar.MILLISECOND, 0);
        assertEquals(want.getTimeInMillis(), result(a).getLong("oneshot_at"));
    }

    // E12: a one-shot whose time has passed is refused and nothing is returned.
    @Test
    public void pastOneShotIsRefused() throws Exception {
        // oneshotAt is 86,400,000 ms, one day, in the past.
        AlarmEditorActivity a = open(entry("07:30", 31, "", "").put("oneshotAt", System.currentTimeMillis() - 86_400_000L), false);
        a.findViewById(SAVE).performClick();
        assertFalse(a.isFinishing());
        // No result intent exists at all, not merely one with RESULT_CANCELED.
        assertNull(shadowOf(a).getResultIntent());
    }

    // E14: an unsigned user editing an alarm with a persona the tier lacks gets a read-only editor.
    @Test
    public void disallowedPersonaMakesEditorReadOnly() throws Exception {
        // Signed out, an entry with persona "mama" opens read-only.
        AlarmEditorActivity a = open(entry("07:30", 31, "mama", "wake"), false);
        assertTrue(a.readOnly);
        // Read-only hides Save and disables the view read by id; the notice and the goal row each
        // lead to sign-in.
        assertEquals(View.GONE, a.findViewById(SAVE).getVisibility());
        assertFalse(a.findViewById(2131296432).isEnabled());
        View notice = a.findViewById(READ_ONLY_NOTICE);
        assertEquals(View.VISIBLE, notice.getVisibility());
        notice.performClick();
        assertEquals(SignInActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(GOAL_ROW).performClick();
        assertEquals(SignInActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Day chips do nothing in read-only mode, so the mask stays 31.
        a.findViewById(MONDAY).performClick();
        assertEquals(31, a.daysMask);
    }

    // E15: an admin's long-press on the title offers bake/open and returns the chosen action.
    @Test
    public void adminLongPressReturnsBake() throws Exception {
        AlarmEditorActivity plain = open(entry("07:30", 31, "", ""), false);
        // For a non-admin the long press is not handled, so performLongClick returns false.
        assertFalse(plain.findViewById(TITLE).performLongClick());
        AlarmEditorActivity a = open(entry("07:30", 31, "", ""), true);
        a.findViewById(TITLE).performLongClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // The first item of the admin dialog finishes the editor with action "bake".
        shadowOf(d).clickOnItem(0);
        assertEquals("bake", result(a).getString("action"));
    }

    // E7: the goal row opens the goal picker; a choice is saved.
    @Test
    public void goalPickerChangesGoal() throws Exception {
        AlarmEditorActivity a = open(null, false);
        a.findViewById(GOAL_ROW).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // Picking "Meeting" shows it on the editor and saves its slug "meeting".
        click(d.getWindow().getDecorView(), "Meeting");
        assertTrue(AppLauncher.visibleText(a).contains("Meeting"));
        a.findViewById(SAVE).performClick();
        assertEquals("meeting", result(a).getString("goal_id"));
    }

    // E3 + E16 + E12: signed out, the Reminder tab only offers sign-in; signed in (the server's flags turn
    // reminders on), it switches kind, shows the free daily counter, and Save returns a reminder.
    @Test
    public void reminderTabNeedsTheFlagThenSavesAReminder() throws Exception {
        AlarmEditorActivity a = open(null, false);
        // Signed out, the tab only shows the tier_upsell fragment and the entry kind is unchanged.
        a.findViewById(REMINDER_TAB).performClick();
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("tier_upsell"));
        assertNotEquals(model.AlarmKind.REMINDER, a.entryKind);

        signIn();
        AlarmEditorActivity b = open(null, false);
        // Signed in, the tab switches the editor to a reminder; idling lets the daily counter load
        // from the server.
        b.findViewById(REMINDER_TAB).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("New reminder", text(b, TITLE));
        assertEquals("0 of 3 reminder voices made today", text(b, 2131296366));
        b.findViewById(SAVE).performClick();
        Bundle r = result(b);
        assertEquals("reminder", r.getString("entry_kind"));
        // A new reminder's window starts and ends at the editor's time, in minutes since midnight,
        // with interval 0.
        assertEquals(r.getString("hhmm"), AlarmEditorActivity.formatMinutes(r.getInt("window_start_minute")));
        assertEquals(r.getInt("window_start_minute"), r.getInt("window_end_minute"));
        assertEquals(0, r.getInt("interval_minutes"));
    }

    // E4 + E12: the window form takes an interval from the picker; an end before the start is refused.
    @Test
    public void reminderWindowAndInterval() throws Exception {
        // 540 to 1080 minutes is 09:00 to 18:00 every 45 minutes.
        JSONObject rem = entry("09:00", 31, "", "").put("entryKind", "reminder").put("intervalMinutes", 45)
                .put("windowStartMinute", 540).put("windowEndMinute", 1080);
        AlarmEditorActivity a = open(rem, false);
        assertFalse(a.readOnly);
        // That window gives (1080 - 540) / 45 + 1 = 13 rings, which the view read by id must show.
        assertTrue(text(a, 2131296377).contains("13"));
        a.findViewById(2131296371).performClick();
        // Choosing "1 h 30 min" in the interval picker saves 90.
        click(dialogRoot(), "1 h 30 min");
        a.findViewById(SAVE).performClick();
        Bundle r = result(a);
        assertEquals(90, r.getInt("interval_minutes"));
        assertEquals(540, r.getInt("window_start_minute"));
        assertEquals(1080, r.getInt("window_end_minute"));
        // A reminder with no persona takes the reminder default, not the alarm one.
        assertEquals("friend", r.getString("persona_slug"));

        // An end equal to the start (540) is refused too, and the editor stays open.
        AlarmEditorActivity b = open(rem.put("windowEndMinute", 540), false);
        b.findViewById(SAVE).performClick();
        assertFalse(b.isFinishing());
    }

    // E5: the reminder text dialog refuses empty text and keeps a phrase, which Save returns.
    @Test
    public void reminderTextIsEditedAndReturned() throws Exception {
        AlarmEditorActivity a = open(entry("09:00", 31, "", "").put("entryKind", "reminder"), false);
        a.findViewById(2131296383).performClick();
        View dialog = dialogRoot();
        // Saving empty text is refused, so the dialog is still showing.
        click(dialog, "Save");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ((TextView) dialog.findViewById(2131297070)).setText("Drink water");
        click(dialog, "Save");
        // The editor shows the phrase in curly quotes, while the raw text is returned.
        assertEquals("\u201CDrink water\u201D", text(a, 2131296385));
        a.findViewById(SAVE).performClick();
        assertEquals("Drink water", result(a).getString("reminder_text"));
    }

    // E6: the persona sheet plays a persona's sample on long-press; a locked persona leads to the upsell, an
    // allowed one is saved.
    @Test
    public void personaPicker() throws Exception {
        // Signed in, so the unlocked personas are allowed.
        signIn();
        AlarmEditorActivity a = open(null, false);
        a.findViewById(PERSONA_CARD).performClick();
        View sheet = dialogRoot();
        app.alarm.ui2.AlarmListFragment picker =
                (app.alarm.ui2.AlarmListFragment) a.getSupportFragmentManager().findFragmentByTag("PersonaPickerSheet");
        // The shadow media player needs media info (1000 ms long) to prepare the sample.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        View carl = find(sheet, "CARL");
        while (!carl.isLongClickable()) carl = (View) carl.getParent();
        carl.performLongClick();
        long end = System.currentTimeMillis() + 5000;
        // The sample starts in the background, so the picker's mediaPlayer is polled for up to 5
        // s.
        while (picker.mediaPlayer == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(picker.mediaPlayer);
        // Locked GRAN opens the upsell; CARL is then chosen, shown by name and saved as slug
        // "coach".
        click(sheet, "GRAN");
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("tier_upsell"));
        click(sheet, "CARL");
        assertEquals("Carl", text(a, 2131296391));
        a.findViewById(SAVE).performClick();
        assertEquals("coach", result(a).getString("persona_slug"));
    }

    // E8: the option row opens the advanced sheet; a snooze picked there is saved.
    @Test
    public void advancedSheetSetsSnooze() throws Exception {
        AlarmEditorActivity a = open(null, false);
        a.findViewById(OPTIONS).performClick();
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("alarm_advanced"));
        assertNotNull(find(dialogRoot(), "Use default"));
        // After "10 min snooze", "Snooze off" is picked and saved as snooze 0.
        click(dialogRoot(), "10 min snooze");
        click(dialogRoot(), "Snooze off");
        a.findViewById(SAVE).performClick();
        assertEquals(0, result(a).getInt("snooze_min"));
    }

    // E9: the goal description shows the server's preview text for the editor's slot; the preview button
    // fetches the slot's clip and plays it, and a second tap stops it.
    @Test
    public void previewTextAndPlayback() throws Exception {
        AlarmEditorActivity a = open(null, false);
        long end = System.currentTimeMillis() + 5000;
        // The preview text comes from the server, so it is polled until it mentions mama, the
        // default persona.
        while (!text(a, 2131296413).contains("from mama") && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(text(a, 2131296413), text(a, 2131296413).startsWith("Good morning from mama"));
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        a.findViewById(2131296392).performClick();
        end = System.currentTimeMillis() + 5000;
        while (app.alarm.ui2.PreviewPlayer.previewPlayer == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The clip played is the editor's current slot; a second tap stops playback and clears
        // both the player and the active slot.
        assertEquals(AlarmEditorActivity.currentSlot(a), app.alarm.ui2.PreviewPlayer.currentTrack);
        assertNotNull(app.alarm.ui2.PreviewPlayer.previewPlayer);
        a.findViewById(2131296392).performClick();
        assertNull(app.alarm.ui2.PreviewPlayer.previewPlayer);
        assertNull(app.alarm.ui2.PreviewStateStore.activeSlot.getValue());
    }

    // E9: the preview button starts ready on the slot's preset clip on disk, a readable, non-empty *.mp3
    // (lower case); empty files, other names and folders there don't count.
    @Test
    public void previewStartsReadyOnAPresetClip() throws Exception {
        java.io.File dir = new java.io.File(app().createDeviceProtectedStorageContext().getFilesDir(),
                "library/preview/coach/stretch/" + app.alarm.audio.AudioCacheUtils.getPreferredLanguage(app()));
        // A folder named like an mp3, an empty file and an upper-case SONG.MP3 must all be
        // ignored, so no file path is found.
        assertTrue(new java.io.File(dir, "folder.mp3").mkdirs());
        assertTrue(new java.io.File(dir, "empty.mp3").createNewFile());
        java.nio.file.Files.write(new java.io.File(dir, "SONG.MP3").toPath(), new byte[] {1});
        AlarmEditorActivity a = open(entry("07:00", 0, "coach", "stretch"), false);
        assertNull(app.alarm.ui2.PreviewStateStore.getState(AlarmEditorActivity.currentSlot(a)).filePath);
        java.io.File song = new java.io.File(dir, "song.mp3");
        // A readable, non-empty lower-case song.mp3 makes a newly opened editor's slot READY with
        // its path.
        java.nio.file.Files.write(song.toPath(), new byte[] {1});
        app.alarm.ui2.SlotInfo st = app.alarm.ui2.PreviewStateStore.getState(AlarmEditorActivity.currentSlot(open(entry("07:00", 0, "coach", "stretch"), false)));
        assertEquals(app.alarm.ui2.FetchState.READY, st.state);
        assertEquals(song.getAbsolutePath(), st.filePath);
    }

    // E10 + E17: signed out, Regenerate leads to the upsell and the button is dimmed; on the free tier it is
    // full and brings the slot's next variant, and dimmed once today's regeneration is used. onPause
    // releases the shared preview player.
    @Test
    public void regenerateGateAndPlayerRelease() throws Exception {
        AlarmEditorActivity a = open(null, false);
        // Signed out, the button is dimmed to 0.45 alpha and a tap opens the upsell.
        assertEquals(0.45f, a.findViewById(2131296394).getAlpha(), 0.001);
        a.findViewById(2131296394).performClick();
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("tier_upsell"));

        signIn();
        AlarmEditorActivity b = open(null, false);
        assertEquals(1f, b.findViewById(2131296394).getAlpha(), 0.001);
        b.findViewById(2131296394).performClick();
        long end = System.currentTimeMillis() + 5000;
        // The regenerated variant arrives from the server, so it is polled for up to 5 s.
        while (!text(b, 2131296413).contains("Variant 2") && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(text(b, 2131296413), text(b, 2131296413).contains("Variant 2"));
        // Today's date under regen_limit_date, formatted with Locale.US for stable digits, marks
        // today's regeneration as used, so a new editor shows the button dimmed.
        app().getSharedPreferences("ai_alarm_prefs", 0).edit().putString("regen_limit_date",
                new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date())).apply();
        org.robolectric.android.controller.ActivityController<AlarmEditorActivity> c = Robolectric.buildActivity(
                AlarmEditorActivity.class, new Intent(app(), AlarmEditorActivity.class)).setup();
        assertEquals(0.45f, c.get().findViewById(2131296394).getAlpha(), 0.001);
        // A player set on AlarmSyncManager must be released and cleared when the editor pauses.
        app.alarm.ui2.AlarmSyncManager.player = new android.media.MediaPlayer();
        c.pause();
        assertNull(app.alarm.ui2.AlarmSyncManager.player);
    }

    // E11: signed out, the flag button offers sign-in; signed in (first-tap sheet seen) it files the report.
    @Test
    public void flagClip() throws Exception {
        AlarmEditorActivity a = open(null, false);
        a.findViewById(2131296365).performClick();
        // Signed out, the flag button opens a dialog whose "Sign in" starts SignInActivity.
        click(dialogRoot(), "Sign in");
        assertEquals(SignInActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        signIn();
        // With the first-tap sheet marked seen, the report is filed at once and thanked with a
        // toast.
        app().getSharedPreferences("ai_alarm_prefs", 0).edit().putBoolean("flag_first_tap_seen", true).apply();
        AlarmEditorActivity b = open(null, false);
        b.findViewById(2131296365).performClick();
        assertEquals("Thanks, we got your report.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
