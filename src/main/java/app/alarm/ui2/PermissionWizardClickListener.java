/*
 * Serves two buttons of the permission prompt. Mode 0 opens PermissionWizardActivity and then
 * dismisses the prompt; every other mode only dismisses it.
 */
package app.alarm.ui2;

import android.content.Intent;
import android.view.View;

import com.galradex.aialarm.PermissionWizardActivity;

import app.alarm.host.FragmentHost;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionWizardClickListener implements View.OnClickListener {
    /**
     * 0 launches the wizard, and any other value acts as a close button.
     */
    public final int mode;
    public final PermissionPromptFragment fragment;

    public PermissionWizardClickListener(final PermissionPromptFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final int mode = this.mode;
        final PermissionPromptFragment fragment = this.fragment;
        switch (mode) {
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
                return;
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final Intent start = new Intent(fragment.requireContext(), PermissionWizardActivity.class);
                final FragmentHost host = fragment.host;
                // The start goes through the fragment's host context. A detached fragment has no
                // host, so the click throws IllegalStateException and the prompt stays open.
                if (host != null) {
                    host.context.startActivity(start, null);
                    fragment.dismiss();
                    return;
                }
                throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
        }
    }
}
