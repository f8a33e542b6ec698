// Stand-in for androidx.compose.ui.semantics.ScrollAxisRange (Compose): plain values, nothing is drawn.
package semantics;

import kotlin.jvm.functions.Function0;

public class ScrollRange {
    public final Function0 valueProvider;
    public final Function0 maxValue;

    public ScrollRange(Function0 valueProvider, Function0 maxValue) {
        this.valueProvider = valueProvider;
        this.maxValue = maxValue;
    }
}
