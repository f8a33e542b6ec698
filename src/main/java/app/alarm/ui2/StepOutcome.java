/*
 * Three fixed step states, compared by identity, that print as their names.
 */
package app.alarm.ui2;

/**
 * The message-less step states; each is a single instance.
 */
public final class StepOutcome extends ResultState {
    public static final StepOutcome BUSY = new StepOutcome("Busy");
    public static final StepOutcome DONE = new StepOutcome("Done");
    public static final StepOutcome IDLE = new StepOutcome("Idle");

    public final String name;

    /**
     * Private, so BUSY, DONE and IDLE are the only instances and == compares them.
     */
    private StepOutcome(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
