// Stand-in for androidx.compose.foundation.AbstractClickableNode (Compose): plain values, nothing is drawn.
package widgets;

import kotlin.jvm.functions.Function0;

public class ClickNode {
    public boolean enabled;
    public Function0 onClick;
}
