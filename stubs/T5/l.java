// Stand-in for kotlin.UNINITIALIZED_VALUE under R8's minified name: a is the marker.
package T5;

public final class l {
    public static final l a = new l();
}
