// Stand-in for androidx.appcompat.app.AppCompatDialog (minified j.x_2): a platform Dialog.
package j;

import android.app.Dialog;
import android.content.Context;

public class x_2 extends Dialog {
    public x_2(Context context, int theme) {
        super(context, theme);
    }
}
