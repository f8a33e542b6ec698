package app.util;

/** R8-outlined data-class helpers under another name: the same as Format. */
public class RuntimeHelpers extends app.alarm.async.Format {
}
