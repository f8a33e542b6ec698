// Stand-in for kotlin.Result under R8's minified name: a(value) is exceptionOrNull.
package T5;

public final class i_2 {
    public static Throwable a(Object value) {
        return core.Result.exceptionOrNull(value);
    }
}
