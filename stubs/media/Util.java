// Stand-in for androidx.media3.common.util.Util under the name the id3 frames import.
package media;

public class Util extends androidx.media3.common.util.Util {
}
