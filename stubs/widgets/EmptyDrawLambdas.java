// Stand-in for the empty draw block of BorderModifierNode (Compose): plain values, nothing is drawn.
package widgets;

public class EmptyDrawLambdas {
    public static final Runnable NONE = () -> {
    };
}
