// Stand-in for androidx.appcompat.app.AlertController.AlertParams (minified j.b_2): a context, d title, f message,
// g/h positive text and listener, i negative text.
package j;

import android.content.Context;
import android.content.DialogInterface;

public final class b_2 {
    public final Context a;
    public CharSequence d;
    public CharSequence f;
    public CharSequence g;
    public DialogInterface.OnClickListener h;
    public CharSequence i;

    public b_2(Context context) {
        this.a = context;
    }
}
