// Stand-in for a Compose semantics binder (Compose): plain values, nothing is drawn.
package binders;

public class Binder {
}
