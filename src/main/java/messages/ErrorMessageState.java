package messages;

import app.alarm.ui2.FetchState;
import app.alarm.ui2.SlotInfo;

/** Slot-state update kind 4: the slot failed with msg and is no longer preparing. */
public final class ErrorMessageState implements h6.c_2 {
    private final String msg;

    public ErrorMessageState(String msg, int kind) {
        this.msg = msg;
    }

    @Override
    public Object c(Object current) {
        return SlotInfo.copy((SlotInfo) current, FetchState.FAILED, 0, null, false, msg, null, null, 0x18A);
    }
}
