// Stand-in for R8's merged outline class v.c_2: data-class hash and toString steps (as app.alarm.async.Format)
// and the Compose group ends (as groups.BitHasher).
package v;

import app.alarm.async.Format;

public final class c_2 {
    public static int b(int hash, int factor, boolean field) {
        return Format.hashBoolean(hash, factor, field);
    }

    public static int c(long field, int hash, int factor) {
        return Format.hashLong(field, hash, factor);
    }

    public static String e(StringBuilder sb, Object field, String tail) {
        return Format.appendTail(sb, field, tail);
    }

    public static void h(J.n_2 composer, boolean first, boolean second, boolean third, boolean fourth) {
        groups.BitHasher.endGroup(composer, first, second, third, fourth);
    }
}
