// Stand-in for com.google.firebase.concurrent.DelegatingScheduledFuture under its minified name.
package h5;

public class g_2 extends O0.i_2 {
}
