package app.support;

/** R8-outlined data-class helpers under another name: the same as Format. */
public class DataClassHelpers extends app.alarm.async.Format {
}
