// Stand-in for androidx.work.impl.utils.NetworkRequestCompat under the name AlarmPrefetchReceiver uses.
package network;

import android.net.NetworkRequest;

import androidx.work.impl.utils.NetworkRequestCompat;

public class PoolRotationConfig extends NetworkRequestCompat {
    public PoolRotationConfig(NetworkRequest networkRequest) {
        super(networkRequest);
    }
}
