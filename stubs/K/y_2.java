// Stand-in for androidx.compose.runtime.changelist.Operations under its minified name: the pending operations and
// their int and object argument stacks.
package K;

import java.util.ArrayList;

public class y_2 {
    public final ArrayList<x_2> operations = new ArrayList<>();
    /** The minified intArgs and intArgsSize. */
    public int[] c = new int[16];
    public int d;
    /** The minified objectArgs and objectArgsSize. */
    public Object[] e = new Object[16];
    public int f;
    /** The minified pushedIntMask and pushedObjectMask. */
    public int g;
    public int h_2;

    /** The minified topOperation. */
    public x_2 f() {
        return operations.get(operations.size() - 1);
    }
}
