// Stand-in for a semantics value set from a Compose node (Compose): plain values, nothing is drawn.
package semantics;

public class SemanticsValue {
    public final Object value;

    public SemanticsValue(Object value) {
        this.value = value;
    }
}
