// Stand-in for com.google.firebase.inject.Provider under its minified name.
package F5;

public interface b_2 {
    Object get();
}
