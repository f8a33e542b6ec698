// Stand-in for androidx.media3.exoplayer.source.MediaSource.MediaPeriodId under its minified name.
package W1;

public final class z_2 {
    /** The minified periodUid and adGroupIndex. */
    public final Object a;
    private final int adGroupIndex;

    public z_2(Object periodUid, int adGroupIndex) {
        a = periodUid;
        this.adGroupIndex = adGroupIndex;
    }

    /** The minified isAd. */
    public boolean b() {
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof z_2 && ((z_2) obj).a.equals(a) && ((z_2) obj).adGroupIndex == adGroupIndex;
    }

    @Override
    public int hashCode() {
        return a.hashCode() * 31 + adGroupIndex;
    }
}
