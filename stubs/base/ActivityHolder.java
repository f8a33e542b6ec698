// Stand-in for androidx.appcompat.app.AppCompatActivity under the name base.ActivityHolder: fragmentManager =
// getSupportFragmentManager.
package base;

import androidx.fragment.app.FragmentManager;

public class ActivityHolder extends j.g_2 {
    public final FragmentManager fragmentManager() {
        return getSupportFragmentManager();
    }
}
