// Stand-in for kotlin.io.TextStreamsKt under the app's name.
package streams;

import java.io.Reader;
import kotlin.io.TextStreamsKt;

public class ReaderUtils {
    public static String readText(Reader reader) {
        return TextStreamsKt.readText(reader);
    }
}
