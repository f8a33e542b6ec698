/*
 * One delayed step of a VolumeCrossfader fade. When run, it calls crossfade again with the same
 * pair of player indexes and the stored step plus one.
 */
package app.alarm.ui2;

public final class FadeStepRunnable implements Runnable {

    public final VolumeCrossfader owner;

    public final int from;

    public final int to;

    /**
     * The step that has already been applied; run moves on to the next one.
     */
    public final int progress;

    public FadeStepRunnable(VolumeCrossfader volumeCrossfader, int from, int to, int progress) {
        this.owner = volumeCrossfader;
        this.from = from;
        this.to = to;
        this.progress = progress;
    }

    @Override
    public final void run() {
        VolumeCrossfader volumeCrossfader = owner;
        volumeCrossfader.crossfade(from, to, this.progress + 1);
    }
}
