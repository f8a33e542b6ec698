// Stand-in for com.google.firebase.components.ComponentFactory under its minified name.
package g5;

public interface d_2 {
    /** The minified create. */
    Object i(Q1.e_2 container);
}
