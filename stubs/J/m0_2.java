// Stand-in for androidx.compose.runtime.RecomposeScopeImpl under R8's name: d is the restart lambda.
package J;

public class m0_2 extends runtime.ScopeUpdate {
    public Object d;
}
