/*
 * Robolectric tests that drive the app's JavaScript bridge, the alarm editor's reminder preview,
 * the voice capture screen and a ringing alarm's media keys, each against the HTTP server that
 * StandInServer starts once for the class. Before every test, queued WorkManager jobs are
 * swallowed and every MediaPlayer source is reported as a 1000 ms clip that prepares at once; the
 * real executor is put back afterwards. Most tests get the bridge by launching MainActivity and
 * reading the object its WebView registered. Background results are waited for with await, which
 * runs main-looper work between wall-clock polls. Tests needing an account register and store a
 * profile first through signIn.
 */
package com.galradex.aialarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import api.ApiClient;
import app.alarm.ui2.AlarmEntry;
import app.alarm.ui2.AlarmSyncManager;
import app.alarm.ui2.AndroidBridge;
import common.InstallUpdateRunnable;
import data.AlarmDatabaseHolder;
import model.AlarmKind;
import server.StandInServer;

/** Bridge groups 5/8/3/4 (audio files, openExternal, alarmsSync, snoozeStatus), E5, R7 and F8. */
@RunWith(RobolectricTestRunner.class)
public class BridgeAndVoiceJobsTest {
    /**
     * Holds WorkManager's real executor between setUp and tearDown so later tests get it back.
     */
    private java.util.concurrent.Executor workExecutor;

    @BeforeClass
    public static void server() throws Exception {
        // Runs once per class: the server string StandInServer returns is stored in the
        // aialarm.server system property before any test runs.
        System.setProperty("aialarm.server", StandInServer.start(0));
    }

    @Before
    public void setUp() {
        // Saved first, because the next line replaces the static executor for the whole JVM.
        workExecutor = androidx.work.WorkManager.executor;
        // A no-op executor: work handed to WorkManager is accepted but never runs during these
        // tests.
        androidx.work.WorkManager.executor = r -> { };
        // Every media source reports a 1000 ms duration and no preparation delay, so a player
        // prepares at once and completes after one second of looper time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void tearDown() {
        androidx.work.WorkManager.executor = workExecutor;
    }

