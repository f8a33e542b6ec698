// Stand-in for androidx.media3.common.util.NetworkTypeObserver under its minified name: the current network type
// (C.NETWORK_TYPE_*) from ConnectivityManager.
package L1;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class s_2 {
    private final Context context;

    public s_2(Context context) {
        this.context = context;
    }

    /** The minified getNetworkType: 0 unknown, 1 offline, 2 wifi, 6 cellular (unknown generation), 7 ethernet, 8 other. */
    public int f() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 1;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return 2;
            case ConnectivityManager.TYPE_MOBILE:
                return 6;
            case ConnectivityManager.TYPE_ETHERNET:
                return 7;
            default:
                return 8;
        }
    }
}
