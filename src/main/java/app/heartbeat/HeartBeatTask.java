/*
 * Runs one of two heartbeat jobs for its owning controller. Mode 0 takes every stored entry,
 * empties the store, and returns a JSON report that is gzipped and then base64-encoded. Any other
 * mode appends one entry for the current time, under a user-agent string that is extended with the
 * sorted snapshot entries. Both paths lock the controller, so reads, clears and writes to the
 * store happen one at a time.
 */
package app.heartbeat;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import useragent.AgentDetails;
import useragent.AgentSnapshot;

public final class HeartBeatTask implements Callable {
    public final int mode;
    public final HeartBeatController owner;

    public HeartBeatTask(HeartBeatController heartBeatController, int i) {
        this.mode = i;
        this.owner = heartBeatController;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        switch (this.mode) {
            case 0:
                // Drains the stored heartbeats into gzipped, base64-encoded JSON
                HeartBeatController heartBeatController = this.owner;
                // Holding the controller's lock across the read and the clear means no heartbeat
                // recorded in between can be cleared without being reported.
                synchronized (heartBeatController) {
                    HeartBeatStorage heartBeatStorage = (HeartBeatStorage) heartBeatController.storage.get();
                    ArrayList<HeartBeatResult> readAll = heartBeatStorage.readAll();
                    // The store is emptied before encoding starts, so an exception thrown later
                    // still leaves it empty.
                    heartBeatStorage.clearAll();
                    JSONArray jSONArray = new JSONArray();
                    for (int i = 0; i < readAll.size(); i++) {
                        HeartBeatResult result = readAll.get(i);
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("agent", result.userAgent);
                        jSONObject.put("dates", new JSONArray(result.usedDates));
                        jSONArray.put(jSONObject);
                    }
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("heartbeats", jSONArray);
                    // The result has the shape
                    // {"heartbeats":[{"agent":…,"dates":[…]}],"version":"2"}; an empty store
                    // yields an empty heartbeats array.
                    jSONObject2.put("version", "2");
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 11);
                    try {
                        GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(base64OutputStream);
                        try {
                            gZIPOutputStream.write(jSONObject2.toString().getBytes("UTF-8"));
                            // The close order matters: closing the gzip stream writes its trailer
                            // into the base64 stream, and closing that flushes the last encoded
                            // bytes. Reading the buffer any earlier would return truncated output.
                            gZIPOutputStream.close();
                            base64OutputStream.close();
                            return byteArrayOutputStream.toString("UTF-8");
                        } catch (Throwable th) {
                            try {
                                gZIPOutputStream.close();
                            } catch (Throwable th2) {
                                th.addSuppressed(th2);
                            }
                            throw th;
                        }
                    } catch (Throwable th3) {
                        try {
                            base64OutputStream.close();
                        } catch (Throwable th4) {
                            th3.addSuppressed(th4);
                        }
                        throw th3;
                    }
                }
            default:
                // Records a heartbeat for the current user agent
                HeartBeatController controller = this.owner;
                synchronized (controller) {
                    HeartBeatStorage heartBeatStorage = (HeartBeatStorage) controller.storage.get();
                    long currentTimeMillis = System.currentTimeMillis();
                    AgentSnapshot agentSnapshot = (AgentSnapshot) controller.infoProvider.get();
                    AgentDetails details = agentSnapshot.details;
                    Set set;
                    // Copies the shared entry set while holding its monitor, so the copy cannot
                    // see a concurrent modification.
                    synchronized ((HashSet) details.entries) {
                        set = Collections.unmodifiableSet(new HashSet((HashSet) details.entries));
                    }
                    String str = agentSnapshot.agent;
                    // With no entries the agent string is stored as it is; otherwise a space and
                    // the sorted entries are appended.
                    if (!set.isEmpty()) {
                        str = str + ' ' + AgentSnapshot.getSortedEntries(set);
                    }
                    heartBeatStorage.add(currentTimeMillis, str);
                }
                return null;
        }
    }
}
