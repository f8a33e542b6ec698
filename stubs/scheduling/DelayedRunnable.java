// Stand-in for the delayed-resume Runnable kotlinx-coroutines-android posts to a Handler.
package scheduling;

public interface DelayedRunnable extends Runnable {
}
