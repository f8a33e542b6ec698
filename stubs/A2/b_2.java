// Stand-in for androidx.media3.extractor.text.CuesWithTiming under its minified name.
package A2;

import java.util.List;

public final class b_2 {
    public final List cues;
    public final long startTimeUs;
    public final long durationUs;

    public b_2(List cues, long startTimeUs, long durationUs) {
        // Keeps the list as passed, where media3 copies it into an immutable list.
        this.cues = cues;
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
    }
}
