// Stand-in for androidx.compose.ui.Modifier.Companion (Compose): plain values, nothing is drawn.
package ui;

public class ModifierCompanion extends V.k {
    public static final ModifierCompanion INSTANCE = new ModifierCompanion();
}
