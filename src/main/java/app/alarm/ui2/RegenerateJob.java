/*
 * Coroutine block that asks for a new variant of a persona slot's reminder, passing the current
 * variant id and time, then takes one of three paths from the reply: a rate-limit notice, a
 * pool-exhausted notice, or a follow-up fetch through PreviewController.runFetch. b and k work as
 * in the other coroutine blocks, with k building a copy bound to the continuation and running n on
 * it. A failed request is logged and then handled like an empty reply.
 */
package app.alarm.ui2;

import android.content.Context;

import app.reminder.ReminderUtils;
import logging.ErrorLog;
import com.galradex.aialarm.R;

public final class RegenerateJob extends a6.i_2 implements h6.e_2 {
    public Object scope;
    public final SlotKey $key;
    public final Context $context;
    public final String $currentHhmm;
    public final int $saferCurrentVariantId;

    public RegenerateJob(SlotKey slotKey, Context context, String str, int i, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.$key = slotKey;
        this.$context = context;
        this.$currentHhmm = str;
        this.$saferCurrentVariantId = i;
    }

    @Override
    public final kotlin.coroutines.Continuation b(kotlin.coroutines.Continuation completion, Object obj) {
        RegenerateJob job = new RegenerateJob(this.$key, this.$context, this.$currentHhmm, this.$saferCurrentVariantId, completion);
        job.scope = obj;
        return job;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        RegenerateJob job = (RegenerateJob) b((kotlin.coroutines.Continuation) obj2, coroutineScope);
        kotlin.Unit unit = T5.m_2.a;
        job.n(unit);
        return unit;
    }

    @Override
    public final Object n(Object obj) {
        SlotKey key = this.$key;
        k6.a_2.d0(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        Context context = this.$context;
        int variantId = this.$saferCurrentVariantId;
        String str4 = this.$currentHhmm;
        Object response;
        try {
            // Any throwable from the request is caught below, so a failed call still reaches the
            // branching that follows.
            response = ReminderUtils.requestNewVariant(context, key.persona, key.goal, key.language, variantId, str4);
        } catch (Throwable th) {
            response = k6.a_2.m(th);
        }
        Throwable exceptionOrNull = T5.i_2.a(response);
        if (exceptionOrNull != null) {
            ErrorLog.log("refresh: request_new_variant failed: ", exceptionOrNull.getMessage(), "PreviewController", null);
        }

        Variant diff = (Variant) (response instanceof kotlin.Result.Failure ? null : response);
        kotlin.Unit unit = T5.m_2.a;
        // Rate limiting is checked first and wins even when the reply also says it is preparing.
        if (diff != null && diff.rateLimited) {
            DiagLog.info("PreviewController", "[PRV] refresh rate-limited " + key.toKeyString() + " used=" + diff.capUsedToday + "/" + diff.capTotal);
            PreviewStateStore.postNotice(key, GenerationState.RATE_LIMITED, context.getString(R.string.pool_state_rate_limited));
        } else {
            // The pool-exhausted notice needs a reply, preparing set and exactly the reason
            // pool_exhausted_baking_one; any other case, a failed request included, goes on to a
            // fetch.
            if (diff == null || !diff.preparing || !diff.reason.equals("pool_exhausted_baking_one")) {
                // With no reply the fetch uses variant id 0; otherwise it uses the id the server
                // returned, so a reply with variantId 12 fetches 12.
                int currentVariantId = diff != null ? diff.variantId : 0;
                PreviewController.runFetch(currentVariantId, context, str4, key);
                return unit;
            }
            DiagLog.info("PreviewController", "[PRV] refresh pool-exhausted bake-one " + key.toKeyString());
            // Only the notice is posted on this path; no fetch is started.
            PreviewStateStore.postNotice(key, GenerationState.HEARD_EVERYTHING, context.getString(R.string.pool_state_heard_everything));
        }
        return unit;
    }
}
