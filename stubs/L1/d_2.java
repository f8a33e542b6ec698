// Stand-in for androidx.media3.common.util.Consumer under its minified name.
package L1;

public interface d_2 {
    /** The minified accept. */
    void a(Object value);
}
