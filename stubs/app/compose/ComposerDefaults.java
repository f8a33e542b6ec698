// Stand-in for androidx.compose.runtime.Composer.Companion: EMPTY = Empty.
package app.compose;

public class ComposerDefaults {
    public static final EmptyMarker EMPTY = J.j_2.a;
}
