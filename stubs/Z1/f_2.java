// Stand-in for media3's NetworkTypeObserver.Listener (DefaultBandwidthMeter's) under its minified name.
package Z1;

public interface f_2 {
    /** The minified onNetworkTypeChanged. */
    void a(int networkType);
}
