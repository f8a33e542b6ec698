// Stand-in for androidx.work.impl.WorkManagerImpl under its minified name.
package e3;

import android.content.Context;

import androidx.work.impl.WorkManagerImpl;

public class r_2 extends WorkManagerImpl {
    private r_2(Context context) {
        super(context);
    }

    /** The minified getInstance. */
    public static r_2 Y(Context context) {
        return new r_2(context);
    }
}
