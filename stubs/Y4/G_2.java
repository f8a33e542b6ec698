// Guava's ImmutableList under its minified name: its builder().
package Y4;

public final class G_2 {
    /** The minified builder. */
    public static D_2 o() {
        return new D_2();
    }
}
