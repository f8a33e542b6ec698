// Stand-in for androidx.core.content.res.ResourcesCompat (minified a1.k): a = getColorStateList.
package a1;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import androidx.core.content.res.ResourcesCompat;

public final class k {
    public static ColorStateList a(Resources resources, int id, Resources.Theme theme) {
        return ResourcesCompat.getColorStateList(resources, id, theme);
    }
}
