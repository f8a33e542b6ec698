package app.alarm.ui2;

/**
 * State of a record-and-bake step: a {@link StepOutcome} (busy, done, idle) or an {@link ErrorState}.
 */
public abstract class ResultState {
}
