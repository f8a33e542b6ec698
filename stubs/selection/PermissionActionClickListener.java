// Stand-in for the R8 WhenMappings of Handle (Compose): plain values, nothing is drawn.
package selection;

public class PermissionActionClickListener {
    public static final int[] $SwitchMap$textfield$HandleKind = new int[textfield.HandleKind.values().length];

    static {
        $SwitchMap$textfield$HandleKind[textfield.HandleKind.Cursor.ordinal()] = 1;
        $SwitchMap$textfield$HandleKind[textfield.HandleKind.SelectionStart.ordinal()] = 2;
        $SwitchMap$textfield$HandleKind[textfield.HandleKind.SelectionEnd.ordinal()] = 3;
    }
}
