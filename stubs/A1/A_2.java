// Stand-in for kotlin.NoWhenBranchMatchedException under R8's minified name.
package A1;

public final class A_2 extends errors.WhenBranchException {
    public A_2(int unused) {
        super(unused);
    }
}
