/*
 * Mutable position-tracking state for one AudioTrack: public counters, a reset flag and one
 * AudioTimestamp created with the tracker, all read and written by callers.
 */
package app.playback;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

public final class TimestampTracker {
    public long wrapCount;
    public long rawPosition;
    public long position;
    public boolean resetExpected;
    public long accumulated;
    public final AudioTrack audioTrack;
    public final AudioTimestamp audioTimestamp = new AudioTimestamp();

    public TimestampTracker(AudioTrack audioTrack) {
        this.audioTrack = audioTrack;
    }
}
