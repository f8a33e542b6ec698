// Stand-in for androidx.fragment.app.FragmentManager: keeps the shown fragments of one activity by tag.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final FragmentActivity activity;
    private final List<Fragment> added = new ArrayList<>();

    public FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Searches only added fragments; the library also checks active fragments that are no longer
     * added.
     */
    public Fragment findFragmentByTag(String tag) {
        for (int i = added.size() - 1; i >= 0; i--) {
            Fragment fragment = added.get(i);
            if (tag != null && tag.equals(fragment.tag)) {
                return fragment;
            }
        }
        return null;
    }

    void add(Fragment fragment, String tag) {
        fragment.manager = this;
        fragment.tag = tag;
        added.add(fragment);
    }

    void remove(Fragment fragment) {
        added.remove(fragment);
        fragment.manager = null;
    }
}
