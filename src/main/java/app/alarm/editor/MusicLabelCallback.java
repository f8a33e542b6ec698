package app.alarm.editor;

import tasks.ReviewTask;

/**
 * Two-field holder. For the alarm editor, target is the AlarmEditorActivity and extra the music
 * mode labeler; as the review manager, target is the ReviewClient and extra the main-thread Handler.
 */
public final class MusicLabelCallback {
    public Object target;
    public Object extra;

    public MusicLabelCallback() {
    }

    public MusicLabelCallback(Object target, Object extra) {
        this.target = target;
        this.extra = extra;
    }

    /** Starts the review request: it completes at once with no review to show, so nothing is shown. */
    public final ReviewTask requestReviewFlow() {
        ReviewTask task = new ReviewTask();
        task.setResult(null);
        return task;
    }
}
