// Stand-in for androidx.compose.runtime.Composer.Companion: empty = Empty.
package runtime;

public class ComposerEmpty {
    public static final EmptyMarker empty = J.j_2.a;
}
