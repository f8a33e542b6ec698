// Stand-in for kotlin.random.Random under R8's minified name: a(until) is nextInt(until).
package l6;

public abstract class a_2 {
    public abstract int a(int until);
}
