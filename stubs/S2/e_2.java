// Stand-in for androidx.savedstate.SavedStateRegistry (minified S2.e_2): d = the registered providers by key.
package S2;

public final class e_2 {
    public final Object d = new r.f_2();
}
