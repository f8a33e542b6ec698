// Stand-in for androidx.profileinstaller.ProfileInstallerInitializer.Handler28Impl under its minified name.
package M2;

import android.os.Handler;
import android.os.Looper;

public final class f_2 {
    /** The minified createAsync. */
    public static Handler a(Looper looper) {
        return Handler.createAsync(looper);
    }
}
