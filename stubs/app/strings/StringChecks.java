// Stand-in for kotlin.text.StringsKt under another name: the same members as text.StringUtils2.
package app.strings;

public class StringChecks extends text.StringUtils2 {
}
