// Stand-in for kotlin.Unit under R8's minified name: a is Unit.INSTANCE.
package T5;

import kotlin.Unit;

public final class m_2 {
    public static final Unit a = Unit.INSTANCE;
}
