// Stand-in for androidx.media3.common.util.Util under its minified name.
package L1;

import androidx.media3.common.util.Util;

public final class B_2 extends Util {
    /** The minified SDK_INT and EMPTY_BYTE_ARRAY. */
    public static final int a_3 = SDK_INT;
    public static final byte[] f = EMPTY_BYTE_ARRAY;
}
