// Stand-in for androidx.media3.common.util.ListenerSet.Event under its minified name.
package L1;

public interface i_2 {
    /** The minified invoke. */
    void c(Object listener);
}
