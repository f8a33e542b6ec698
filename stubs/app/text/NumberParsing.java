// Stand-in for kotlin.text.StringsKt under another name: the same members as text.NumberParser.
package app.text;

public class NumberParsing extends text.NumberParser {
}
