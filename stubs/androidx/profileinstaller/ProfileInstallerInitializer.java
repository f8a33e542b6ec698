// Stand-in for androidx.profileinstaller.ProfileInstallerInitializer: the startup initializer the delayed profile write hangs on.
package androidx.profileinstaller;

public class ProfileInstallerInitializer {
}
