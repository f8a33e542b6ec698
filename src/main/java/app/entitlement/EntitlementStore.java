package app.entitlement;

import android.content.Context;

import app.alarm.audio.AudioCacheUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Reads the tier and capabilities the server last sent, as ApiClient stored them ("user_tier" and
 * the "tier_capabilities" JSON in ai_alarm_prefs). A missing value grants nothing: an empty list,
 * 0 or false.
 */
public final class EntitlementStore {
    private EntitlementStore() {
    }

    public static TierCapabilities capabilities(Context ctx) {
        JSONObject caps;
        try {
            caps = new JSONObject(AudioCacheUtils.getPrefs(ctx).getString("tier_capabilities", "{}"));
        } catch (JSONException | NullPointerException e) {
            caps = new JSONObject();
        }
        return new TierCapabilities(AudioCacheUtils.getUserTier(ctx), list(caps, "personas"), list(caps, "goals"),
                list(caps, "languages"), caps.optInt("pool_size_max"), caps.optBoolean("pool_auto_grow"),
                caps.optBoolean("regenerate_slot0_only"), caps.optInt("regenerate_daily_cap"),
                caps.optBoolean("regenerate_any_slot"), caps.optInt("magic_daily_cap"),
                caps.optInt("reminder_active_cap"), caps.optInt("reminder_ui_mutation_cap"),
                caps.optInt("reminder_gen_daily_cap"), caps.optBoolean("reminder_voice_fire"),
                caps.optBoolean("preamble_editable"));
    }

    // Lowercased, since hasPersona and the editor's checks compare lowercase slugs.
    private static List<String> list(JSONObject caps, String key) {
        JSONArray values = caps.optJSONArray(key);
        List<String> out = new ArrayList<>();
        for (int i = 0; values != null && i < values.length(); i++) {
            out.add(values.optString(i).toLowerCase(Locale.ROOT));
        }
        return out;
    }
}
