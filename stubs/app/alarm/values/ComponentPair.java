// Stand-in for kotlin.Pair under another name: the same as core.ComponentPair.
package app.alarm.values;

public class ComponentPair extends core.ComponentPair {
    public ComponentPair(Object first, Object second) {
        super(first, second);
    }
}
