// Stand-in for androidx.compose.runtime.Composer.Companion under R8's name: a = Empty.
package J;

import androidx.compose.runtime.Composer;

public class j_2 {
    public static final Q_2 a = (Q_2) Composer.Companion.Empty;
}
