// Stand-in for androidx.media3.common.Timeline under its minified name: an empty timeline unless a subclass has periods.
package I1;

public class Q_2 {
    /** The minified isEmpty. */
    public boolean p() {
        return true;
    }

    /** The minified getPeriodByUid. */
    public O_2 g(Object uid, O_2 period) {
        period.uid = uid;
        period.e = 0L;
        return period;
    }
}
