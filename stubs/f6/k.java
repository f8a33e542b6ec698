// Stand-in for kotlin.io.FilesKt under R8's minified name: l0 is copyTo, m0 is nameWithoutExtension.
package f6;

import java.io.File;
import kotlin.io.FilesKt;

public final class k {
    public static File l0(File source, File target, boolean overwrite) {
        return FilesKt.copyTo(source, target, overwrite, 8192);
    }

    public static String m0(File file) {
        return FilesKt.getNameWithoutExtension(file);
    }
}
