// Stand-in for androidx.compose.runtime.SkippableUpdater under R8's name.
package J;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;

public class y0_2 extends SkippableUpdater {
    public y0_2(Composer composer) {
        super(composer);
    }
}
