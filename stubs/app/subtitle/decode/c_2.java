// Stand-in for androidx.media3.extractor.text.CuesWithTimingSubtitle under its minified name: each batch's cues show
// from its start time for its duration.
package app.subtitle.decode;

import java.util.ArrayList;
import java.util.List;

public final class c_2 implements Subtitle {
    private final List<b_2> batches = new ArrayList<>();

    public c_2(List<Object> cuesWithTiming) {
        for (Object batch : cuesWithTiming) {
            batches.add((b_2) batch);
        }
        batches.sort((x, y) -> Long.compare(x.b, y.b));
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        for (int i = 0; i < batches.size(); i++) {
            if (batches.get(i).b > timeUs) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public List getCues(long timeUs) {
        List<Object> cues = new ArrayList<>();
        for (b_2 batch : batches) {
            if (batch.b <= timeUs && (batch.c == -9223372036854775807L || timeUs < batch.b + batch.c)) {
                cues.addAll(batch.a);
            }
        }
        return cues;
    }

    @Override
    public long getEventTime(int index) {
        return batches.get(index).b;
    }

    @Override
    public int getEventTimeCount() {
        return batches.size();
    }
}
