package com.galradex.aialarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.work.WorkManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import api.ApiClient;
import app.alarm.AlarmAppHelpers;
import app.alarm.audio.AudioCacheUtils;
import app.alarm.prefetch.PrefetchQueue;
import app.prefetch.PrefetchHooks;
import app.alarm.ui2.AlarmEntry;
import app.alarm.ui2.AlarmScheduler;
import app.alarm.ui2.AlarmSyncManager;
import app.alarm.ui2.AlarmWorkScheduler;
import app.alarm.ui2.LibraryLevel;
import app.alarm.ui2.LibraryVariant;
import com.galradex.aialarm.prefetch.PrefetchAlarmReceiver;
import model.AlarmKind;
import server.StandInServer;

/** Section 6: the audio jobs fetch clips from the stand-in server and cache them under the app's files. */
@RunWith(RobolectricTestRunner.class)
public class AudioJobsTest {
    private Application app;

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("aialarm.server", StandInServer.start(0));
    }

    @Before
    public void runWorkInline() throws Exception {
        WorkManager.executor = Runnable::run;
        app = RuntimeEnvironment.getApplication();
        // The drain loop is process-wide: one left by an earlier test's Application would keep this test's start from running.
        java.lang.reflect.Field loop = app.alarm.prefetch.PrefetchWorker.class.getDeclaredField("job");
        loop.setAccessible(true);
        kotlinx.coroutines.Job old = (kotlinx.coroutines.Job) loop.get(null);
        if (old != null) old.cancel(null);
    }

    /** Registers a fresh account on the stand-in server and keeps its session as the app does. */
    static void signIn(Context ctx) {
        String email = "t5-" + UUID.randomUUID() + "@stand-in.invalid";
        assertTrue(ApiClient.authRequest(ctx, "register", email, "secret").ok);
        ApiClient.saveProfile(ctx, ApiClient.get(ctx, "me"));
    }

    static AlarmEntry entry(Context ctx, String hhmm, String mode, AlarmKind kind, String text) {
        return AlarmSyncManager.saveAlarm(ctx, new AlarmEntry(0, hhmm, 0, "", "", true, 0L, 10, "", "", "friend",
                new ArrayList<>(), 0L, false, mode, "wake", "en", null, null, null, new ArrayList<>(), kind, null, null,
                0, text, ""));
    }

    /** hh:mm of now plus the given minutes. */
    static String inMinutes(int minutes) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MINUTE, minutes);
        return String.format(Locale.ROOT, "%02d:%02d", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
    }

    static boolean isWav(File f) throws Exception {
        if (!f.isFile()) return false;
        byte[] head = new byte[4];
        try (InputStream in = new FileInputStream(f)) {
            return in.read(head) == 4 && new String(head, "US-ASCII").equals("RIFF");
        }
    }

    private static List<LibraryVariant> level1(AlarmEntry e) {
        return e == null || e.libraryLevels.isEmpty() ? Collections.emptyList() : ((LibraryLevel) e.libraryLevels.get(0)).variants;
    }

    /** Clips cached for the persona the tests' entries use (app start warms the default persona's slot). */
    private int cachedFiles() {
        return count(new File(libraryDir(app), "friend"));
    }

    static File libraryDir(Context ctx) {
        return new File(ctx.createDeviceProtectedStorageContext().getFilesDir(), "library");
    }

    private static int count(File f) {
        if (f.isFile()) return f.getName().endsWith(".mp3") ? 1 : 0;
        File[] kids = f.listFiles();
        int n = 0;
        if (kids != null) for (File k : kids) n += count(k);
        return n;
    }

    // A7: app start warms the default persona's slot (no saved default: "mama", wake, en).
    @Test
    public void appStartWarmsTheDefaultSlot() throws Exception {
        File slot = new File(libraryDir(app), "mama/wake/L1");
        for (long end = System.currentTimeMillis() + 5000; count(slot) == 0 && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        assertEquals(1, count(slot));
    }

    // A6: the daily rotation moves each library alarm on to its next cached clip.
    @Test
    public void dailyRotationPlaysTheNextCachedClipFirst() throws Exception {
        signIn(app);
        AlarmEntry e = entry(app, "07:00", "library", AlarmKind.ALARM, "");
        AudioCacheUtils.ensureForAlarm(app, e);
        int head = level1(AlarmSyncManager.findAlarm(app, e.id)).get(0).variantId;
        scheduling.WorkManagerProvider.getInstance(app).enqueueUniquePeriodicWork("free_daily_rotation_worker_v1",
                androidx.work.ExistingPeriodicWorkPolicy.KEEP,
                new androidx.work.PeriodicWorkRequest.Builder(FreeDailyRotationWorker.class, 24L, TimeUnit.HOURS).build());
        List<LibraryVariant> after = level1(AlarmSyncManager.findAlarm(app, e.id));
        assertEquals(3, after.size());
        assertEquals(head, after.get(2).variantId);
    }

    // A2: saving a library alarm queues its cells; the prefetch loop caches them and empties the queue.
    @Test
    public void prefetchQueueDrainCachesTheSavedAlarmsClips() throws Exception {
        signIn(app);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        alarms.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 600_000, PendingIntent.getBroadcast(app, 32529,
                new Intent(app, PrefetchAlarmReceiver.class).setAction("com.example.alarm.prefetch.WATCHDOG"),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        AlarmEntry e = entry(app, "07:15", "library", AlarmKind.ALARM, "");
        PrefetchHooks.onSave(app, e);
        PrefetchQueue queue = PrefetchQueue.INSTANCE;
        for (long end = System.currentTimeMillis() + 5000; (queue.hasPending(app) || shadowOf(alarms).getNextScheduledAlarm() != null)
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        assertFalse(queue.hasPending(app));
        assertNull("the watchdog is cancelled when the queue is drained", shadowOf(alarms).getNextScheduledAlarm());
        assertEquals(3, level1(AlarmSyncManager.findAlarm(app, e.id)).size());
        assertEquals(3, cachedFiles());
    }

    // A12: a new voice language relabels the alarms and fetches their clips again in it; the same language does nothing.
    @Test
    public void voiceLanguageChangeRelabelsAndRefetchesClips() throws Exception {
        signIn(app);
        AlarmEntry e = entry(app, "07:20", "library", AlarmKind.ALARM, "");
        AudioCacheUtils.ensureForAlarm(app, e);
        AlarmAppHelpers.relabelEntriesLanguage(app, "en", "en");
        assertEquals(3, level1(AlarmSyncManager.findAlarm(app, e.id)).size());
        assertFalse(app.getSharedPreferences("ai_alarm_prefs", 0).contains("persona_language"));

        AlarmAppHelpers.relabelEntriesLanguage(app, "en", "de");
        AlarmEntry after = AlarmSyncManager.findAlarm(app, e.id);
        assertEquals("de", after.languageCode);
        assertEquals("de", app.getSharedPreferences("ai_alarm_prefs", 0).getString("persona_language", ""));
        assertEquals(3, level1(after).size());
        for (LibraryVariant v : level1(after)) {
            assertTrue(v.localPath.endsWith("/de.mp3"));
            assertTrue(isWav(new File(v.localPath)));
        }
    }

    // A2: a task that keeps failing (no session, so the server refuses) is dropped after its third failure.
    @Test
    public void prefetchDropsATaskAfterThreeFailures() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps); // online: 2 s between tries
        AlarmEntry e = entry(app, "07:25", "library", AlarmKind.ALARM, "");
        PrefetchHooks.onSave(app, e);
        assertTrue(PrefetchQueue.INSTANCE.hasPending(app));
        for (long end = System.currentTimeMillis() + 10000; PrefetchQueue.INSTANCE.hasPending(app) && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
        }
        assertFalse(PrefetchQueue.INSTANCE.hasPending(app));
        assertEquals(0, cachedFiles());
    }

    // A8: after a legacy alarm is saved, the list screen asks the server for new clips and keeps them on the alarm.
    @Test
    public void legacyRegenerateDownloadsTheClipsOntoTheAlarm() throws Exception {
        signIn(app);
        NativeAlarmsActivity activity = Robolectric.buildActivity(NativeAlarmsActivity.class).setup().get();
        // Not stored yet (a stored alarm's list row fails to lay out here); the result stores it.
        AlarmEntry saved = new AlarmEntry(41, "06:30", 0, "", "", true, 0L, 10, "", "", "friend", new ArrayList<>(), 0L,
                false, "legacy", "wake", "en", null, null, null, new ArrayList<>(), AlarmKind.ALARM, null, null, 0, "", "");
        // As the editor's save callback does it.
        activity.entriesById.put(saved.id, ++activity.lastRefreshAt);
        activity.regenerateAudio(saved, 2, true, true, activity.lastRefreshAt);
        for (long end = System.currentTimeMillis() + 5000; AlarmSyncManager.findAlarm(app, saved.id) == null
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        List<String> paths = AlarmSyncManager.findAlarm(app, saved.id).audioPaths;
        assertEquals(2, paths.size());
        for (String path : paths) assertTrue(isWav(new File(path)));
    }

    // A1: the pipeline syncs the alarm to the server, then caches its library clips.
    @Test
    public void pipelineSyncsTheAlarmThenCachesItsLibraryClips() throws Exception {
        signIn(app);
        AlarmEntry e = entry(app, "07:30", "library", AlarmKind.ALARM, "");
        AlarmWorkScheduler.enqueuePipeline(app, e.id);

        AlarmEntry after = AlarmSyncManager.findAlarm(app, e.id);
        assertTrue(after.serverEntryId > 0);
        JSONArray remote = ApiClient.get(app, "alarms_list").getJSONArray("alarms");
        assertEquals(1, remote.length());
        assertEquals("07:30", remote.getJSONObject(0).getString("hhmm"));
        List<LibraryVariant> clips = level1(after);
        assertEquals(3, clips.size());
        for (LibraryVariant v : clips) assertTrue(isWav(new File(v.localPath)));
    }

    // A1 sync-only variant: signed out, the alarm stays local and nothing is fetched.
    @Test
    public void upsertWhileSignedOutKeepsTheAlarmLocal() {
        AlarmEntry e = entry(app, "08:00", "library", AlarmKind.ALARM, "");
        AlarmWorkScheduler.enqueueUpsert(app, e.id);
        assertEquals(0L, AlarmSyncManager.findAlarm(app, e.id).serverEntryId);
        assertEquals(0, cachedFiles());
    }

    // A3: the prefetch broadcast ensures a library alarm's clips; legacy and signed-out entries are left alone.
    @Test
    public void prefetchBroadcastCachesLibraryClipsOnlyWhenItShould() throws Exception {
        signIn(app);
        AlarmEntry legacy = entry(app, "06:00", "legacy", AlarmKind.ALARM, "");
        AlarmEntry lib = entry(app, "06:10", "library", AlarmKind.ALARM, "");
        new AlarmPrefetchReceiver().onReceive(app, new Intent().putExtra("entry_id", legacy.id));
        assertEquals(0, cachedFiles());
        new AlarmPrefetchReceiver().onReceive(app, new Intent().putExtra("entry_id", lib.id));
        assertEquals(3, level1(AlarmSyncManager.findAlarm(app, lib.id)).size());
        assertEquals(3, cachedFiles());
    }

    @Test
    public void prefetchBroadcastWhileSignedOutFetchesNothing() {
        signIn(app);
        AudioCacheUtils.setLoggedOut(app, true);
        AlarmEntry lib = entry(app, "06:10", "library", AlarmKind.ALARM, "");
        new AlarmPrefetchReceiver().onReceive(app, new Intent().putExtra("entry_id", lib.id));
        assertTrue(level1(AlarmSyncManager.findAlarm(app, lib.id)).isEmpty());
        assertEquals(0, cachedFiles());
    }

    // A3 reminder branch: the reminder's spoken clip is cached.
    @Test
    public void prefetchBroadcastCachesAReminderClip() throws Exception {
        signIn(app);
        AlarmEntry r = entry(app, "09:00", "library", AlarmKind.REMINDER, "Water the plants");
        new AlarmPrefetchReceiver().onReceive(app, new Intent().putExtra("entry_id", r.id));
        File clip = MagicPrebakeWorker.Companion.getReminderAudioFile(app, "friend", "en", "Water the plants");
        assertTrue(isWav(clip));
    }

    // A4: only entries firing between 2 min and 12 h from now get their clips.
    @Test
    public void poolPrefireEnsuresOnlyEntriesInsideItsWindow() throws Exception {
        signIn(app);
        AlarmEntry soon = entry(app, inMinutes(60), "library", AlarmKind.ALARM, "");
        AlarmEntry tooSoon = entry(app, inMinutes(1), "library", AlarmKind.ALARM, "");
        AlarmEntry far = entry(app, inMinutes(13 * 60), "library", AlarmKind.ALARM, "");
        pool.PoolPrefireScheduler.schedule(app);
        assertEquals(3, level1(AlarmSyncManager.findAlarm(app, soon.id)).size());
        assertTrue(level1(AlarmSyncManager.findAlarm(app, tooSoon.id)).isEmpty());
        assertTrue(level1(AlarmSyncManager.findAlarm(app, far.id)).isEmpty());
    }

    // A5: a library alarm's fire rotates its slot 0: the server is asked for the next variant, cached under level 1.
    @Test
    public void poolRotationCachesTheRotatedSlot0Variant() throws Exception {
        signIn(app);
        AlarmEntry e = entry(app, "07:00", "library", AlarmKind.ALARM, "");
        fire(e);
        // The stand-in's level-1 pool holds variants 1 and 2; rotation brings 2 to the front.
        assertTrue(isWav(AudioCacheUtils.getLibraryAudioFile(app, "friend", "wake", 1, 2, "en")));
        assertEquals(1, cachedFiles());
    }

    // A5: legacy entries and signed-out users get no rotation when they fire.
    @Test
    public void poolRotationSkipsLegacyEntriesAndSignedOutUsers() {
        signIn(app);
        AlarmEntry legacy = entry(app, "07:00", "legacy", AlarmKind.ALARM, "");
        AlarmEntry lib = entry(app, "07:05", "library", AlarmKind.ALARM, "");
        fire(legacy);
        assertEquals(0, cachedFiles());
        AudioCacheUtils.setLoggedOut(app, true);
        fire(lib);
        assertEquals(0, cachedFiles());
    }

    /** Arms the entry as a save does and delivers its fire as AlarmManager would. */
    private void fire(AlarmEntry e) {
        AlarmScheduler.saveAndArm(app, e);
        AlarmFiringJobsTest.fire(e.id);
    }
}
