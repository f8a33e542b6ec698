package com.galradex.aialarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import api.ApiClient;
import app.alarm.audio.AudioCacheUtils;
import app.alarm.ui2.AlarmEntry;
import app.alarm.ui2.AlarmScheduler;
import app.alarm.ui2.AlarmSyncManager;
import app.alarm.ui2.LibraryLevel;
import app.alarm.ui2.LibraryVariant;
import model.AlarmKind;
import server.StandInServer;

/** Jobs F13, F15 and the E10/E11 branches the other job tests leave out. */
@RunWith(RobolectricTestRunner.class)
public class MoreJobsTest {
    private static final int REGEN = 2131296394, FLAG = 2131296365;

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("aialarm.server", StandInServer.start(0));
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (background work may need a moment), at most 5 s. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        idle();
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static AlarmEntry save(String hhmm, String lang, List<LibraryLevel> levels) {
        return AlarmScheduler.saveAndArm(app(), new AlarmEntry(0, hhmm, 0, "", "", true, 0L, 10, "", "", "friend",
                Collections.emptyList(), 0L, false, "library", "wake", lang, null, null, null, levels,
                AlarmKind.ALARM, null, null, 0, "", ""));
    }

    private static NativeAlarmsActivity launchList() throws Exception {
        NativeAlarmsActivity list = (NativeAlarmsActivity) AppLauncher.launch();
        idle();
        return list;
    }

    private static void signIn() {
        assertTrue(ApiClient.authRequest(app(), "register", "t8@example.org", "pw").ok);
        ApiClient.saveProfile(app(), ApiClient.get(app(), "me"));
    }

    private static String status(NativeAlarmsActivity list, int row) {
        idle();
        return ((TextView) list.recyclerView.getChildAt(row).findViewById(R.id.status)).getText().toString();
    }

