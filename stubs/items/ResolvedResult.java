// Stand-in for a Compose resolve result (Compose): plain values, nothing is drawn.
package items;

public class ResolvedResult {
    public final int code;
    public final Object value;

    public ResolvedResult(int code, Object value) {
        this.code = code;
        this.value = value;
    }
}
