// Stand-in for androidx.compose.runtime.SkippableUpdater under another name.
package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;

public class CallbackFragment extends SkippableUpdater {
    public CallbackFragment(Composer composer) {
        super(composer);
    }
}
