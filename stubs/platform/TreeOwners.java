// Stand-in for androidx.compose.ui.platform.AndroidComposeView.ViewTreeOwners (Compose): plain values, nothing is drawn.
package platform;

import androidx.lifecycle.LifecycleOwner;

public class TreeOwners {
    public final LifecycleOwner lifecycleOwner;

    public TreeOwners(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }
}
