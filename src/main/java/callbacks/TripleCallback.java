package callbacks;

import android.widget.TextView;

import com.galradex.aialarm.AlarmEditorActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Kind 5: after the editor's slot changes, the goal description's preview text is loaded again,
 * through the same job holder as the first load.
 */
public final class TripleCallback extends Lambda implements Function0 {
    public final ObjectRef previewJob;
    public final AlarmEditorActivity activity;
    public final TextView goalDescription;

    public TripleCallback(ObjectRef previewJob, AlarmEditorActivity activity, TextView goalDescription, int kind) {
        super(0);
        this.previewJob = previewJob;
        this.activity = activity;
        this.goalDescription = goalDescription;
    }

    @Override
    public final Object invoke() {
        AlarmEditorActivity.refreshPreview(this.previewJob, this.activity, this.goalDescription);
        return Unit.INSTANCE;
    }
}
