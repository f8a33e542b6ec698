package tasks;

import android.app.Service;
import android.content.Context;

import app.alarm.audio.AudioCacheUtils;
import app.alarm.ui2.AlarmEntry;
import app.alarm.ui2.AlarmScheduler;
import app.alarm.ui2.AlarmSyncManager;
import app.alarm.ui2.DiagLog;
import app.alarm.ui2.PrefireGuard;
import model.AlarmKind;

/**
 * Kind 1: the pre-fire guard's scan. For entries ringing in the next 15 minutes it re-arms the
 * fire (in case the system dropped it) and makes sure the audio is cached, then re-schedules the
 * guard and stops the service start it came from.
 */
public final class PrefireScanTask implements Runnable {
    private static final long WINDOW_MS = 15 * 60_000L;

    public final int startId;
    public final int kind;
    public final Service service;

    public PrefireScanTask(int startId, int kind, Service service) {
        this.startId = startId;
        this.kind = kind;
        this.service = service;
    }

    @Override
    public void run() {
        Context ctx = service.getApplicationContext();
        long now = System.currentTimeMillis();
        try {
            for (AlarmEntry e : AlarmSyncManager.loadAlarms(ctx)) {
                Long at = AlarmSyncManager.computeNextFire(e, now);
                if (at == null || at - now > WINDOW_MS) continue;
                AlarmScheduler.rearmEntry(ctx, e.id);
                try {
                    if (e.entryKind == AlarmKind.REMINDER) {
                        AlarmSyncManager.ensureReminderClip(ctx, e.personaSlug, e.languageCode, e.customText);
                    } else if ("library".equals(e.audioMode)) {
                        AudioCacheUtils.ensureForAlarm(ctx, e);
                    }
                } catch (Throwable t) {
                    DiagLog.warn("PrefireGuard", "scan: entry " + e.id + " audio not ready: " + t.getMessage());
                }
            }
            PrefireGuard.INSTANCE.schedule(ctx);
        } finally {
            service.stopSelf(startId);
        }
    }
}
