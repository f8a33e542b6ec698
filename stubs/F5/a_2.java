// Stand-in for com.google.firebase.inject.Deferred.DeferredHandler under its minified name.
package F5;

public interface a_2 {
    /** The minified handle. */
    void b(b_2 provider);
}
