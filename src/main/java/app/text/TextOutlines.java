package app.text;

/** R8-outlined data-class helpers under another name: the same as Format. */
public class TextOutlines extends app.alarm.async.Format {
}
