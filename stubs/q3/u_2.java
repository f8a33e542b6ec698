// Stand-in for com.google.android.material.dialog.MaterialAlertDialogBuilder (minified q3.u_2): r = the alert
// params, b = create (a platform AlertDialog).
package q3;

import android.app.AlertDialog;
import android.content.Context;

public final class u_2 {
    public final Object r;

    public u_2(Context context) {
        this.r = new j.b_2(context);
    }

    public AlertDialog b() {
        j.b_2 params = (j.b_2) r;
        return new AlertDialog.Builder(params.a)
                .setTitle(params.d)
                .setMessage(params.f)
                .setPositiveButton(params.g, params.h)
                .setNegativeButton(params.i, null)
                .create();
    }
}
