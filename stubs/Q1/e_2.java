// Stand-in for com.google.firebase.components.ComponentContainer under its minified name.
package Q1;

public interface e_2 {
}
