// Stand-in for a boxed kotlin.Result: value is the unboxed result.
package app.alarm.values;

public class Result extends core.Result {
    public final Object value;

    public Result(Object value) {
        this.value = value;
    }
}
