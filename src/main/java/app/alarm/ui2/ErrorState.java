/*
 * Failed-result value holding a message: equality compares messages through i6.h.a, the hash
 * follows the message's hashCode, and toString renders, for example, Error(message=timeout).
 */
package app.alarm.ui2;

public final class ErrorState extends ResultState {
    public final String message;

    public ErrorState(String str) {
        this.message = str;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null or any other ResultState type is never equal.
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        ErrorState errorState = (ErrorState) obj;
        return i6.h.a(this.message, errorState.message);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return new StringBuilder("Error(message=").append(this.message).append(")").toString();
    }
}
