// Stand-in for R8's outlined data-class hash step under a minified name: b(field, hash, 31).
package A;

import app.alarm.async.Format;

public final class F_2 {
    public static int b(int field, int hash, int factor) {
        return Format.hashInt(field, hash, factor);
    }
}
