// Stand-in for kotlin.io.FilesKt.copyTo under the app's name.
package app.io;

import java.io.File;
import kotlin.io.FilesKt;

public class FileUtils {
    public static File copy(File source, File target, boolean overwrite) {
        return FilesKt.copyTo(source, target, overwrite, 8192);
    }
}
