// Stand-in for androidx.core.os.UserManagerCompat under the name device.DeviceState.
package device;

public final class DeviceState extends androidx.core.os.UserManagerCompat {
}
