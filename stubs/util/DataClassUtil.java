// Stand-in for R8's outlined data-class helpers under another name: the same as app.alarm.async.Format.
package util;

public class DataClassUtil extends app.alarm.async.Format {
}
