// Stand-in for androidx.work.impl.constraints.NetworkRequestConstraintController: the ConnectivityManager it registers with.
package constraints;

import android.net.ConnectivityManager;

public class NetworkConstraintController {
    public final ConnectivityManager connectivityManager;

    public NetworkConstraintController(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }
}
