// Stand-in for androidx.activity.result.ActivityResult (minified g.a_2): p = resultCode, q = data.
package g;

import android.content.Intent;

public final class a_2 {
    public final int p;
    public final Intent q;

    public a_2(int resultCode, Intent data) {
        this.p = resultCode;
        this.q = data;
    }
}
