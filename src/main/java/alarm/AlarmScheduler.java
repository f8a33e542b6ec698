package alarm;

import android.content.Context;

import access.AccessState;

public final class AlarmScheduler {
    private AlarmScheduler() {
    }

    public static AccessState getInstance(Context ctx) {
        return AccessState.of(ctx);
    }
}
