// Stand-in for androidx.fragment.app.FragmentManager (minified A1.W_2).
package A1;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public final class W_2 extends FragmentManager {
    public W_2(FragmentActivity activity) {
        super(activity);
    }
}
