// Stand-in for kotlin.Lazy under R8's minified name.
package T5;

import kotlin.Lazy;

public interface d_2 extends Lazy {
}
