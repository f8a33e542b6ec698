// Stand-in for androidx.fragment.app.FragmentActivity (minified A1.G_2): n = getSupportFragmentManager.
package A1;

public class G_2 extends app.compat.ActivityHolder {
    private final W_2 fragments = new W_2(this);

    @Override
    public W_2 getSupportFragmentManager() {
        return fragments;
    }

    public final W_2 n() {
        return fragments;
    }
}
