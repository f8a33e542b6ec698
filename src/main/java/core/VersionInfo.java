package core;

/** The answer of an update check: the latest version, its APK and whether it is newer than this build. */
public final class VersionInfo {
    public final String version;
    public final String apkUrl;
    public final boolean newer;

    public VersionInfo(String version, String apkUrl, boolean newer) {
        this.version = version;
        this.apkUrl = apkUrl;
        this.newer = newer;
    }
}
