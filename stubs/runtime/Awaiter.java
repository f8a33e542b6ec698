// Stand-in for androidx.compose.runtime.BroadcastFrameClock.FrameAwaiter.
package runtime;

public class Awaiter {
}
