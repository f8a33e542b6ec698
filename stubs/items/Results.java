// Stand-in for the failed resolve result factory (Compose): plain values, nothing is drawn.
package items;

public class Results {
    public static ResolvedResult failure(int code, Object value) {
        return new ResolvedResult(code, value);
    }
}
