package app.state;

import app.alarm.ui2.SlotInfo;

/** Slot-state update kind 1: the slot shows the variant's text before its audio is ready. */
public final class PreviewStateUpdate implements h6.c_2 {
    private final int variantId;
    private final String text;

    public PreviewStateUpdate(int variantId, int kind, String text) {
        this.variantId = variantId;
        this.text = text;
    }

    @Override
    public Object c(Object current) {
        return SlotInfo.copy((SlotInfo) current, null, variantId, text, false, null, null, null, 0x1E1);
    }
}
