// Stand-in for androidx.work.impl.utils.NetworkRequestCompat under its minified name.
package n3;

import android.net.NetworkRequest;

import androidx.work.impl.utils.NetworkRequestCompat;

public class f_2 extends NetworkRequestCompat {
    public f_2(NetworkRequest networkRequest) {
        super(networkRequest);
    }
}
