// Stand-in for androidx.work.Data.Builder under its minified name.
package P2;

import androidx.work.Data;

public class s_2 extends Data.Builder {
    /** The int is R8's merged-constructor tag. */
    public s_2(int kind) {
    }

    /** The minified put. */
    public void c(Object value, String key) {
        values.put(key, value);
    }

    /** The minified build. */
    public Data b() {
        return build();
    }
}
