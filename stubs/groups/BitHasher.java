// Stand-in for R8's outline of the group ends after a Compose layout (Row/Column/Box): each flag ends a node
// group when true, else a replaceable group.
package groups;

import androidx.compose.runtime.Composer;

public class BitHasher {
    public static void endGroup(Composer composer, boolean first, boolean second, boolean third, boolean fourth) {
        for (boolean isNode : new boolean[] {first, second, third, fourth}) {
            if (isNode) {
                composer.endNode();
            } else {
                composer.endReplaceGroup();
            }
        }
    }
}
