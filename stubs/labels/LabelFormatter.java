// Stand-in for a kotlin.jvm.functions.Function1<String, String> as the app calls it: format is invoke.
package labels;

public interface LabelFormatter {
    Object format(String value);
}
