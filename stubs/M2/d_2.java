// Stand-in for androidx.profileinstaller.ProfileInstaller under its minified name: no ART profile is written here.
package M2;

import android.content.Context;

import java.util.concurrent.Executor;

public final class d_2 {
    /** The minified EMPTY_DIAGNOSTICS. */
    public static final Object a = null;

    /** The minified writeProfile. */
    public static void s(Context context, Executor executor, Object diagnostics, boolean forceWriteProfile) {
    }
}
