/*
 * Plain holder for two int start/end ranges, each with its own set flag.
 */
package app.playback;

public final class TrackState {
    public boolean primarySet;
    public int primaryStart;
    public int primaryEnd;
    public boolean secondarySet;
    public int secondaryStart;
    public int secondaryEnd;
}
