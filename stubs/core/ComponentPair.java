// Stand-in for kotlin.Pair as the app reads it from Java: public fields first and second.
package core;

public class ComponentPair {
    public final Object first;
    public final Object second;

    public ComponentPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
