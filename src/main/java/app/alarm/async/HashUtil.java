package app.alarm.async;

/** R8-outlined data-class helpers under another name: the same as Format. */
public class HashUtil extends app.alarm.async.Format {
}
