// Stand-in for androidx.activity.result.ActivityResultLauncher (minified g.g_2): k0 = launch.
package g;

import androidx.activity.result.ActivityResultLauncher;

public final class g_2 {
    private final ActivityResultLauncher<Object> launcher;

    public g_2(ActivityResultLauncher<Object> launcher) {
        this.launcher = launcher;
    }

    public final void k0(Object input) {
        launcher.launch(input);
    }
}
