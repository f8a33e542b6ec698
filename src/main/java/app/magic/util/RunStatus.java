/*
 * Wraps an integer status code whose text form names it: 0 reads as IN_PROGRESS and every other
 * code reads as SUCCESS.
 */
package app.magic.util;

import app.alarm.audio.AudioCacheUtils;

public final class RunStatus extends AudioCacheUtils {
    public final int code;

    public RunStatus(int code) {
        super();
        this.code = code;
    }

    @Override
    public final String toString() {
        switch (this.code) {
            case 0:
                return "IN_PROGRESS";
            case 1:
                return "SUCCESS";
        }
        return "SUCCESS";
    }
}
