package app.alarm.ui2;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

public final class AlarmComparator implements Comparator {

    public final int kind;

    public AlarmComparator(int kind) {
        this.kind = kind;
    }
    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Kind 0 compares hhmm strings directly.
                return ComparisonsKt.compareValues(((AlarmEntry) obj).hhmm, ((AlarmEntry) obj2).hhmm);
            case 1:
                Long lNextFireFromNow = AlarmSyncManager.nextFireFromNow((AlarmEntry) obj);
                // An alarm with no next fire time counts as Long.MAX_VALUE, so it sorts after
                // every alarm that will fire. Two such alarms compare equal.
                Long firstFire = lNextFireFromNow != null ? lNextFireFromNow.longValue() : Long.MAX_VALUE;
                Long lNextFireFromNow2 = AlarmSyncManager.nextFireFromNow((AlarmEntry) obj2);
                return ComparisonsKt.compareValues(firstFire, lNextFireFromNow2 != null ? lNextFireFromNow2.longValue() : Long.MAX_VALUE);
            default:
                // Other kinds compare pairs by their Long second value; compareValues orders a
                // null before any value.
                return ComparisonsKt.compareValues((Long) ((Pair) obj).getSecond(), (Long) ((Pair) obj2).getSecond());
        }
    }
}
