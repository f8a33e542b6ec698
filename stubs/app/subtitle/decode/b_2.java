// Stand-in for androidx.media3.extractor.text.CuesWithTiming under its minified name.
package app.subtitle.decode;

import java.util.List;

public final class b_2 {
    /** The minified cues, startTimeUs and durationUs. */
    public final List<Object> a;
    public final long b;
    public final long c;

    public b_2(List<Object> cues, long startTimeUs, long durationUs) {
        a = cues;
        b = startTimeUs;
        c = durationUs;
    }
}
