/*
 * Checked exception for a failed audio track write, keeping the error code, format and recoverable
 * flag; the message holds only a fixed prefix and the code.
 */
package app.playback;

import I1.p_2;
import logging.ErrorLog;

public final class AudioTrackWriteException extends Exception {
    public final int errorCode;
    public final p_2 format;
    public final boolean recoverable;

    public AudioTrackWriteException(int errorCode, p_2 format, boolean recoverable) {
        super(ErrorLog.concat("AudioTrack write failed: ", errorCode));
        this.recoverable = recoverable;
        this.errorCode = errorCode;
        this.format = format;
    }
}
