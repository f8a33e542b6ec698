package app.playback;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
    public StatusException(Status status) {
        super(formatStatus(status));
    }

    public StatusException(String str) {
        super(str);
    }

    /** Builds "code: message" from the status, using an empty message when it has none. */
    private static String formatStatus(Status status) {
        int code = status.p;
        String message = status.q;
        if (message == null) {
            message = "";
        }
        // The capacity fits the result exactly: the code's digits, 2 for ": ", and the message.
        // Code 16 with message "x" gives 2+2+1 = 5.
        StringBuilder sb = new StringBuilder(String.valueOf(code).length() + 2 + message.length());
        sb.append(code);
        sb.append(": ");
        sb.append(message);
        return sb.toString();
    }
}
