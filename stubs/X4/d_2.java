// Guava's com.google.common.base.Function under its minified name.
package X4;

public interface d_2 extends com.google.common.base.Function<Object, Object> {
}
