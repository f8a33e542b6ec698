// Stand-in for a kotlin.ranges class under R8's minified name; callers only hold a reference to it.
package n6;

public final class d_2 {
}
