// Stand-in for androidx.compose.runtime.changelist.Operation under its minified name: a = ints, b = objects.
package K;

public class x_2 {
    public final int a;
    public final int b;

    public x_2(int ints, int objects) {
        this.a = ints;
        this.b = objects;
    }

    /** The minified intParamName. */
    public String b(int parameter) {
        return "IntParameter(" + parameter + ")";
    }

    /** The minified objectParamName. */
    public String c(int parameter) {
        return "ObjectParameter(" + parameter + ")";
    }
}
