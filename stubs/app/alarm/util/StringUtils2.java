// Stand-in for kotlin.text.StringsKt under another name: the same members as text.StringUtils2.
package app.alarm.util;

public class StringUtils2 extends text.StringUtils2 {
}
