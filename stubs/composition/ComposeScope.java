// Stand-in for androidx.compose.runtime.Composer under another name (startGroup/endGroup/isSkipping).
package composition;

public class ComposeScope extends runtime.Composer {
    public boolean isSkipping() {
        return getSkipping();
    }

    public void startGroup(int key) {
        startReplaceGroup(key);
    }

    public void endGroup() {
        endReplaceGroup();
    }
}
