// Stand-in for kotlin.random.Random.Default under R8's minified name: p is the default instance.
package l6;

import kotlin.random.Random;

public final class e_2 extends a_2 {
    public static final e_2 p = new e_2();

    @Override
    public int a(int until) {
        return Random.Default.nextInt(until);
    }
}
