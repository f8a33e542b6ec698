// Stand-in for com.google.android.datatransport.Transformer under its minified name.
package F3;

public interface d_2 {
    Object apply(Object input);
}
