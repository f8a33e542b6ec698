// Stand-in for androidx.core.content.res.ResourcesCompat: hands on to the platform.
package androidx.core.content.res;

import android.content.res.ColorStateList;
import android.content.res.Resources;

public class ResourcesCompat {
    public static ColorStateList getColorStateList(Resources resources, int id, Resources.Theme theme) {
        return resources.getColorStateList(id, theme);
    }
}
