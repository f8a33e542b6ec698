// Stand-in for androidx.activity.OnBackPressedDispatcher (minified d.w_2). No caller registers a back callback,
// so a back press stays with the platform Activity.
package d;

public final class w_2 {
}
