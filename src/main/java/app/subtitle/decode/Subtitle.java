/*
 * Time-indexed cue source: event times by index, and the cues at a given time.
 */
package app.subtitle.decode;

import java.util.List;

public interface Subtitle {

    int getNextEventTimeIndex(long timeUs);

    List getCues(long timeUs);

    long getEventTime(int index);

    int getEventTimeCount();
}
