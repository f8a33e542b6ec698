package app.alarm.ui2;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Lambdas used by the app's start-up work.
 */
public final class AppLambdas {
    // A stale schedule (alarm id, fire time in ms) as "id@time" in the missed-alarm log line.
    public static final Function1<Pair, String> STALE_ENTRY_LABEL = pair -> pair.getFirst() + "@" + pair.getSecond();
}
