// Stand-in for androidx.work.Operation.State.FAILURE: the failed operation's exception.
package app.magic.util;

public final class FailureStatus {
    public final Throwable exception;

    public FailureStatus(Throwable exception) {
        this.exception = exception;
    }

}
