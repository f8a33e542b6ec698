/*
 * Reusable output buffer that wraps a Subtitle and shifts its timeline by timeOffsetUs. Queries
 * subtract the offset before asking the wrapped subtitle, and event times add it back. Example:
 * with an offset of 1,000,000, an inner event at 500 reports 1,000,500, and getCues(1,000,500)
 * asks the inner subtitle at 500. n() hands the buffer back to the owner picked by mode.
 */
package app.subtitle.decode;

import java.util.List;

public final class OffsetSubtitleBuffer extends O1.g_2 implements Subtitle {
    public final int mode;

    public Object owner;
    public long timeOffsetUs;
    public Subtitle subtitle;

    /**
     * Mode 1 leaves owner null, so it must be set to an i_2 before n() runs.
     */
    public OffsetSubtitleBuffer() {
        super();
        mode = 1;
    }

    public OffsetSubtitleBuffer(T1.b_2 decoder) {
        super();
        mode = 0;
        owner = decoder;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        Subtitle subtitle = this.subtitle;
        subtitle.getClass();
        return subtitle.getNextEventTimeIndex(timeUs - timeOffsetUs);
    }

    @Override
    public List getCues(long timeUs) {
        Subtitle subtitle = this.subtitle;
        subtitle.getClass();
        return subtitle.getCues(timeUs - timeOffsetUs);
    }

    @Override
    public long getEventTime(int index) {
        Subtitle subtitle = this.subtitle;
        subtitle.getClass();
        return subtitle.getEventTime(index) + timeOffsetUs;
    }

    @Override
    public int getEventTimeCount() {
        Subtitle subtitle = this.subtitle;
        subtitle.getClass();
        return subtitle.getEventTimeCount();
    }

    @Override
    public final void m() {
        // Until a new subtitle is set, the time queries throw NullPointerException.
        q = 0;
        r = 0L;
        s = false;
        this.subtitle = null;
    }

    /**
     * Hands this buffer back to its owner for reuse.
     */
    @Override
    public void n() {
        switch (mode) {
            case 0:
                ((T1.b_2) owner).l(this);
                break;
            default:
                i_2 subtitleDecoder = (i_2) owner;
                subtitleDecoder.getClass();
                B2.j_2 bufferPool = (B2.j_2) subtitleDecoder.q;
                bufferPool.getClass();
                // Clears the buffer before pooling it, so a reused buffer carries no old subtitle.
                m();
                bufferPool.b.add(this);
                break;
        }
    }
}
