// Stand-in for the inner content lambda of WrappedComposition.setContent (Compose): plain values, nothing is drawn.
package platform;

import kotlin.jvm.functions.Function2;

public class ContentBody implements Function2<Object, Object, Object> {
    private final ComposeContentFn composition;
    private final composables.ComposableBlock content;
    private final int kind;

    public ContentBody(ComposeContentFn composition, composables.ComposableBlock content, int kind) {
        this.composition = composition;
        this.content = content;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return content.invoke(composer, 0);
    }
}
