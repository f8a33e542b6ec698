// Stand-in for androidx.media3.extractor.text.Subtitle under its minified name.
package A2;

import java.util.List;

public interface e_2 {
    /** The minified getNextEventTimeIndex: the first event at or after timeUs, or -1. */
    int b(long timeUs);

    /** The minified getCues. */
    List e(long timeUs);

    /** The minified getEventTime. */
    long f(int index);

    /** The minified getEventTimeCount. */
    int j();
}
