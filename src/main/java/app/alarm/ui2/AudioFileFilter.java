/*
 * Filters directory listings by mode. Mode 2 accepts only readable, non-empty files whose name
 * ends in ".mp3"; modes 0, 1 and any other value accept directories only.
 */
package app.alarm.ui2;

import java.io.File;
import java.io.FileFilter;

import kotlin.jvm.internal.Intrinsics;

public final class AudioFileFilter implements FileFilter {
    public final int mode;

    public AudioFileFilter(int mode) {
        this.mode = mode;
    }

    @Override // java.io.FileFilter
    public final boolean accept(File file) {
        switch (mode) {
            case 0:
                return file.isDirectory();
            case 1:
                return file.isDirectory();
            case 2:
                if (file.isFile() && file.canRead() && file.length() > 0) {
                    String name = file.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                    // The suffix test is case-sensitive, so "song.MP3" is rejected.
                    if (name.endsWith(".mp3")) {
                        return true;
                    }
                }
                return false;
            default:
                return file.isDirectory();
        }
    }
}
