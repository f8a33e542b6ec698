/*
 * Posts persona, goal, language and the device id to "library_preview_text" and returns whatever
 * parsePreviewResponse makes of the reply. Any throwable, JSON or network alike, is returned as a
 * Kotlin Result failure value rather than thrown.
 */
package app.preview;

import android.content.Context;

import api.ApiClient;
import app.alarm.audio.AudioCacheUtils;
import app.reminder.ReminderUtils;
import kotlin.ResultKt;
import org.json.JSONObject;

/** The library preview call as Java reaches it: the Variant (null when not ok) or a Result failure. */
public final class LibPreviewApi {
    private LibPreviewApi() {
    }

    public static Object fetchPreview(Context ctx, String persona, String goal, String language, int variantId, String hhmm) {
        try {
            JSONObject body = new JSONObject().put("persona", persona).put("goal", goal).put("language", language)
                    .put("device_id", AudioCacheUtils.getOrCreateDeviceId(ctx));
            // variant_id is sent only when positive, and hhmm only when not blank, so 0 or "  "
            // leave them out.
            if (variantId > 0) body.put("variant_id", variantId);
            if (hhmm != null && !hhmm.trim().isEmpty()) body.put("hhmm", hhmm);
            return ReminderUtils.parsePreviewResponse(ApiClient.post(ctx, "library_preview_text", body));
        } catch (Throwable t) {
            return ResultKt.createFailure(t);
        }
    }
}
