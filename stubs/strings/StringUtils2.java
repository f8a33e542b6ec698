// Stand-in for kotlin.text.StringsKt under another name: the same members as text.StringUtils2.
package strings;

public class StringUtils2 extends text.StringUtils2 {
}
