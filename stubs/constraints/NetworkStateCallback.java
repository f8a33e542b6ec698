// Stand-in for the NetworkCallback that WorkManager's network-request constraint controller registers.
package constraints;

import android.net.ConnectivityManager;

public class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
}
