package app.util;

/** R8-outlined data-class helpers under another name: the same as Format. */
public class ValueHelpers extends app.alarm.async.Format {
}
