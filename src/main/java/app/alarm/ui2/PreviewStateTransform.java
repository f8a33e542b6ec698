/*
 * Two one-argument functions chosen by kind. Kind 0 tests an AlarmEntry and returns true only for
 * enabled, unarchived entries that are reminders, or alarms when preparing is set. Any other kind
 * copies a SlotInfo into the FETCHING state and passes preparing along, as startFetching does with
 * kind 1.
 */
package app.alarm.ui2;

import model.AlarmKind;

public final class PreviewStateTransform extends i6.i_2 implements h6.c_2 {

    public final int kind;
    public final boolean preparing;

    public PreviewStateTransform(int i, boolean z) {
        super(1);
        this.kind = i;
        this.preparing = z;
    }

    @Override
    public final Object c(Object obj) {
        switch (this.kind) {
            case 0:
                AlarmEntry alarmEntry = (AlarmEntry) obj;
                return Boolean.valueOf((alarmEntry.entryKind == AlarmKind.REMINDER || (alarmEntry.entryKind == AlarmKind.ALARM && this.preparing)) && alarmEntry.enabled && !alarmEntry.archived);
            default:
                SlotInfo slotInfo = (SlotInfo) obj;
                return SlotInfo.copy(slotInfo, FetchState.FETCHING, 0, null, this.preparing, null, null, null, 478);
        }
    }
}
