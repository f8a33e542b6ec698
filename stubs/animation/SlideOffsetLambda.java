// Stand-in for the slideIn/slideOut offset lambdas (Compose): plain values, nothing is drawn.
package animation;

import kotlin.jvm.functions.Function1;

public class SlideOffsetLambda implements Function1<Object, Object> {
    private final int kind;

    public SlideOffsetLambda(int arity, int kind) {
        this.kind = kind;
    }

    // Kind 5 enters from the full width on the right, kind 6 leaves by the full width to the left.
    @Override
    public Object invoke(Object fullWidth) {
        int width = (Integer) fullWidth;
        return kind == 6 ? -width : width;
    }
}