    // F13: snoozing an alarm while the list shows writes the state prefs; the list's listener reloads it, the
    // card turns "Snoozed" and the 1 s ticker keeps running, then counts the time down.
    @Test
    public void f13_snoozeChangeRefreshesListAndTicks() throws Exception {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.HOUR_OF_DAY, 3);
        AlarmEntry e = save(String.format(Locale.ROOT, "%02d:%02d", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)),
                "", Collections.emptyList());
        NativeAlarmsActivity list = launchList();
        assertFalse(status(list, 0).startsWith("Snoozed"));
        assertFalse(list.uiHandler.hasCallbacks(list.refreshTask));
        snooze.AlarmSnoozeHelper.snooze(app(), "", e.id, 0, 9, e.id, Collections.emptyList());
        String first = status(list, 0);
        assertTrue(first, first.startsWith("Snoozed"));
        assertTrue(list.uiHandler.hasCallbacks(list.refreshTask));
        Thread.sleep(1100); // the countdown reads the wall clock, which the looper's clock does not move
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        String later = status(list, 0);
        assertTrue(later, later.startsWith("Snoozed") && !later.equals(first));
        assertTrue(list.uiHandler.hasCallbacks(list.refreshTask));
    }

    // F15: with the acknowledgement switched off (empty phrase) the bake fails and the service stops at once.
    @Test
    public void f15_ackServiceStopsWhenTheReplyIsOff() throws Exception {
        AudioCacheUtils.getPrefs(app()).edit().putString("reminder_ack_v1", " ").apply();
        Intent start = new Intent(app(), MagicAckService.class).putExtra("persona", "coach").putExtra("language", "en");
        MagicAckService off = Robolectric.buildService(MagicAckService.class, start).create().startCommand(0, 1).get();
        await(() -> shadowOf(off).isStoppedBySelf());
    }

    /** The editor as the list's openEditor starts it for this entry. */
    private static AlarmEditorActivity openEditor(AlarmEntry e) throws Exception {
        AudioCacheUtils.getPrefs(app()).edit().putBoolean("onboarding_completed", true).apply();
        NativeAlarmsActivity list = Robolectric.buildActivity(NativeAlarmsActivity.class).setup().get();
        idle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        list.openEditor(e);
        Intent i = shadowOf(list).getNextStartedActivity();
        assertNotNull(i);
        AlarmEditorActivity ed = Robolectric.buildActivity(AlarmEditorActivity.class, i).setup().get();
        idle();
        return ed;
    }

    private static List<Integer> headIds(int id) {
        java.util.ArrayList<Integer> out = new java.util.ArrayList<>();
        for (Object o : AlarmSyncManager.findAlarm(app(), id).libraryLevels) {
            LibraryLevel l = (LibraryLevel) o;
            if (l.level == 1) for (Object v : l.variants) out.add(((LibraryVariant) v).variantId);
        }
        return out;
    }

    // E10, existing library entry: free tier with today's regeneration unused brings a new variant from the
    // server as the new level-1 head (the old head dropped); once the server refuses another, taps only rotate
    // the head and say the limit is reached.
    @Test
    public void e10_existingEntryNewHeadThenRotate() throws Exception {
        signIn();
        String lang = AudioCacheUtils.getPreferredLanguage(app());
        List<LibraryLevel> levels = Collections.singletonList(new LibraryLevel(1, Arrays.asList(
                new LibraryVariant(9001, 0, "", "", ""), new LibraryVariant(9002, 0, "", "", ""))));
        AlarmEntry e = save("06:30", lang, levels);
        AlarmEditorActivity ed = openEditor(e);
        ed.findViewById(REGEN).performClick();
        await(() -> headIds(e.id).size() == 2 && headIds(e.id).get(0) != 9001);
        int fresh = headIds(e.id).get(0);
        assertTrue(fresh > 0 && fresh != 9002);
        assertEquals(9002, (int) headIds(e.id).get(1));

        // The stand-in allows one a day: the second is rate-limited, which marks today's as spent.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new java.util.Date());
        assertTrue(ed.findViewById(REGEN).isShown());
        ed.findViewById(REGEN).performClick();
        await(() -> today.equals(AudioCacheUtils.getPrefs(app()).getString("regen_limit_date", "")));
        ed.findViewById(REGEN).performClick();
        idle();
        assertEquals(Arrays.asList(9002, fresh), headIds(e.id));
        assertEquals(ed.getString(R.string.regen_limit_reached), ((TextView) ed.findViewById(R.id.tvMessage)).getText().toString());
    }

    // E11: at most 3 reports a minute (each report reloads the slot's clip); the 4th is refused, and a minute
    // later reports are taken again.
    @Test
    public void e11_reportsLimitedToThreeAMinute() throws Exception {
        app.report.ReportHelper.recentReports.clear(); // static: reports other test classes filed in this JVM
        signIn();
        AudioCacheUtils.getPrefs(app()).edit().putBoolean("flag_first_tap_seen", true).apply();
        AlarmEditorActivity ed = Robolectric.buildActivity(AlarmEditorActivity.class,
                new Intent(app(), AlarmEditorActivity.class)).setup().get();
        BooleanSupplier clipShown = () -> app.alarm.ui2.PreviewStateStore.getState(AlarmEditorActivity.currentSlot(ed)).variantId > 0;
        await(clipShown);
        for (int i = 0; i < 3; i++) {
            ed.findViewById(FLAG).performClick();
            assertEquals("Thanks, we got your report.", ShadowToast.getTextOfLatestToast());
        }
        ed.findViewById(FLAG).performClick();
        assertEquals("Too many reports. Please wait a minute.", ShadowToast.getTextOfLatestToast());
        // The helper reads the wall clock: a minute passing is shown by ageing the three kept report times.
        Long[] kept = app.report.ReportHelper.recentReports.toArray(new Long[0]);
        app.report.ReportHelper.recentReports.clear();
        for (Long at : kept) app.report.ReportHelper.recentReports.addLast(at - 60_001L);
        await(clipShown);
        ed.findViewById(FLAG).performClick();
        assertEquals("Thanks, we got your report.", ShadowToast.getTextOfLatestToast());
    }
}
