/*
 * Input buffer that adds a timeUs field and passes the replacement mode to O1.f_2.
 */
package app.subtitle.decode;

public class SubtitleInputBuffer extends O1.f_2 {
    public long timeUs;

    public SubtitleInputBuffer(int bufferReplacementMode) {
        super(bufferReplacementMode);
    }
}
