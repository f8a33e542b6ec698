package com.galradex.aialarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.work.WorkManager;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiClient;
import app.alarm.ui2.AlarmEntry;
import app.alarm.ui2.AlarmSyncManager;
import app.alarm.ui2.AlarmWorkScheduler;
import model.AlarmKind;
import server.StandInServer;
import snooze.AlarmSnoozeHelper;

/** Sections 11 and 13: the server workers, run as the program enqueues them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WorkerJobsTest {
    private static String base;
    private Application app;

    @BeforeClass
    public static void server() throws Exception {
        base = StandInServer.start(0);
        System.setProperty("aialarm.server", base);
    }

    @Before
    public void runWorkInline() {
        WorkManager.executor = Runnable::run;
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void restoreServer() {
        System.setProperty("aialarm.server", base);
    }

    /** A signed-in alarm synced to the server; returns its server id. */
    private long syncedAlarm(String hhmm) {
        AudioJobsTest.signIn(app);
        AlarmEntry e = AudioJobsTest.entry(app, hhmm, "legacy", AlarmKind.ALARM, "");
        AlarmWorkScheduler.enqueueUpsert(app, e.id);
        return AlarmSyncManager.findAlarm(app, e.id).serverEntryId;
    }

    private JSONArray remoteAlarms() throws Exception {
        return ApiClient.get(app, "alarms_list").getJSONArray("alarms");
    }

    // Archive worker: the server keeps the alarm, marked archived.
    @Test
    public void archiveWorkerArchivesTheAlarmOnTheServer() throws Exception {
        long sid = syncedAlarm("06:45");
        AlarmSyncManager.enqueueArchive(app, sid);
        JSONObject kept = remoteAlarms().getJSONObject(0);
        assertEquals(sid, kept.getLong("server_id"));
        assertTrue(kept.optBoolean("archived"));
    }

    // Delete worker: the server drops the alarm.
    @Test
    public void deleteWorkerRemovesTheAlarmFromTheServer() throws Exception {
        long sid = syncedAlarm("06:50");
        AlarmSyncManager.enqueueDelete(app, sid);
        assertEquals(0, remoteAlarms().length());
    }

    // Telemetry flush: a fire and its finish reach the server, which reports them in the history.
    @Test
    public void telemetryFlushSendsFireAndFinish() throws Exception {
        AudioJobsTest.signIn(app);
        AlarmSnoozeHelper.recordFire(app, 5L, 5, "alarm");
        AlarmSnoozeHelper.recordFinish(app, 5, "dismissed", 0);
        assertEquals(0, AlarmSnoozeHelper.takePending(app).length());
        JSONArray items = ApiClient.post(app, "alarm_history", new JSONObject()).getJSONArray("fires");
        assertEquals(1, items.length());
        assertEquals(5, items.getJSONObject(0).getInt("entry_id"));
        assertEquals("dismissed", items.getJSONObject(0).getString("outcome"));
    }

    // Telemetry flush with the server out of reach: the events stay pending for the retry.
    @Test
    public void telemetryFlushKeepsEventsWhenTheServerIsUnreachable() throws Exception {
        int port;
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = s.getLocalPort();
        }
        String host = InetAddress.getLoopbackAddress().getHostAddress();
        System.setProperty("aialarm.server", "http://" + (host.contains(":") ? "[" + host + "]" : host) + ":" + port);
        AlarmSnoozeHelper.recordFire(app, 6L, 6, "alarm");
        assertEquals(1, AlarmSnoozeHelper.takePending(app).length());
        WorkManager.getInstance(app).cancelUniqueWork("telemetry_flush"); // the retry would outlive the test
    }
}
