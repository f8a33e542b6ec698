// Stand-in for kotlin.ResultKt under another name (the same members as errors.ErrorReporter); R8 merged the
// app's feedback opener into it.
package app.alarm.error;

import androidx.fragment.app.FragmentActivity;
import app.alarm.ui2.FeedbackDialogFragment;

public class ErrorReporter extends errors.ErrorReporter {
    public static void showFeedback(FragmentActivity activity) {
        new FeedbackDialogFragment().show(activity.getSupportFragmentManager(), "feedback_sheet");
    }
}
