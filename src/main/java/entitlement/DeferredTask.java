package entitlement;

import androidx.work.WorkManager;

import app.alarm.ui2.MagicRecorder;

import java.util.UUID;

import kotlin.jvm.functions.Function2;

/**
 * Merged runnable. Kind 25 cancels one work request by id (inside a WorkManager transaction); kind
 * 27 ends a voice capture that gave no reminder: the recorder goes idle and its callback gets the
 * outcome and the server's phrase (null when there is none).
 */
public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;
    public final boolean saved;

    public DeferredTask(Object workManager, int kind, UUID id) {
        this.kind = kind;
        this.target = workManager;
        this.arg = id;
        this.saved = false;
    }

    public DeferredTask(int kind, String message, Object session, boolean saved) {
        this.kind = kind;
        this.target = session;
        this.arg = message;
        this.saved = saved;
    }

    @Override
    public final void run() {
        if (this.kind == 25) {
            ((WorkManager) this.target).cancelWorkById((UUID) this.arg);
            return;
        }
        MagicRecorder session = (MagicRecorder) this.target;
        session.recording = false;
        session.resetState();
        if (session.listener != null) {
            ((Function2) session.listener).invoke(this.saved, this.arg);
        }
    }
}
