// Stand-in for androidx.compose.runtime.Composer under another name: slot reads and writes, markGroup = end of group.
package compose;

public class Compose2 extends app.compose.UiComposer {
    public Object rememberedSlotValue() {
        return rememberedValue();
    }

    public void updateSlotValue(Object value) {
        updateRememberedValue(value);
    }

    public void markGroup(boolean isNode) {
        endReplaceGroup(isNode);
    }
}
