package data;

import android.content.Context;

import app.alarm.audio.AudioCacheUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.alarm.ui2.AlarmEntry;
import app.alarm.ui2.SnoozeRecord;

/**
 * Where alarm data lives: the device-protected "ai_alarm_prefs", readable before the first unlock
 * so a fire after a reboot still finds its entry. Pending snoozes are the JSON map "snooze_map_v2"
 * (set key -> {"until_ms", "from_id"}), the key the alarm list listens to.
 */
public final class AlarmDatabaseHolder {
    public static final String SNOOZE_MAP = "snooze_map_v2";

    private AlarmDatabaseHolder() {
    }

    public static List<SnoozeRecord> listSnoozeEntries(Context ctx) {
        List<SnoozeRecord> out = new ArrayList<>();
        JSONObject map = snoozeMap(ctx);
        for (Iterator<String> keys = map.keys(); keys.hasNext(); ) {
            String key = keys.next();
            JSONObject rec = map.optJSONObject(key);
            if (rec != null) out.add(new SnoozeRecord(key, rec.optLong("until_ms"), rec.optInt("from_id")));
        }
        return out;
    }

    public static void putSnooze(Context ctx, SnoozeRecord record) {
        JSONObject map = snoozeMap(ctx);
        try {
            map.put(record.setKey, new JSONObject().put("until_ms", record.untilMs).put("from_id", record.fromEntryId));
        } catch (Exception ignored) {
        }
        AudioCacheUtils.getDeviceProtectedPrefs(ctx).edit().putString(SNOOZE_MAP, map.toString()).apply();
    }

    public static void removeSnooze(Context ctx, String setKey) {
        JSONObject map = snoozeMap(ctx);
        if (map.remove(setKey) != null) AudioCacheUtils.getDeviceProtectedPrefs(ctx).edit().putString(SNOOZE_MAP, map.toString()).apply();
    }

    private static JSONObject snoozeMap(Context ctx) {
        try {
            return new JSONObject(AudioCacheUtils.getDeviceProtectedPrefs(ctx).getString(SNOOZE_MAP, "{}"));
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    /**
     * Entry id -> ids of the older (lower id) enabled, recurring entries of the same kind that ring
     * at the same hh:mm on a shared day (a mask of 0 shares every day), so only the oldest fires.
     */
    public static Map<Integer, Set<Integer>> findConflictingAlarms(List<AlarmEntry> entries) {
        Map<Integer, Set<Integer>> map = new HashMap<>();
        for (AlarmEntry a : entries) {
            for (AlarmEntry b : entries) {
                if (b.id < a.id && a.enabled && b.enabled && a.oneshotAt == 0 && b.oneshotAt == 0
                        && a.entryKind == b.entryKind && Objects.equals(a.hhmm, b.hhmm)
                        && (a.daysMask == 0 || b.daysMask == 0 || (a.daysMask & b.daysMask) != 0)) {
                    map.computeIfAbsent(a.id, k -> new HashSet<>()).add(b.id);
                }
            }
        }
        return map;
    }
}
