/*
 * Coroutine block that asks the server for text-only preview of a persona slot and, when the reply
 * holds usable text, stores it in PreviewStateStore under that slot's key. b makes a fresh copy
 * bound to the given continuation and scope, k builds that copy and runs its body n straight away,
 * and n makes the post call and reads the JSON reply it returns. Failed calls and replies without
 * text leave the store untouched and are only logged.
 */
package app.alarm.ui2;

import android.content.Context;

import app.alarm.audio.AudioCacheUtils;
import api.ApiClient;
import app.state.PreviewStateUpdate;
import logging.ErrorLog;

import org.json.JSONObject;

public final class PreviewTextFetcher extends a6.i_2 implements h6.e_2 {
    /**
     * Set on copies made by b from the object passed along with the continuation.
     */
    public Object scope;
    public final Context $context;
    public final SlotKey $key;
    public final String $currentHhmm;

    public PreviewTextFetcher(Context context, SlotKey slotKey, String str, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.$context = context;
        this.$key = slotKey;
        this.$currentHhmm = str;
    }

    @Override
    public final kotlin.coroutines.Continuation b(kotlin.coroutines.Continuation completion, Object obj) {
        PreviewTextFetcher fetcher = new PreviewTextFetcher(this.$context, this.$key, this.$currentHhmm, completion);
        fetcher.scope = obj;
        return fetcher;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        // k runs n on the new copy rather than on this instance, so each run has its own scope
        // field.
        PreviewTextFetcher fetcher = (PreviewTextFetcher) b((kotlin.coroutines.Continuation) obj2, coroutineScope);
        kotlin.Unit unit = T5.m_2.a;
        fetcher.n(unit);
        return unit;
    }

    @Override
    public final Object n(Object obj) {
        k6.a_2.d0(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;

        Context $context = this.$context;

        SlotKey $key = this.$key;
        String str2;
        Object fetched;
        try {
            // The body carries the slot's persona, goal and language, text_only set to true, and
            // the device id; hhmm is added only when q6.m_2.j0 returns false for it.
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("persona", $key.persona);
            jSONObject.put("goal", $key.goal);
            jSONObject.put("language", $key.language);
            jSONObject.put("text_only", true);
            str2 = this.$currentHhmm;
            if (!q6.m_2.j0(str2)) {
                jSONObject.put("hhmm", str2);
            }
            jSONObject.put("device_id", AudioCacheUtils.getOrCreateDeviceId($context));
            JSONObject response = ApiClient.post($context, "library_preview_text", jSONObject);
            fetched = null;
            // The reply must carry ok set to true; a missing ok counts as false, and then fetched
            // stays null with nothing logged as an error.
            if (response.optBoolean("ok", false)) {
                String text = response.optString("text");
                if (q6.m_2.j0(text)) {
                    text = null;
                }
                // Only text that survives the check becomes a TextOnlyResult, with variant_id
                // taken as 0 when the reply has none.
                if (text != null) {
                    fetched = new TextOnlyResult(text, response.optInt("variant_id", 0));
                }
            }
        } catch (Throwable th) {
            // Any throwable from building the body, the device id lookup or the call ends up here,
            // so such an error does not escape this step.
            fetched = k6.a_2.m(th);
        }
        Throwable exceptionOrNull = T5.i_2.a(fetched);
        if (exceptionOrNull != null) {
            ErrorLog.log("previewTextOnly failed: ", exceptionOrNull.getMessage(), "LibPreviewApi", null);
        }

        // Only a TextOnlyResult reaches the state store; every other outcome logs the null
        // line and changes nothing.
        TextOnlyResult preview = (TextOnlyResult) (fetched instanceof kotlin.Result.Failure ? null : fetched);
        kotlin.Unit unit = T5.m_2.a;
        if (preview == null) {
            DiagLog.info("PreviewController", "[PRV] prefetchTextOnly null " + $key.toKeyString() + " (cold slot or call failed)");
        } else {
            DiagLog.info("PreviewController", "[PRV] prefetchTextOnly READY " + $key.toKeyString() + " variant=" + preview.variantId + " len=" + preview.text.length());
            // The store is updated under the same key that was sent in the request, so the preview
            // lands in the slot that asked for it.
            PreviewStateStore.update($key, new PreviewStateUpdate(preview.variantId, 1, preview.text));
            StringBuilder message = new StringBuilder();
            message.append($key.toKeyString());
            message.append(" → transcription set (len=");
            message.append(preview.text.length());
            message.append(')');
            DiagLog.info("PreviewState", message.toString());
        }
        return unit;
    }
}
