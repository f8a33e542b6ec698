// Stand-in for androidx.media3.common.util.Util: the constants the callers read.
package androidx.media3.common.util;

import android.os.Build;

public class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];
}
