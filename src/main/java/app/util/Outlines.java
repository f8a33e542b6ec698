package app.util;

/** R8-outlined helpers under another name: the same as Format. */
public class Outlines extends app.alarm.async.Format {
}
