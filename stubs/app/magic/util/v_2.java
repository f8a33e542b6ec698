// Stand-in for androidx.work.Logger under its minified name.
package app.magic.util;

import androidx.work.Logger;

public class v_2 extends Logger {
    private static final v_2 INSTANCE = new v_2();

    /** The minified get. */
    public static v_2 d() {
        return INSTANCE;
    }

    /** The minified debug. */
    public void a(String tag, String message) {
        debug(tag, message);
    }

    /** The minified warning. */
    public void g(String tag, String message) {
        warning(tag, message);
    }
}
