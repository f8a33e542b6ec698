// Stand-in for androidx.core.app.AppOpsManagerCompat.Api29Impl (minified Y0.f_2): a = getOpPackageName.
package Y0;

import android.content.Context;

public final class f_2 {
    public static String a(Context context) {
        return context.getOpPackageName();
    }
}
