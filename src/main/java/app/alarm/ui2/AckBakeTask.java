/*
 * Bakes an acknowledgement for one persona, goal and language on whatever thread calls invoke(),
 * then reports back through the service's mainHandler. A thrown error becomes a failure result. On
 * success the returned path goes to an AckSuccessRunnable; on failure a warning is logged and an
 * AckFailureRunnable is posted. Both runnables carry myRequestId.
 */
package app.alarm.ui2;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import app.alarm.ack.failure.AckFailureRunnable;
import app.alarm.ack.success.AckSuccessRunnable;
import com.galradex.aialarm.MagicAckService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AckBakeTask extends Lambda implements Function0 {
    public final MagicAckService service;
    public final Context ctx;
    public final String personaSlug;
    public final String goalId;
    public final String lang;
    public final int myRequestId;

    public AckBakeTask(MagicAckService magicAckService, Context context, String str, String str2, String str3, int i) {
        super(0);
        this.service = magicAckService;
        this.ctx = context;
        this.personaSlug = str;
        this.goalId = str2;
        this.lang = str3;
        this.myRequestId = i;
    }

    @Override
    public final Object invoke() {
        Context context = this.ctx;
        String str = this.personaSlug;
        String str2 = this.goalId;
        String str3 = this.lang;
        Object result;
        try {
            // A null ctx throws here, inside the try, so it ends on the failure path instead of
            // escaping invoke().
            Intrinsics.checkNotNull(context);
            result = AlarmSyncManager.bakeAck(context, str, str2, str3, false);
        } catch (Throwable th) {
            result = k6.a_2.m(th);
        }
        Throwable error = T5.i_2.a(result);
        MagicAckService magicAckService = this.service;
        int requestId = this.myRequestId;
        Handler handler = magicAckService.mainHandler;
        // No error means result holds the path string from bakeAck, and the cast is only done on
        // this branch.
        if (error == null) {
            String path = (String) result;
            handler.post(new AckSuccessRunnable(requestId, magicAckService, path));
        } else {
            Log.w("MagicAckService", "ack bake failed: " + error.getMessage());
            handler.post(new AckFailureRunnable(requestId, magicAckService));
        }
        return Unit.INSTANCE;
    }
}
