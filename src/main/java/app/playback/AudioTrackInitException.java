/*
 * Checked exception for a failed audio track setup, keeping the error code and recoverable flag;
 * its message combines code, sample rate, channel config, buffer size and format, ending in "
 * (recoverable)" when flagged.
 */
package app.playback;

import app.alarm.async.Format;
import I1.p_2;

public final class AudioTrackInitException extends Exception {
    public final int errorCode;
    public final boolean recoverable;

    public AudioTrackInitException(int errorCode, int sampleRate, int channelConfig, int bufferSize, p_2 format, boolean recoverable, RuntimeException cause) {
        super(Format.newBuilder(errorCode, sampleRate, "AudioTrack init failed ", " Config(", ", ").append(channelConfig).append(", ").append(bufferSize).append(") ").append(format).append(recoverable ? " (recoverable)" : "").toString(), cause);
        this.errorCode = errorCode;
        this.recoverable = recoverable;
    }
}
