/*
 * Supplies the permission prompt layout through inflateContent; bindViews attaches
 * PermissionWizardClickListener types 0 and 1 to the next and skip buttons.
 */
package app.alarm.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.alarm.dialog.BaseDialogFragment;
import com.galradex.aialarm.R;

public final class PermissionPromptFragment extends BaseDialogFragment {
    @Override
    public final View inflateContent(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_permission_prompt, container, false);
    }

    @Override
    public final void bindViews(View view) {
        view.findViewById(R.id.next).setOnClickListener(new PermissionWizardClickListener(this, 0));
        view.findViewById(R.id.skip).setOnClickListener(new PermissionWizardClickListener(this, 1));
    }
}
