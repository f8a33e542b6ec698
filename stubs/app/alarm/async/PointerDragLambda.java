// Stand-in for the onDrag callback of a drag gesture (Compose): plain values, nothing is drawn.
package app.alarm.async;

import kotlin.jvm.functions.Function2;

public abstract class PointerDragLambda implements Function2<Object, Object, Object> {
}
