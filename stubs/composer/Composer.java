// Stand-in for androidx.compose.runtime.Composer under another name. Its names extend one another down to this
// class, so the composer a composition makes (one of these) is of every type the app's code casts it to.
package composer;

public class Composer extends compose.Compose2 {
}
