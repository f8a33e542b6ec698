// Stand-in for androidx.compose.ui.platform.CompositionLocalsKt (Compose): plain values, nothing is drawn.
package r0;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public class b0_2 {
    // LocalViewConfiguration.
    public static final StaticProvidableCompositionLocal<D0_2> p = new StaticProvidableCompositionLocal<>(D0_2::new);
}
