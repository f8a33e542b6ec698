// Stand-in for kotlin.io.FilesKt.getNameWithoutExtension under the app's name.
package app.files;

import java.io.File;
import kotlin.io.FilesKt;

public class FileNames {
    public static String baseName(File file) {
        return FilesKt.getNameWithoutExtension(file);
    }
}
