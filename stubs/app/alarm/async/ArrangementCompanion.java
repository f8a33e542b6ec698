// Stand-in for androidx.compose.foundation.layout.Arrangement (Compose): plain values, nothing is drawn.
package app.alarm.async;

import A.b_2;

public class ArrangementCompanion extends A.g_2 {
    public static final b_2 start = a;
    public static final b_2 top = c;
}
