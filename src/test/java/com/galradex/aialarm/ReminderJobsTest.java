package com.galradex.aialarm;

import static com.galradex.aialarm.AlarmFiringJobsTest.app;
import static com.galradex.aialarm.AlarmFiringJobsTest.armed;
import static com.galradex.aialarm.AlarmFiringJobsTest.dp;
import static com.galradex.aialarm.AlarmFiringJobsTest.fire;
import static com.galradex.aialarm.AlarmFiringJobsTest.nextActivity;
import static com.galradex.aialarm.AlarmFiringJobsTest.nextService;
import static com.galradex.aialarm.AlarmFiringJobsTest.save;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.util.Collections;
import java.util.concurrent.Executor;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import androidx.work.WorkManager;
import app.alarm.ui2.AlarmEntry;
import app.alarm.ui2.SettingsPickerHandler;
import model.AlarmKind;
import server.StandInServer;

/** Reminders (jobs R1-R8): the fire split by tier and the phrase pre-bake. */
@RunWith(RobolectricTestRunner.class)
public class ReminderJobsTest {
    /**
     * Holds the executor that was in place before each test, so releaseWork can put it back even
     * after a test swaps in a different one.
     */
    private Executor workExecutor;

    @BeforeClass
    public static void server() throws Exception {
        // StandInServer.start's result is stored under aialarm.server once, before any test in the
        // class runs.
        System.setProperty("aialarm.server", StandInServer.start(0));
    }

    @Before
    public void holdWork() {
        workExecutor = WorkManager.executor;
        // Any work handed to this executor is dropped, so fire tests see only what the fire itself
        // does synchronously.
        WorkManager.executor = r -> { };
    }

    @After
    public void releaseWork() {
        // @After runs even when the test failed, so a test cannot leave the dropping executor
        // installed.
        WorkManager.executor = workExecutor;
    }

    private static Notification reminderNotification(int alarmId) {
        NotificationManager nm = app().getSystemService(NotificationManager.class);
        // Reminder notifications are looked up under 9_700_000 plus the alarm id; for example
        // alarm 5 gives 9_700_005. The result is null when nothing was posted under that id.
        return shadowOf(nm).getNotification(9_700_000 + alarmId);
    }

