// Stand-in for kotlin.text.StringsKt under another name: the same members as text.StringUtils.
package app.strings;

public class StringUtils extends text.StringUtils {
}
