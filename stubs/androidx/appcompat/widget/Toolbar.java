// Stand-in for androidx.appcompat.widget.Toolbar: the platform Toolbar; e0 = the expanded action-view presenter.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    public p.Y0_2 e0;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
