// Stand-in for com.google.firebase.platforminfo.DefaultUserAgentPublisher: the user agent and the library registry.
package useragent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class AgentSnapshot {
    public final AgentDetails details;
    public final String agent;

    public AgentSnapshot(AgentDetails details, String agent) {
        this.details = details;
        this.agent = agent;
    }

    /** The entries sorted and joined by spaces. */
    public static String getSortedEntries(Set<?> entries) {
        List<String> sorted = new ArrayList<>();
        for (Object entry : entries) {
            sorted.add(String.valueOf(entry));
        }
        Collections.sort(sorted);
        return String.join(" ", sorted);
    }
}
