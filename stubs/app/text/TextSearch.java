// Stand-in for kotlin.text.StringsKt under another name: the same members as text.StringUtils.
package app.text;

public class TextSearch extends text.StringUtils {
}
