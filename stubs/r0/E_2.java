// Stand-in for androidx.compose.ui.contentcapture.AndroidContentCaptureManager (Compose): plain values, nothing is drawn.
package r0;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.functions.Function1;

public class E_2 {
    // SetTextSubstitution actions by virtual view id.
    public final Map<Integer, Function1> textSubstitutions = new HashMap<>();
}
