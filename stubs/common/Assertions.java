// Stand-in for androidx.media3.common.util.Assertions under the name the slow-motion metadata imports.
package common;

public class Assertions extends androidx.media3.common.util.Assertions {
}
