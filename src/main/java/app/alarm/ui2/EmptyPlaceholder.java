/*
 * Empty final class with no fields, methods or declared constructors.
 */
package app.alarm.ui2;

public final class EmptyPlaceholder {
}
