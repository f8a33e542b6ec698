// Stand-in for androidx.compose.runtime.Composer.Companion: EMPTY = Empty.
package composition;

public class ComposeDefaults {
    public static final EmptyMarker EMPTY = J.j_2.a;
}
