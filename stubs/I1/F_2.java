// Stand-in for androidx.media3.common.Metadata under its minified name: what a metadata decoder returns.
package I1;

public final class F_2 {
}