    @Test
    public void r2_freeReminderFireIsSilentNotificationOnlyAndRearms() {
        // The day mask 0b1111111 sets all seven low bits. The rearm assertions below depend on the
        // entry having a next occurrence after this fire.
        AlarmEntry e = save("12:30", 0b1111111, 0L, AlarmKind.REMINDER, Collections.emptyList(), "Drink water");
        fire(e.id);

        Notification n = reminderNotification(e.id);
        assertNotNull("reminder notification not posted", n);
        assertEquals("ai_alarm_reminder_silent", n.getChannelId());
        assertEquals("Drink water", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        // The notification must carry a 30 000 ms auto-timeout.
        assertEquals(30_000L, n.getTimeoutAfter());
        // On the free tier both checks must find nothing: the fire ends at the silent
        // notification, with no audio service and no ringing screen.
        assertNull(nextService(AlarmAudioService.class));
        assertNull(nextActivity(AlarmActivity.class));
        // Rearmed for its next occurrence, and the fire closed as confirmed.
        assertNotNull(armed(e.id));
        // The rearm is recorded in device-protected prefs by the entry id's string form, and the
        // outcome is queued as confirmed telemetry.
        assertTrue(dp("ai_alarm_scheduled_fires").contains(String.valueOf(e.id)));
        assertTrue(dp("ai_alarm_telemetry").getString("pending_events_json", "").contains("\"outcome\":\"confirmed\""));
    }

    @Test
    public void r2_proReminderFireGoesOnToTheVoicePipeline() {
        // commit() writes synchronously, so the pro tier is stored before save and fire read the
        // prefs.
        app().getSharedPreferences("ai_alarm_prefs", Context.MODE_PRIVATE).edit().putString("user_tier", "pro").commit();
        // The text is two spaces, which is blank after trimming, so the notification must use its
        // fallback body.
        AlarmEntry e = save("13:30", 0b1111111, 0L, AlarmKind.REMINDER, Collections.emptyList(), "  ");

        fire(e.id);

        Notification n = reminderNotification(e.id);
        assertNotNull(n);
        // A blank text falls back to the default body.
        assertTrue(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)).trim().length() > 0);
        Intent svc = nextService(AlarmAudioService.class);
        assertNotNull("pro reminder did not start the audio service", svc);
        // The default of 0 makes a missing entry_id extra fail the comparison.
        assertEquals(e.id, svc.getIntExtra("entry_id", 0));
        assertNotNull(nextActivity(AlarmActivity.class));
        // No confirmed outcome is queued for a pro fire; the fire is left open while audio and the
        // ringing screen run.
        assertTrue(!dp("ai_alarm_telemetry").getString("pending_events_json", "").contains("confirmed"));
    }

    @Test
    public void r6_reminderPersonaChangePrebakesItsPhrases() throws Exception {
        // With a direct executor, pre-bake work runs inline on this thread instead of being
        // dropped.
        WorkManager.executor = Runnable::run;
        SettingsVoiceLanguageActivity settings =
                Robolectric.buildActivity(SettingsVoiceLanguageActivity.class).setup().get();
        new SettingsPickerHandler(settings, 8).invoke("coach");

        assertEquals("coach", app().getSharedPreferences("ai_alarm_prefs", Context.MODE_PRIVATE)
                .getString("default_reminder_persona_slug", ""));
        // This builds the expected clip path from persona, language and phrase text, using the
        // same helper the worker exposes.
        File okay = MagicPrebakeWorker.Companion.getReminderAudioFile(app(), "coach", "en", "Okay, says coach (en).");
        long deadline = System.currentTimeMillis() + 5_000L;
        while (!okay.exists() && System.currentTimeMillis() < deadline) Thread.sleep(20);
        assertTrue("phrase not downloaded: " + okay, okay.length() > 0);
        File[] all = okay.getParentFile().listFiles((d, name) -> name.endsWith(".mp3"));
        // Exactly four mp3 clips must exist in the persona's folder after the bake.
        assertEquals(4, all.length);
    }

    @Test
    public void r8_reminderRingingScreenStopsAfter30sOrOnAKey() {
        AlarmEntry e = save("16:00", 0, 0L, AlarmKind.REMINDER, Collections.emptyList(), "Call mom");
        Intent start = new Intent(app(), ReminderRingingActivity.class).putExtra("entry_id", e.id);

        // setup() drives create, start and resume, so the 30 s timer is already posted when the
        // clock starts advancing.
        ReminderRingingActivity timed = Robolectric.buildActivity(ReminderRingingActivity.class, start).setup().get();
        assertTrue(!timed.isFinishing());
        // After 29 s of main-looper time the screen must still be up. Two more seconds bring the
        // total to 31 s, which crosses the 30 s stop.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(29));
        assertTrue("stopped before 30 s", !timed.isFinishing());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue("still ringing after 30 s", timed.isFinishing());

        // Each stop path gets its own activity instance built from the same intent, so one path's
        // finish cannot mask another's.
        ReminderRingingActivity keyed = Robolectric.buildActivity(ReminderRingingActivity.class, start).setup().get();
        // onKeyDown must return true, meaning the volume key was consumed, and the screen must be
        // finishing.
        assertTrue(keyed.onKeyDown(android.view.KeyEvent.KEYCODE_VOLUME_DOWN,
                new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_VOLUME_DOWN)));
        assertTrue(keyed.isFinishing());

        // The screen's button ends the ring as the key does.
        ReminderRingingActivity tapped = Robolectric.buildActivity(ReminderRingingActivity.class, start).setup().get();
        AppLauncher.tap(tapped, tapped.getString(2131886877));
        assertTrue(tapped.isFinishing());

        // An unknown entry closes at once.
        Intent unknown = new Intent(app(), ReminderRingingActivity.class).putExtra("entry_id", 999);
        // Id 999 was never saved, so the screen must be finishing straight after setup.
        assertTrue(Robolectric.buildActivity(ReminderRingingActivity.class, unknown).setup().get().isFinishing());
    }

    @Test
    public void r5_newPreambleRebakesEachActiveReminderWithIt() throws Exception {
        // The work executor still drops tasks here, and the preamble rebake must still produce its
        // clip.
        save("18:00", 0, 0L, AlarmKind.REMINDER, Collections.emptyList(), "Stretch");
        SettingsVoiceLanguageActivity settings =
                Robolectric.buildActivity(SettingsVoiceLanguageActivity.class).setup().get();
        new SettingsPickerHandler(settings, 7).invoke("Hey you");

        assertEquals("Hey you", app().getSharedPreferences("ai_alarm_prefs", Context.MODE_PRIVATE)
                .getString("reminder_preamble_v1", ""));
        // The expected clip is keyed by the friend persona and the preamble joined to the reminder
        // text with one space: "Hey you" + " " + "Stretch".
        File clip = MagicPrebakeWorker.Companion.getReminderAudioFile(app(), "friend", "en", "Hey you Stretch");
        long deadline = System.currentTimeMillis() + 5_000L;
        while (clip.length() == 0 && System.currentTimeMillis() < deadline) Thread.sleep(20);
        assertTrue("reminder not re-baked with the preamble", clip.length() > 0);
    }
}