    static Application app() { return RuntimeEnvironment.getApplication(); }

    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    /** Polls (running main-looper work) until the condition holds or 5 s pass. */
    static boolean await(BooleanSupplier cond) throws InterruptedException {
        // The deadline uses the wall clock, since the background threads this waits on do not
        // follow the paused looper clock.
        long end = System.currentTimeMillis() + 5000;
        while (!cond.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        // Re-checks once more, so a condition met right at the deadline still returns true.
        return cond.getAsBoolean();
    }

    static void signIn(String email) {
        // Registering a new address both creates the account and starts a session; the following
        // call fetches the "me" profile and saves it locally.
        assertTrue(ApiClient.authRequest(app(), "register", email, "pw").ok);
        ApiClient.saveProfile(app(), ApiClient.get(app(), "me"));
    }

    static AndroidBridge bridge() {
        // setup() takes the activity through create, start and resume; the web_path extra asks for
        // the "/app" page.
        MainActivity a = Robolectric.buildActivity(MainActivity.class,
                new Intent(app(), MainActivity.class).putExtra("web_path", "/app")).setup().get();
        // Drains posted work so the WebView has its bridge object registered before it is read.
        idle();
        // Returns the same object the page would reach as window.AndroidBridge, so its methods are
        // called here directly.
        return (AndroidBridge) shadowOf(a.web).getJavascriptInterface("AndroidBridge");
    }

    /** A clip URL on the stand-in server, as the page would pass it. */
    static String clipUrl(String text) throws Exception {
        // The server answers the reminder_clip request with the clip's URL in the audio_url field.
        return ApiClient.post(app(), "reminder_clip", new JSONObject().put("text", text)).getString("audio_url");
    }

    /** Bridge group 5: downloads land in device-protected alarms/, a failed variant is left out; preview plays and stops. */
    @Test
    public void bridgeDownloadsAndPreviewsAlarmAudio() throws Exception {
        AndroidBridge b = bridge();
        // Expected folder: alarms under the files directory of the device-protected storage
        // context.
        File dir = new File(app().createDeviceProtectedStorageContext().getFilesDir(), "alarms");
        // The file name comes from the id argument, so id 730 gives 730.mp3.
        String path = b.downloadAlarmAudio(clipUrl("Wake up"), 730);
        assertEquals(new File(dir, "730.mp3").getAbsolutePath(), path);
        assertTrue(new File(path).length() > 44);

        // A clip on another host is fetched without the app server's session cookie.
        android.webkit.CookieManager.getInstance().setCookie(ApiClient.baseUrl(), "sid=s1");
        // Gathers one entry per request the second server receives.
        java.util.List<String> cookies = new java.util.ArrayList<>();
        com.sun.net.httpserver.HttpServer other =
                com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        other.createContext("/", ex -> {
            // getFirst returns null when no Cookie header came, and String.valueOf turns that into
            // the text "null".
            cookies.add(String.valueOf(ex.getRequestHeaders().getFirst("Cookie")));
            // Sends a 200 with a 100-byte body of zeros.
            ex.sendResponseHeaders(200, 100);
            ex.getResponseBody().write(new byte[100]);
            ex.close();
        });
        other.start();
        try {
            String foreign = "http://127.0.0.1:" + other.getAddress().getPort() + "/clip.mp3";
            assertEquals(new File(dir, "731.mp3").getAbsolutePath(), b.downloadAlarmAudio(foreign, 731));
        } finally {
            // In finally, so the second server is stopped even when the assertion above fails.
            other.stop(0);
        }
        // Exactly one request arrived and it carried no Cookie header, even though a sid cookie
        // was set for the app server.
        assertEquals(java.util.List.of("null"), cookies);

        // A path the server does not serve, so this variant's download fails.
        String missing = StandInServer.baseUrl() + "/audio/99999.wav";
        // Three URLs with id 800: the first and third succeed and the middle one fails.
        JSONArray multi = new JSONArray(b.downloadAlarmAudioMulti(
                new JSONArray().put(clipUrl("One")).put(missing).put(clipUrl("Three")).toString(), 800));
        // The failed middle variant is dropped rather than listed as an error.
        assertEquals(2, multi.length());
        // Names keep each URL's index in the input, so the survivors are 800_0 and 800_2 and no
        // 800_1 exists.
        assertEquals(new File(dir, "800_0.mp3").getAbsolutePath(), multi.getString(0));
        assertEquals(new File(dir, "800_2.mp3").getAbsolutePath(), multi.getString(1));
        // An empty list yields a string beginning with "error:" rather than an empty array.
        assertTrue(b.downloadAlarmAudioMulti("[]", 800).startsWith("error:"));

        // Plays the 730.mp3 file downloaded above.
        assertEquals("ok", b.previewAlarmAudio(path));
        assertNotNull(b.getMediaPlayer());
        assertTrue(b.getMediaPlayer().isPlaying());
        assertEquals("ok", b.stopPreviewAudio());
        // Stopping releases the player, so the bridge's getter returns null.
        assertNull(b.getMediaPlayer());
        // A path of only whitespace counts as empty.
        assertEquals("error: empty path", b.previewAlarmAudio(" "));
        assertEquals("error: file unreadable", b.previewAlarmAudio(new File(dir, "nope.mp3").getAbsolutePath()));
    }

    /** Bridge group 8: openExternal hands the link to the system as a VIEW in a new task. */
    @Test
    public void bridgeOpenExternalStartsView() {
        AndroidBridge b = bridge();
        // Clears earlier starts, so the next read returns only the intent that openExternal sends.
        shadowOf(app()).clearNextStartedActivities();
        assertEquals("ok", b.openExternal("https://help.example/faq"));
        Intent view = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://help.example/faq"), view.getData());
        // Checks the new-task bit alone, since other flags may be set too.
        assertTrue((view.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /** Bridge group 3: alarmsSync pulls the account's server alarms into the local list and pushes local-only ones. */
    @Test
    public void bridgeAlarmsSyncPullsAndPushes() throws Exception {
        // The sync works on the signed-in account's alarms.
        signIn("t9sync@example.invalid");
        // Creates an alarm that exists only on the server.
        ApiClient.post(app(), "alarm_upsert", new JSONObject().put("alarm",
                new JSONObject().put("hhmm", "06:10").put("days_mask", 31).put("persona_slug", "coach")));
        // Creates an alarm that exists only on the device.
        AlarmEntry local = AlarmFiringJobsTest.save("21:05", 0, 0L, AlarmKind.ALARM, Collections.emptyList(), "");
        AndroidBridge b = bridge();
        // "ok" comes back before the sync finishes, so both results below are awaited.
        assertEquals("ok", b.alarmsSync());
        assertTrue("server alarm not pulled", await(() -> b.alarmsList().contains("06:10")));
        assertTrue("local alarm not pushed",
                await(() -> AlarmSyncManager.findAlarm(app(), local.id).serverEntryId > 0));
        JSONArray remote = ApiClient.get(app(), "alarms_list").getJSONArray("alarms");
        // Reads the server's list directly to confirm the local 21:05 alarm arrived there.
        assertTrue(remote.toString(), remote.toString().contains("21:05"));
    }

    /** Bridge group 4: snoozeStatus reports the pending snooze and its entry; a stale set is cleared and reads "null". */
    @Test
    public void bridgeSnoozeStatusReportsAndClearsStale() throws Exception {
        AndroidBridge b = bridge();
        // With no snooze pending, the bridge returns the text "null".
        assertEquals("null", b.snoozeStatus());
        AlarmEntry e = AlarmFiringJobsTest.save("08:00", 0, 0L, AlarmKind.ALARM, Collections.emptyList(), "");
        // Snoozes as the notification's snooze action would, for 5 minutes, with alarm_id and
        // entry_id both set to the saved alarm's id.
        new AlarmReceiver().onReceive(app(), new Intent(app(), AlarmReceiver.class)
                .setAction("com.galradex.aialarm.SNOOZE_FROM_NOTIF").putExtra("alarm_id", e.id)
                .putExtra("entry_id", e.id).putExtra("snooze_min", 5));
        JSONObject s = new JSONObject(b.snoozeStatus());
        assertEquals(e.id, s.getInt("from_id"));
        // until_ms must equal the time stored in the snooze record.
        assertEquals(AlarmDatabaseHolder.listSnoozeEntries(app()).get(0).untilMs, s.getLong("until_ms"));

        // Reuses the stored set key, so the record written next replaces the same snooze.
        String key = AlarmDatabaseHolder.listSnoozeEntries(app()).get(0).setKey;
        AlarmDatabaseHolder.removeSnooze(app(), key);
        // Same key and entry, but its end time lies one minute in the past.
        AlarmDatabaseHolder.putSnooze(app(), new app.alarm.ui2.SnoozeRecord(key, System.currentTimeMillis() - 60_000L, e.id));
        assertEquals("null", b.snoozeStatus());
        // Reading the status removes the expired record, not just hides it.
        assertTrue(AlarmDatabaseHolder.listSnoozeEntries(app()).isEmpty());
    }

    /** E5: the reminder's preview button speaks its text: busy while the clip is fetched, then it plays and frees the button. */
    @Test
    public void e5_reminderPreviewFetchesAndPlaysSpokenText() throws Exception {
        // The full entry as the editor reads it from entry_json: a reminder for persona coach
        // whose custom text is "Drink water".
        JSONObject entry = new JSONObject().put("id", 7).put("hhmm", "09:00").put("daysMask", 31).put("audioPath", "")
                .put("messageText", "").put("enabled", true).put("serverEntryId", 0).put("snoozeMinutes", 5)
                .put("targetDeviceId", "").put("focus", "").put("personaSlug", "coach").put("oneshotAt", 0)
                .put("archived", false).put("audioMode", "library").put("goalId", "").put("languageCode", "")
                .put("entryKind", "reminder").put("intervalMinutes", 0).put("customText", "Drink water")
                .put("customTextHash", "");
        AlarmEditorActivity a = Robolectric.buildActivity(AlarmEditorActivity.class,
                new Intent(app(), AlarmEditorActivity.class).putExtra("entry_json", entry.toString())).setup().get();
        idle();
        // Cleared so that a non-null player later can only come from this click.
        AlarmSyncManager.player = null;
        View preview = a.findViewById(2131296384);
        preview.performClick();
        // Right after the click, before any clip arrives, the button is disabled.
        assertFalse("preview button not busy", preview.isEnabled());
        // The clip's expected cache file, derived from persona coach, the preferred language and
        // the speech text for "Drink water".
        File clip = MagicPrebakeWorker.Companion.getReminderAudioFile(app(), "coach",
                app.alarm.audio.AudioCacheUtils.getPreferredLanguage(app()), app.alarm.audio.AudioCacheUtils.reminderSpeech(app(), "Drink water"));
        assertTrue("clip not fetched", await(() -> AlarmSyncManager.player != null));
        assertTrue(clip.length() > 0);
        assertTrue(AlarmSyncManager.player.isPlaying());
        // Two seconds of looper time pass the 1000 ms clip set in setUp, so playback completes and
        // the button is re-enabled.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue("button not freed after playback", preview.isEnabled());
    }

    /** R7: a parsed voice intent (the server's magic_parse answer) becomes a one-shot reminder, voiced, and the capture closes. */
    @Test
    public void r7_magicIntentIsSavedAsReminderAndVoiced() throws Exception {
        signIn("t9magic@example.invalid");
        // commit writes the flag synchronously, so it is set before the activity reads it.
        app().getSharedPreferences("ai_alarm_prefs", 0).edit().putBoolean("ff_reminders", true).commit();
        // With the microphone permission granted the screen starts recording as soon as it opens.
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        QuickMagicActivity a = Robolectric.buildActivity(QuickMagicActivity.class,
                new Intent(app(), QuickMagicActivity.class)).setup().get();
        idle();
        assertTrue(a.recorder.recording);
        // Asks the server to parse the spoken sentence, giving the current time so "in 5 minutes"
        // can be resolved.
        JSONObject parsed = ApiClient.post(a, "magic_parse", new JSONObject()
                .put("text", "remind me to call mom in 5 minutes").put("language", "en")
                .put("now_iso", java.time.OffsetDateTime.now().toString()));
        JSONObject intent = parsed.getJSONObject("intent");
        // Posts the parsed intent and the server's ack phrase to the UI thread the way the capture
        // screen would; idle() then runs it.
        a.runOnUiThread(new InstallUpdateRunnable(a.recorder, intent, parsed.getString("ack_phrase"), 8));
        idle();

        AlarmEntry saved = null;
        // Keeps the last reminder found in the local list.
        for (AlarmEntry e : AlarmSyncManager.loadAlarms(app())) if (e.entryKind == AlarmKind.REMINDER) saved = e;
        assertNotNull("no reminder saved", saved);
        assertEquals("call mom", saved.customText);
        // The reminder fires at the exact instant of the intent's at_iso, in epoch milliseconds.
        assertEquals(java.time.OffsetDateTime.parse(intent.getString("at_iso")).toInstant().toEpochMilli(), saved.oneshotAt);
        assertNotNull("reminder not armed", AlarmFiringJobsTest.armed(saved.id));
        assertFalse(a.recorder.recording);
        assertTrue(a.isFinishing());
        // The acknowledgement is shown as a toast.
        assertEquals("Got it.", ShadowToast.getTextOfLatestToast());
        // The voiced clip's file depends on the saved entry's own persona and language, so it is
        // read from the entry.
        File clip = MagicPrebakeWorker.Companion.getReminderAudioFile(app(), saved.personaSlug, saved.languageCode, "call mom");
        // Voicing finishes after the screen closes, so the file is awaited.
        assertTrue("reminder not voiced", await(() -> clip.length() > 0));
    }

    /** A ringing service for a fresh alarm, as the fire starts it, and the callback its media session got. */
    static android.media.session.MediaSession.Callback ring(String hhmm) {
        AlarmEntry e = AlarmFiringJobsTest.save(hhmm, 0, 0L, AlarmKind.ALARM, Collections.emptyList(), "");
        // Fires the alarm and then builds the service from the intent that fire started.
        AlarmFiringJobsTest.fire(e.id);
        AlarmAudioService svc = Robolectric.buildService(AlarmAudioService.class,
                AlarmFiringJobsTest.nextService(AlarmAudioService.class)).create().startCommand(0, 1).get();
        // The service publishes itself in the static activeService once it starts ringing.
        assertTrue(AlarmAudioService.activeService == svc);
        // The platform keeps the app's callback inside the session (no public getter): the system delivers keys to it.
        Object handler = org.robolectric.util.ReflectionHelpers.getField(
                org.robolectric.util.ReflectionHelpers.getField(svc, "mediaSession"), "mCallback");
        // The session's field holds a wrapper whose own mCallback field is the service's callback.
        return org.robolectric.util.ReflectionHelpers.getField(handler, "mCallback");
    }

    static boolean key(android.media.session.MediaSession.Callback cb, int action, int code) {
        // Delivers the key the way the system hands media buttons to a session callback; the
        // return value says whether the callback claimed it.
        boolean used = cb.onMediaButtonEvent(new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new android.view.KeyEvent(action, code)));
        // Runs any work the key posted, such as ending the ring.
        idle();
        return used;
    }

    /** F8: keys reach the ringing service through its media session: volume down does vol_down_action; a headset key snoozes. */
    @Test
    public void f8_mediaSessionKeysDoConfiguredAction() throws Exception {
        // Volume down is set to dismiss, so the first ring should end without a snooze.
        AlarmFiringJobsTest.dp("ai_alarm_prefs").edit().putString("vol_down_action", "DISMISS").commit();
        AlarmAudioService svc = null;
        try {
            android.media.session.MediaSession.Callback cb = ring("17:30");
            svc = AlarmAudioService.activeService;
            key(cb, android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_VOLUME_DOWN);
            // Key-up alone does nothing: the same service is still ringing.
            assertTrue("key-up acted", AlarmAudioService.activeService == svc);
            assertTrue(key(cb, android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_VOLUME_DOWN));
            assertNull("volume down did not end the ring", AlarmAudioService.activeService);
            String events = AlarmFiringJobsTest.dp("ai_alarm_telemetry").getString("pending_events_json", "");
            // The dismissal is recorded as a pending telemetry event with outcome "dismissed".
            assertTrue(events, events.contains("\"outcome\":\"dismissed\""));
            assertTrue(AlarmDatabaseHolder.listSnoozeEntries(app()).isEmpty());

            cb = ring("17:40");
            svc = AlarmAudioService.activeService;
            // The headset key takes the snooze path, independent of vol_down_action.
            assertTrue(key(cb, android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_HEADSETHOOK));
            // A snooze plays its short feedback sound (1 s here) before the ring ends.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
            assertNull("headset key did not end the ring", AlarmAudioService.activeService);
            // Exactly one snooze record exists, from the second ring only.
            assertEquals(1, AlarmDatabaseHolder.listSnoozeEntries(app()).size());
        } finally {
            // Stops a service still ringing after a failed assertion, so the static activeService
            // does not leak into later tests.
            if (svc != null && AlarmAudioService.activeService == svc) svc.stopAndFinish("test");
        }
    }
}
