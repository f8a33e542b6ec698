// Stand-in for androidx.compose.runtime.Composer.Companion: Empty.
package runtime;

public class ComposerCompanion {
    public static final EmptyMarker Empty = J.j_2.a;
}
