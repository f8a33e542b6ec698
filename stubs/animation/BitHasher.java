// Stand-in for R8 outline of the Compose group ends (Compose): plain values, nothing is drawn.
package animation;

import androidx.compose.runtime.Composer;

public class BitHasher extends groups.BitHasher {
    public static void endNode(Composer composer, boolean first, boolean second, boolean third, boolean fourth) {
        endGroup(composer, first, second, third, fourth);
    }
}
