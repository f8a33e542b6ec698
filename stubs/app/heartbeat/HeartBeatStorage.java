// Stand-in for com.google.firebase.heartbeatinfo.HeartBeatInfoStorage: the days each user agent was seen, kept in
// SharedPreferences.
package app.heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

public class HeartBeatStorage {
    private final SharedPreferences prefs;

    public HeartBeatStorage(Context context, String persistenceKey) {
        prefs = context.getSharedPreferences("FirebaseHeartBeat" + persistenceKey, Context.MODE_PRIVATE);
    }

    /**
     * Keeps every day under each user agent with no cap, where Firebase keeps at most 30 days,
     * each under one user agent.
     */
    public synchronized void add(long millis, String userAgent) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        Set<String> dates = new HashSet<>(prefs.getStringSet(userAgent, Collections.emptySet()));
        dates.add(format.format(new Date(millis)));
        prefs.edit().putStringSet(userAgent, dates).apply();
    }

    public synchronized ArrayList<HeartBeatResult> readAll() {
        ArrayList<HeartBeatResult> results = new ArrayList<>();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (entry.getValue() instanceof Set) {
                results.add(new HeartBeatResult(entry.getKey(), new ArrayList<>((Set<?>) entry.getValue())));
            }
        }
        return results;
    }

    public synchronized void clearAll() {
        prefs.edit().clear().apply();
    }
}
