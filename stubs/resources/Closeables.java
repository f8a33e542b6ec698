// Stand-in for kotlin.io.CloseableKt under the app's name.
package resources;

import java.io.Closeable;
import kotlin.io.CloseableKt;

public class Closeables {
    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
