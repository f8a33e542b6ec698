/*
 * Drives the alarm firing path under Robolectric. Each test saves an entry through
 * AlarmScheduler.saveAndArm, takes the fire PendingIntent out of the shadow AlarmManager, and
 * hands a copy to AlarmReceiver.onReceive as the system would. The results are then read from
 * several places: the shadow queues of started services, activities and broadcasts,
 * device-protected SharedPreferences files, and AlarmDatabaseHolder's snooze store. Services and
 * activities are built only when a test needs their behaviour, and the main looper is idled to run
 * posted work. Around each test, WorkManager's executor is swapped for one that does nothing, so
 * queued work never runs while the tests read the stores.
 */
package com.galradex.aialarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.alarm.ui2.AlarmEntry;
import app.alarm.ui2.AlarmScheduler;
import app.alarm.ui2.AlarmSyncManager;
import app.alarm.ui2.SnoozeRecord;
import data.AlarmDatabaseHolder;
import model.AlarmKind;
import server.StandInServer;

/** Alarm firing, ringing and snooze (jobs F1-F16): fires come from the PendingIntent the scheduler armed. */
@RunWith(RobolectricTestRunner.class)
public class AlarmFiringJobsTest {
    /**
     * Runs once before any test and sets the aialarm.server system property to whatever
     * StandInServer.start(0) returns, so any code that reads that property during these tests sees
     * it.
     */
    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("aialarm.server", StandInServer.start(0));
    }

    /**
     * Holds the executor found before each test so that releaseWork can put it back; without that,
     * the next test class would inherit the no-op executor.
     */
    private java.util.concurrent.Executor workExecutor;

    /** Work is held, not run, so the fire records stay in the store until the test reads them. */
    @Before
    public void holdWork() {
        // Saved first, because the next line overwrites the static field.
        workExecutor = androidx.work.WorkManager.executor;
        // The lambda ignores each Runnable handed to it; f4 builds AlarmBackupWorker and calls
        // doWork itself instead of relying on WorkManager.
        androidx.work.WorkManager.executor = r -> { };
    }

    @After
    public void releaseWork() {
        // Runs after every test whatever its outcome, so a failed assertion still restores the
        // executor.
        androidx.work.WorkManager.executor = workExecutor;
    }

    static Application app() {
        // The one Robolectric application that all helpers share; its shadow holds the queues of
        // started services, activities and broadcasts that the tests pop.
        return RuntimeEnvironment.getApplication();
    }

    /** Saves an entry the way the editor and list do (AlarmScheduler.save), which arms its fire. */
    static AlarmEntry save(String hhmm, int mask, long oneshotAt, AlarmKind kind, List<String> paths, String text) {
        // Every saved entry gets the same fixed fields: enabled true, the 7 that f1 reads back as
        // snooze_min, and persona "friend". Only the time, day mask, one-shot time, kind, audio
        // paths and text vary. Tests key everything on the id of the returned entry.
        return AlarmScheduler.saveAndArm(app(), new AlarmEntry(0, hhmm, mask, "", "", true, 0L, 7, "", "", "friend",
                paths, oneshotAt, false, "library", "wake", "en", null, null, null, Collections.emptyList(), kind,
                null, null, 0, text, ""));
    }

    /** The fire intent AlarmManager holds for this alarm id (aimed at AlarmReceiver), or null. */
    static Intent armed(int alarmId) {
        // Walks every alarm the shadow AlarmManager holds and returns the first whose saved intent
        // targets AlarmReceiver with a matching alarm_id. Guard and prefetch alarms aimed at other
        // receivers fail the component check.
        AlarmManager am = app().getSystemService(AlarmManager.class);
        for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(am).getScheduledAlarms()) {
            PendingIntent op = a.operation;
            // An entry without a PendingIntent operation has no saved intent to inspect, so it is
            // skipped.
            if (op == null) continue;
            Intent i = shadowOf(op).getSavedIntent();
            // An intent lacking alarm_id reads as -99, so it matches only if alarmId itself is
            // -99.
            if (i.getComponent() != null && i.getComponent().getClassName().equals(AlarmReceiver.class.getName())
                    && i.getIntExtra("alarm_id", -99) == alarmId) {
                return i;
            }
        }
        // Null means nothing is armed; f1 uses assertNotNull on a second call after the fire to
        // prove the entry was rearmed.
        return null;
    }

    /** Delivers the armed fire of alarmId as AlarmManager would. */
    static void fire(int alarmId) {
        Intent i = armed(alarmId);
        assertNotNull("no fire armed for " + alarmId, i);
        // Delivers a copy, so extras the receiver changes do not touch the intent the shadow still
        // holds. onReceive runs on the test thread, so its synchronous work is done on return.
        new AlarmReceiver().onReceive(app(), new Intent(i));
    }

    static SharedPreferences dp(String name) {
        // These are device-protected files, where the tests find fire markers, telemetry,
        // scheduled fires and settings. The app-private file of the same name is separate, which
        // is why f10_f3 checks both.
        return app().createDeviceProtectedStorageContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    static Intent nextService(Class<?> cls) {
        Intent i;
        // Pops started services until one targets cls, discarding the non-matching starts on the
        // way. A second call for the same class therefore sees only later starts.
        while ((i = shadowOf(app()).getNextStartedService()) != null) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) return i;
        }
        // Returns null once the queue is empty; f1_conflictingNewerEntryDoesNotRing relies on this
        // to prove nothing was started.
        return null;
    }

    static Intent nextActivity(Class<?> cls) {
        Intent i;
        // Same draining rule as nextService, applied to started activities, so a test that needs
        // two screens must ask for them in start order.
        while ((i = shadowOf(app()).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) return i;
        }
        return null;
    }

    @Test
    public void f1_recurringFireStartsServiceAndScreenMarksAndRearms() {
        // Mask 0b1111111 has seven bits set and there is no one-shot time; the two paths must come
        // back unchanged as the service's audio_paths.
        AlarmEntry e = save("06:45", 0b1111111, 0L, AlarmKind.ALARM, Arrays.asList("/a.mp3", "/b.mp3"), "");
        Intent armedIntent = armed(e.id);
        // Even before the fire, the armed intent must already carry ACTION_FIRE and
        // recurring=true, because those are the extras the receiver will get.
        assertEquals(AlarmScheduler.ACTION_FIRE, armedIntent.getAction());
        assertTrue(armedIntent.getBooleanExtra("recurring", false));

        fire(e.id);

        // Neither the service nor the screen is built here; only the extras on their start intents
        // are checked.
        Intent svc = nextService(AlarmAudioService.class);
        assertNotNull("AlarmAudioService not started", svc);
        assertEquals(e.id, svc.getIntExtra("alarm_id", -1));
        assertEquals(e.id, svc.getIntExtra("entry_id", -1));
        assertEquals(7, svc.getIntExtra("snooze_min", -1));
        assertEquals(Arrays.asList("/a.mp3", "/b.mp3"), Arrays.asList(svc.getStringArrayExtra("audio_paths")));
        Intent screen = nextActivity(AlarmActivity.class);
        assertNotNull("AlarmActivity not started", screen);
        assertEquals(e.id, screen.getIntExtra("entry_id", -1));
        // Starting an activity from a non-activity context such as a receiver needs
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((screen.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // The marker the backup worker reads, and the fire telemetry.
        assertTrue(dp("ai_alarm_fire_markers").getLong("fired_" + e.id, 0L) > 0L);
        // Telemetry is checked as raw JSON text with a substring match, so field order and other
        // queued events do not matter.
        assertTrue(dp("ai_alarm_telemetry").getString("pending_events_json", "").contains("\"kind\":\"alarm\""));
        // Rearmed: the next occurrence is armed and noted again in the scheduled-fires store.
        assertNotNull(armed(e.id));
        // The key is the entry id as a decimal string; f4 and a3 read the same key as a trigger
        // time in milliseconds.
        assertTrue(dp("ai_alarm_scheduled_fires").contains(String.valueOf(e.id)));
        // Still enabled, not archived.
        assertTrue(AlarmSyncManager.findAlarm(app(), e.id).enabled);
    }

    @Test
    public void f1_oneShotFireIsKeptDisabledOrArchivedBySetting() {
        // One hour ahead, so the one-shot time is still in the future when it is armed.
        long soon = System.currentTimeMillis() + 3_600_000L;
        AlarmEntry kept = save("", 0, soon, AlarmKind.ALARM, Collections.emptyList(), "");
        // The default of true makes the check fail if the extra is missing; a one-shot must be
        // armed with recurring=false.
        assertFalse(armed(kept.id).getBooleanExtra("recurring", true));
        fire(kept.id);
        // Under the default setting, the fired one-shot stays in the store disabled and not
        // archived, and its scheduled-fires key is removed rather than rearmed.
        AlarmEntry after = AlarmSyncManager.findAlarm(app(), kept.id);
        assertFalse(after.enabled);
        assertFalse(after.archived);
        assertFalse(dp("ai_alarm_scheduled_fires").contains(String.valueOf(kept.id)));
        assertNotNull(nextActivity(AlarmActivity.class));

        // Turning keep_fired_oneshots off in the device-protected prefs switches the outcome to
        // archiving. The second entry fires a minute after the first.
        app.alarm.audio.AudioCacheUtils.getDeviceProtectedPrefs(app()).edit().putBoolean("keep_fired_oneshots", false).commit();
        AlarmEntry gone = save("", 0, soon + 60_000L, AlarmKind.ALARM, Collections.emptyList(), "");
        fire(gone.id);
        assertTrue(AlarmSyncManager.findAlarm(app(), gone.id).archived);
    }

    @Test
    public void f1_conflictingNewerEntryDoesNotRing() {
        // The older entry has mask 0b0011111 at 07:10; the newer one has 0b0000001 at the same
        // time. Their masks overlap, since 0b0000001 AND 0b0011111 is 1, and the newer entry's
        // fire is expected to be suppressed.
        save("07:10", 0b0011111, 0L, AlarmKind.ALARM, Collections.emptyList(), "");
        AlarmEntry newer = save("07:10", 0b0000001, 0L, AlarmKind.ALARM, Collections.emptyList(), "");
        fire(newer.id);
        // Both queues being empty means neither a ringing service nor a screen was started for the
        // newer entry.
        assertNull(nextService(AlarmAudioService.class));
        assertNull(nextActivity(AlarmActivity.class));
        // The skipped recurring entry is armed for its next day all the same.
        assertTrue(dp("ai_alarm_scheduled_fires").contains(String.valueOf(newer.id)));
    }

    @Test
    public void f2_snoozeFromNotificationArmsSnoozeThatFiresAsSnoozeNumberOne() {
        AlarmEntry e = save("08:00", 0, 0L, AlarmKind.ALARM, Arrays.asList("/v1.mp3", "/v2.mp3"), "");
        // Simulates a notification snooze by delivering the action straight to the receiver, with
        // a 5-minute snooze_min and no audio_paths.
        Intent snooze = new Intent(app(), AlarmReceiver.class).setAction("com.galradex.aialarm.SNOOZE_FROM_NOTIF")
                .putExtra("alarm_id", e.id).putExtra("entry_id", e.id).putExtra("snooze_min", 5);
        // Taken before delivery, so the bound holds however long onReceive takes: untilMs must be
        // at least before + 300,000 ms.
        long before = System.currentTimeMillis();
        new AlarmReceiver().onReceive(app(), snooze);

        List<SnoozeRecord> recs = AlarmDatabaseHolder.listSnoozeEntries(app());
        assertEquals(1, recs.size());
        assertEquals(e.id, recs.get(0).fromEntryId);
        assertTrue(recs.get(0).untilMs >= before + 5 * 60_000L);
        // Finds the armed snooze by snooze_count == 1. Intents without that extra read 0 and are
        // ignored; if several match, the last one wins.
        Intent armedSnooze = null;
        AlarmManager am = app().getSystemService(AlarmManager.class);
        for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(am).getScheduledAlarms()) {
            Intent i = a.operation == null ? null : shadowOf(a.operation).getSavedIntent();
            if (i != null && i.getIntExtra("snooze_count", 0) == 1) armedSnooze = i;
        }
        assertNotNull("no snooze fire armed", armedSnooze);
        // Variants come from the stored entry when the notification carried none.
        assertEquals(Arrays.asList("/v1.mp3", "/v2.mp3"), Arrays.asList(armedSnooze.getStringArrayExtra("audio_paths")));
        assertEquals(5, armedSnooze.getIntExtra("snooze_min", 0));

        // The snooze fires: the screen shows snooze number 1, and the snooze set is used up.
        new AlarmReceiver().onReceive(app(), new Intent(armedSnooze));
        // Delivering the armed snooze must show the screen with snooze_count 1 and leave the
        // snooze store empty.
        Intent screen = nextActivity(AlarmActivity.class);
        assertEquals(1, screen.getIntExtra("snooze_count", 0));
        assertTrue(AlarmDatabaseHolder.listSnoozeEntries(app()).isEmpty());
    }

    @Test
    public void f1_freshFireSupersedesPendingSnooze() {
        // This snooze carries no snooze_min, so the receiver's own default applies. The pending
        // snooze then exists before the real fire, which must clear it and log an event containing
        // "overlapped".
        AlarmEntry e = save("09:00", 0, 0L, AlarmKind.ALARM, Collections.emptyList(), "");
        new AlarmReceiver().onReceive(app(), new Intent(app(), AlarmReceiver.class)
                .setAction("com.galradex.aialarm.SNOOZE_FROM_NOTIF").putExtra("alarm_id", e.id).putExtra("entry_id", e.id));
        assertEquals(1, AlarmDatabaseHolder.listSnoozeEntries(app()).size());
        fire(e.id);
        assertTrue(AlarmDatabaseHolder.listSnoozeEntries(app()).isEmpty());
        assertTrue(dp("ai_alarm_telemetry").getString("pending_events_json", "").contains("overlapped"));
    }

    @Test
    public void f3_dismissWithoutServiceStopsAudioClosesScreenAndCancelsSnoozes() {
        AlarmEntry e = save("10:00", 0, 0L, AlarmKind.ALARM, Collections.emptyList(), "");
        new AlarmReceiver().onReceive(app(), new Intent(app(), AlarmReceiver.class)
                .setAction("com.galradex.aialarm.SNOOZE_FROM_NOTIF").putExtra("alarm_id", e.id).putExtra("entry_id", e.id));
        // The three notification actions run in turn against one entry. Only the first pass has a
        // snooze to cancel; the later passes check that the store stays empty.
        for (String action : new String[] {"DISMISS_FROM_NOTIF", "CONFIRM_FROM_NOTIF", "STOP_NOW_FROM_NOTIF"}) {
            // Broadcasts are cleared each round so that the FINISH_ALARM_UI found belongs to this
            // action; the service queue is popped by nextService instead.
            shadowOf(app()).clearBroadcastIntents();
            new AlarmReceiver().onReceive(app(), new Intent(app(), AlarmReceiver.class)
                    .setAction("com.galradex.aialarm." + action).putExtra("alarm_id", e.id));
            Intent stop = nextService(AlarmAudioService.class);
            assertNotNull(action, stop);
            assertEquals("com.galradex.aialarm.STOP_AUDIO", stop.getAction());
            // No service was built, yet each action must still send a STOP_AUDIO start whose
            // stop_reason is "dismissed".
            assertEquals("dismissed", stop.getStringExtra("stop_reason"));
            boolean finish = false;
            // ORs over every broadcast, so order and extra broadcasts do not matter.
            for (Intent b : shadowOf(app()).getBroadcastIntents()) {
                finish |= "com.galradex.aialarm.FINISH_ALARM_UI".equals(b.getAction());
            }
            assertTrue(action, finish);
            assertTrue(action, AlarmDatabaseHolder.listSnoozeEntries(app()).isEmpty());
        }
    }

    @Test
    public void f4_backupWorkerRebroadcastsOnlyWhenPrimaryDidNotFire() throws Exception {
        AlarmEntry e = save("11:00", 0, 0L, AlarmKind.ALARM, Collections.emptyList(), "");
        // Reads the trigger time the scheduler stored for this entry and passes it to the worker
        // as KEY_PRIMARY_TRIGGER_MS.
        long trigger = dp("ai_alarm_scheduled_fires").getLong(String.valueOf(e.id), 0L);
        java.util.Map<String, Object> in = new java.util.HashMap<>();
        in.put(AlarmBackupWorker.KEY_ALARM_ID, e.id);
        in.put(AlarmBackupWorker.KEY_ENTRY_ID, e.id);
        in.put(AlarmBackupWorker.KEY_PRIMARY_TRIGGER_MS, trigger);
        // Data is built from a plain map, and the worker runs through a direct doWork call,
        // because the executor does nothing.
        androidx.work.Data data = new androidx.work.Data(in);

        shadowOf(app()).clearBroadcastIntents();
        // On the first run there is no fired_ marker for the entry, so exactly one ACTION_FIRE
        // broadcast carrying the entry's id is expected.
        new AlarmBackupWorker(app(), new androidx.work.WorkerParameters(java.util.UUID.randomUUID(), data)).doWork();
        List<Intent> sent = shadowOf(app()).getBroadcastIntents();
        assertEquals(1, sent.size());
        assertEquals(AlarmScheduler.ACTION_FIRE, sent.get(0).getAction());
        assertEquals(e.id, sent.get(0).getIntExtra("entry_id", 0));

        // Once the primary has stamped its marker at the trigger time, the backup stays quiet.
        dp("ai_alarm_fire_markers").edit().putLong("fired_" + e.id, trigger).commit();
        // Once fired_<id> is set equal to the stored trigger T, the same input must produce no
        // broadcast.
        shadowOf(app()).clearBroadcastIntents();
        new AlarmBackupWorker(app(), new androidx.work.WorkerParameters(java.util.UUID.randomUUID(), data)).doWork();
        assertTrue(shadowOf(app()).getBroadcastIntents().isEmpty());
    }

    @Test
    public void f5_guardIsArmedBeforeNextFireAndStartsTheForegroundScan() {
        // Taken before the save. The one-shot is 7,200,000 ms ahead, so the guard must sit at now
        // + 6,900,000 ms, within 5,000 ms.
        long now = System.currentTimeMillis();
        save("", 0, now + 2 * 3_600_000L, AlarmKind.ALARM, Collections.emptyList(), "");
        AlarmManager am = app().getSystemService(AlarmManager.class);
        ShadowAlarmManager.ScheduledAlarm guard = null;
        // Matches on the PREFIRE_GUARD action rather than on a component; the last matching alarm
        // is kept.
        for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(am).getScheduledAlarms()) {
            if (a.operation != null && "com.galradex.aialarm.PREFIRE_GUARD".equals(
                    shadowOf(a.operation).getSavedIntent().getAction())) guard = a;
        }
        assertNotNull("no pre-fire guard armed", guard);
        assertEquals(now + 2 * 3_600_000L - 5 * 60_000L, guard.getTriggerAtMs(), 5_000L);

        // The guard's saved intent is copied and handed to PrefireGuardReceiver, which must start
        // PrefireGuardService.
        Intent delivered = new Intent(shadowOf(guard.operation).getSavedIntent());
        new PrefireGuardReceiver().onReceive(app(), delivered);
        Intent scan = nextService(PrefireGuardService.class);
        assertNotNull("guard service not started", scan);
        // Created, then onStartCommand is called directly so its return value can be checked: it
        // must be START_NOT_STICKY, with a foreground notification on the prefire_guard channel.
        PrefireGuardService svc = Robolectric.buildService(PrefireGuardService.class, scan).create().get();
        assertEquals(Service.START_NOT_STICKY, svc.onStartCommand(scan, 0, 1));
        Notification fg = shadowOf(svc).getLastForegroundNotification();
        assertNotNull("guard not in the foreground", fg);
        assertEquals("prefire_guard", fg.getChannelId());
    }

    @Test
    public void f10_f3_serviceRingsFromFireIntentAndNotificationActionsReachIt() {
        AlarmEntry e = save("14:00", 0, 0L, AlarmKind.ALARM, Collections.emptyList(), "");
        fire(e.id);
        Intent start = nextService(AlarmAudioService.class);
        // Here the ringing service is really created and started with the fire intent, so
        // activeService and its foreground state can be checked.
        AlarmAudioService svc = Robolectric.buildService(AlarmAudioService.class, start).create().startCommand(0, 1).get();
        try {
            assertSame(svc, AlarmAudioService.activeService);
            // is_alarm_ringing is accepted from either the device-protected or the app-private
            // ai_alarm_prefs file.
            assertTrue(dp("ai_alarm_prefs").getBoolean("is_alarm_ringing", false)
                    || app().getSharedPreferences("ai_alarm_prefs", 0).getBoolean("is_alarm_ringing", false));
            assertNotNull(shadowOf(svc).getLastForegroundNotification());

            // Snooze from the notification goes to the running service: snoozed, ring ended.
            new AlarmReceiver().onReceive(app(), new Intent(app(), AlarmReceiver.class)
                    .setAction("com.galradex.aialarm.SNOOZE_FROM_NOTIF").putExtra("alarm_id", e.id).putExtra("entry_id", e.id));
            // Idling runs whatever the snooze posted to the main looper before the store and
            // activeService are read.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            List<SnoozeRecord> recs = AlarmDatabaseHolder.listSnoozeEntries(app());
            assertEquals(1, recs.size());
            assertEquals(e.id, recs.get(0).fromEntryId);
            // activeService being null shows that the snooze ended the ring.
            assertNull(AlarmAudioService.activeService);
            String events = dp("ai_alarm_telemetry").getString("pending_events_json", "");
            assertTrue(events, events.contains("\"outcome\":\"snoozed\""));
        } finally {
            // Stops the service only if it is still the active one, so a ring left running by a
            // failed assertion does not leak into the next test.
            if (AlarmAudioService.activeService == svc) svc.stopAndFinish("test");
        }
    }

    @Test
    public void f16_uncaughtCrashLeavesUploadMarkerAndChains() {
        // The default handler is global to the JVM, so the previous one is kept here and restored
        // in finally.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Throwable[] chained = new Throwable[1];
        // Installs a handler that records what it receives; if the app chains to the handler it
        // found, the exception lands in chained[0].
        Thread.setDefaultUncaughtExceptionHandler((t, ex) -> chained[0] = ex);
        app.alarm.ui2.DiagLog.appContext = null; // a fresh process: no context left from an earlier test
        try {
            // Launching MainActivity with a web_path extra is expected to install the app's crash
            // handler on top of the recording one.
            Robolectric.buildActivity(MainActivity.class,
                    new Intent(app(), MainActivity.class).putExtra("web_path", "/app")).setup();
            RuntimeException boom = new RuntimeException("boom");
            // Calls whichever handler is now the default directly on the test thread; nothing
            // actually crashes.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), boom);
            assertSame(boom, chained[0]);
            // The exact exception must reach the recording handler, and pending_upload must be set
            // in the device-protected crash marker file.
            assertTrue(dp("ai_alarm_crash_marker").getBoolean("pending_upload", false));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    /** The ringing screen as the fire starts it, for a saved entry with this text. */
    private static AlarmActivity ringingScreen(String text) {
        AlarmEntry e = save("15:00", 0, 0L, AlarmKind.ALARM, Collections.emptyList(), text);
        fire(e.id);
        // Pops the screen intent the fire started; its extras tell the built activity which entry
        // is ringing.
        Intent shown = nextActivity(AlarmActivity.class);
        // Created only: the pulse loops until the screen finishes, so a looper idle over a shown screen never ends.
        return Robolectric.buildActivity(AlarmActivity.class, shown).create().get();
    }

    private static android.view.ViewGroup root(AlarmActivity a) {
        // The first child of android.R.id.content is the screen's root layout. Tests index its
        // children by position (1 for text, 3 for snooze, 4 for confirm), so reordering that
        // layout breaks them.
        return (android.view.ViewGroup) ((android.view.ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void f6_ringingScreenSnoozeAndConfirmWithoutService() {
        AlarmActivity screen = ringingScreen("Stretch");
        // The entry's text shows in child 1.
        assertEquals("Stretch", ((android.widget.TextView) root(screen).getChildAt(1)).getText().toString());
        android.widget.Button snooze = (android.widget.Button) root(screen).getChildAt(3);
        assertEquals(screen.getString(R.string.hw_action_snooze), snooze.getText().toString());
        // Cleared so that the STOP_AUDIO start read afterwards comes from the button press, not
        // from the fire.
        shadowOf(app()).clearStartedServices();
        // performClick runs the listener synchronously. With no service running, the screen must
        // finish, one snooze must be added and STOP_AUDIO must be sent.
        snooze.performClick();
        assertTrue(screen.isFinishing());
        assertEquals(1, AlarmDatabaseHolder.listSnoozeEntries(app()).size());
        assertEquals("com.galradex.aialarm.STOP_AUDIO", nextService(AlarmAudioService.class).getAction());
        String events = dp("ai_alarm_telemetry").getString("pending_events_json", "");
        assertTrue(events, events.contains("\"outcome\":\"snoozed\""));

        AlarmActivity second = ringingScreen("");
        // With empty entry text, child 1 shows "Alarm".
        assertEquals("Alarm", ((android.widget.TextView) root(second).getChildAt(1)).getText().toString());
        // Clicking child 4 must finish the screen and log a dismissed outcome.
        android.widget.Button confirm = (android.widget.Button) root(second).getChildAt(4);
        confirm.performClick();
        assertTrue(second.isFinishing());
        events = dp("ai_alarm_telemetry").getString("pending_events_json", "");
        assertTrue(events, events.contains("\"outcome\":\"dismissed\""));
    }

    @Test
    public void f7_verticalFlingDismissesSidewaysDoesNot() {
        AlarmActivity screen = ringingScreen("");
        // Action codes 0, 2 and 1 are ACTION_DOWN, ACTION_MOVE and ACTION_UP. The first gesture
        // runs from (300,300) to (360,340) over 80 ms, a 60 px sideways and 40 px downward move,
        // which must not finish the screen.
        long t = android.os.SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, 0, 300, 300, 0));
        screen.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 40, 2, 330, 320, 0));
        screen.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 80, 1, 360, 340, 0));
        assertFalse("a short sideways move dismissed", screen.isFinishing());
        // The second gesture starts a second later so its times do not overlap the first. It moves
        // straight down 400 px (y 300 to 700) in 40 ms, which must dismiss.
        t += 1000;
        screen.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, 0, 300, 300, 0));
        screen.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, 2, 300, 450, 0));
        screen.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 40, 1, 300, 700, 0));
        assertTrue("swipe did not dismiss", screen.isFinishing());
        assertTrue(dp("ai_alarm_telemetry").getString("pending_events_json", "").contains("dismissed"));
    }

    @Test
    public void f9_flipFaceDownDoesTheConfiguredAction() {
        // An accelerometer is added to the shadow SensorManager so that sensor events can be sent
        // to whatever listeners registered for it.
        android.hardware.SensorManager sm = app().getSystemService(android.hardware.SensorManager.class);
        android.hardware.Sensor accel =
                org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER);
        shadowOf(sm).addSensor(accel);
        // Set to DISMISS before the fire and the service start; a flip is then expected to end the
        // ring with a dismissed outcome.
        dp("ai_alarm_prefs").edit().putString("flip_shake_action", "DISMISS").commit();
        AlarmEntry e = save("17:00", 0, 0L, AlarmKind.ALARM, Collections.emptyList(), "");
        fire(e.id);
        AlarmAudioService svc = Robolectric.buildService(AlarmAudioService.class, nextService(AlarmAudioService.class))
                .create().startCommand(0, 1).get();
        try {
            assertSame(svc, AlarmAudioService.activeService);
            // Two readings with z = 9.8 and then -9.8, gravity along +z and then -z, turn the
            // device from face up to face down.
            for (float z : new float[] {9.8f, -9.8f}) {
                shadowOf(sm).sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder.newBuilder()
                        .setSensor(accel).setValues(new float[] {0f, 0f, z}).build());
            }
            // Idling runs any stop the sensor handling posted before activeService is checked.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertNull("flip did not end the ring", AlarmAudioService.activeService);
            assertTrue(dp("ai_alarm_telemetry").getString("pending_events_json", "").contains("\"outcome\":\"dismissed\""));
        } finally {
            if (AlarmAudioService.activeService == svc) svc.stopAndFinish("test");
        }
    }

    /** Entry id -> trigger time of each prefetch broadcast AlarmManager holds. */
    private static java.util.Map<Integer, Long> prefetchesArmed() {
        // Keyed by entry_id, so two prefetch alarms for one entry would collapse into one key; a3
        // counts keys.
        java.util.Map<Integer, Long> out = new java.util.HashMap<>();
        for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(app().getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            Intent i = a.operation == null ? null : shadowOf(a.operation).getSavedIntent();
            // Only alarms aimed at AlarmPrefetchReceiver are collected; fire and guard alarms are
            // skipped.
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(AlarmPrefetchReceiver.class.getName())) {
                out.put(i.getIntExtra("entry_id", 0), a.getTriggerAtMs());
            }
        }
        return out;
    }

    // A3: every armed alarm gets its own prefetch broadcast, PrefireGuard's lead (5 min) ahead of its fire;
    // deleting an alarm cancels its own.
    @Test
    public void a3_prefetchBroadcastArmedAheadOfEachFireAndCancelledWithIt() {
        // Two recurring entries, both with seven mask bits, an hour apart; each must get its own
        // prefetch alarm.
        AlarmEntry a = save("06:00", 0b1111111, 0L, AlarmKind.ALARM, Collections.emptyList(), "");
        AlarmEntry b = save("07:00", 0b1111111, 0L, AlarmKind.ALARM, Collections.emptyList(), "");
        java.util.Map<Integer, Long> armed = prefetchesArmed();
        assertEquals(2, armed.size());
        long fireA = dp("ai_alarm_scheduled_fires").getLong(String.valueOf(a.id), 0L);
        // The prefetch time must be exactly the stored fire time minus 300,000 ms, with no
        // tolerance: a fire at T means a prefetch at T - 300000.
        assertEquals(fireA - 5 * 60_000L, (long) armed.get(a.id));
        // After a is deleted, only b's prefetch may remain.
        AlarmScheduler.deleteEntry(app(), a.id);
        assertEquals(Collections.singleton(b.id), prefetchesArmed().keySet());
    }

    // F15: with the dismiss reply on, a dismiss from the notification ends the ring and MagicAckService bakes the
    // reply in the ringing entry's voice and plays it.
    @Test
    public void f15_dismissWithReplyBakesAndPlaysItInTheEntrysVoice() throws Exception {
        // Every media source reports a 1000 ms duration and no preparation delay, so playback
        // completes once looper time passes one second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The dismiss reply is switched on in the device-protected prefs before the entry is
        // saved.
        dp("ai_alarm_prefs").edit().putBoolean("dismiss_ack_enabled", true).commit();
        // Built in full rather than through save so the persona is "coach"; the other fields match
        // what save uses.
        AlarmEntry e = AlarmScheduler.saveAndArm(app(), new AlarmEntry(0, "18:00", 0, "", "", true, 0L, 7, "", "", "coach",
                Collections.emptyList(), 0L, false, "library", "wake", "en", null, null, null, Collections.emptyList(),
                AlarmKind.ALARM, null, null, 0, "", ""));
        fire(e.id);
        // The ringing service is started so the dismiss reaches a running service.
        Robolectric.buildService(AlarmAudioService.class, nextService(AlarmAudioService.class)).create().startCommand(0, 1);
        new AlarmReceiver().onReceive(app(), new Intent(app(), AlarmReceiver.class)
                .setAction("com.galradex.aialarm.DISMISS_FROM_NOTIF").putExtra("alarm_id", e.id).putExtra("entry_id", e.id));
        assertNull(AlarmAudioService.activeService);
        // The dismiss must start MagicAckService with the ringing entry's persona.
        Intent start = nextService(MagicAckService.class);
        assertEquals("coach", start.getStringExtra("persona"));
        MagicAckService ack = Robolectric.buildService(MagicAckService.class, start).create().startCommand(0, 1).get();
        // Reads the service's private player field by reflection; renaming that field breaks this
        // test.
        java.lang.reflect.Field player = MagicAckService.class.getDeclaredField("player");
        player.setAccessible(true);
        // Polls for up to 5 seconds, sleeping 20 ms and idling the main looper each round, since
        // the player field is set asynchronously and only appears after that work posts back.
        for (long end = System.currentTimeMillis() + 5000; player.get(ack) == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        android.media.MediaPlayer mp = (android.media.MediaPlayer) player.get(ack);
        assertTrue(mp.isPlaying());
        // The expected file comes from MagicPrebakeWorker for persona coach, language en and the
        // default reply string; the player's data source must be exactly that file.
        java.io.File clip = MagicPrebakeWorker.Companion.getReminderAudioFile(app(), "coach", "en",
                app().getString(R.string.reminder_ack_default));
        assertEquals(org.robolectric.shadows.util.DataSource.toDataSource(clip.getAbsolutePath()), shadowOf(mp).getDataSource());
        // Two seconds of looper time passes the 1000 ms clip length, after which the service must
        // have stopped itself.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(shadowOf(ack).isStoppedBySelf());
    }

    // F10: a voice clip counts as heard (what the review prompt counts) once it has played to its end.
    @Test
    public void f10_clipCountsAsHeardWhenItHasPlayedToTheEnd() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // A one-byte file under filesDir; its name heard-1.wav is the id expected in the
        // heard-clip set.
        java.io.File clip = new java.io.File(app().getFilesDir(), "heard-1.wav");
        java.nio.file.Files.write(clip.toPath(), new byte[] {1});
        // The file's path is the entry's only audio path, so it is what the ringing service plays.
        AlarmEntry e = save("19:00", 0, 0L, AlarmKind.ALARM, Collections.singletonList(clip.getPath()), "");
        fire(e.id);
        AlarmAudioService svc = Robolectric.buildService(AlarmAudioService.class, nextService(AlarmAudioService.class))
                .create().startCommand(0, 1).get();
        try {
            SharedPreferences review = app.alarm.audio.AudioCacheUtils.getPrefs(app());
            // The clip is playing but, before it completes, must not yet be in the heard set.
            assertTrue(svc.player.isPlaying());
            assertFalse(AlarmSyncManager.loadHeardClipIds(review).contains("heard-1.wav"));
            // After two seconds of looper time the 1000 ms clip has completed, and only then is
            // its file name expected in the set.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
            assertTrue(AlarmSyncManager.loadHeardClipIds(review).contains("heard-1.wav"));
        } finally {
            if (AlarmAudioService.activeService == svc) svc.stopAndFinish("test");
        }
    }
}
