package app.alarm.scheduling;

import android.content.Context;

import access.AccessState;

public final class AlarmScheduler {
    private AlarmScheduler() {
    }

    public static AccessState get(Context ctx) {
        return AccessState.of(ctx);
    }
}
