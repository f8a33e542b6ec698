package app.alarm.ui2;

import kotlin.jvm.functions.Function1;

/**
 * Element transforms for joinToString.
 */
public final class JoinTransforms {
    // An alarm id as its decimal text, as in the saved "alarm_custom_order".
    public static final Function1<Integer, String> INT_TO_STRING = String::valueOf;
}
