// Stand-in for a Compose owner of event listeners (Compose): plain values, nothing is drawn.
package events;

import java.util.ArrayList;
import java.util.List;

public class EventOwner {
    public final List<EventListener> listeners = new ArrayList<>();
}
