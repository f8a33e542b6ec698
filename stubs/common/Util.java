// Stand-in for androidx.media3.common.util.Util under the name the slow-motion metadata imports.
package common;

public class Util extends androidx.media3.common.util.Util {
    /** SDK_INT under the name the callers read. */
    public static final int apiLevel = SDK_INT;
}
