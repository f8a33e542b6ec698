// Stand-in for androidx.compose.foundation.text.selection.TextFieldSelectionManager (Compose): plain values, nothing is drawn.
package selection;

import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.SnapshotStateKt;

public class ItemSelectListener extends TextFieldController {
    public final SnapshotMutableStateImpl handleState = SnapshotStateKt.mutableStateOf(null);
    public final OffsetMapping offsetMapping = new OffsetMapping();
    public geometry.Point dragPosition;
    public Holder coordinates;
    public long pointerPosition;

    public geometry.Point dragPosition() {
        return dragPosition;
    }

    public input.FieldValue value() {
        return currentValue();
    }

    // The selection of the current value, as the handles see it.
    public Target focusTarget() {
        return new Target(currentValue().selection);
    }

    public long pointerOffset(boolean pressed) {
        return pointerPosition;
    }

    // OffsetMapping.Identity.
    public static class OffsetMapping {
        public int originalToTransformed(int offset) {
            return offset;
        }
    }

    public static class Target {
        public final long bounds;

        public Target(long bounds) {
            this.bounds = bounds;
        }
    }

    // TextLayoutResultProxy: the coordinates the text was laid out in.
    public static class Holder {
        public coords.LayoutCoordinates coordinates;

        public coords.LayoutCoordinates layoutCoordinates() {
            return coordinates;
        }
    }
}
