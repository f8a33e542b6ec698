// Stand-in for androidx.work.impl.utils.NetworkRequestCompat: wraps the network request of a constraint.
package androidx.work.impl.utils;

import android.net.NetworkRequest;

public class NetworkRequestCompat {
    /** The minified TAG. */
    public static final String b = "WM-NetworkRequestCompat";

    public NetworkRequestCompat(NetworkRequest networkRequest) {
    }
}
