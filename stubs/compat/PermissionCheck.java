// Stand-in for androidx.core.app.ActivityCompat under the name compat.PermissionCheck.
package compat;

public final class PermissionCheck extends androidx.core.app.ActivityCompat {
}
