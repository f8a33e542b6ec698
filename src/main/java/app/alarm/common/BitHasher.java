package app.alarm.common;

/** R8-outlined data-class helpers under another name: the same as Format. */
public class BitHasher extends app.alarm.async.Format {
}
