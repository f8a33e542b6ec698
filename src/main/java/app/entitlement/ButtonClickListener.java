/*
 * Handles clicks for UpsellDialogFragment's two buttons, with the behaviour fixed per instance by
 * action. Action 0 invokes the fragment's listener when one is set and then calls O() on the
 * fragment. Any other action only calls O().
 */
package app.entitlement;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {

    public final int action;

    public final UpsellDialogFragment fragment;

    public ButtonClickListener(UpsellDialogFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        UpsellDialogFragment obj = this.fragment;
        switch (i) {
            case 0:
                UpsellDialogFragment upsellDialogFragment = obj;
                i6.h.e(upsellDialogFragment, "this$0");
                // The listener is read at click time, so one assigned after the view was bound
                // still runs.
                kotlin.jvm.functions.Function0 callback = upsellDialogFragment.listener;
                if (callback != null) {
                    callback.invoke();
                }
                upsellDialogFragment.O();
                return;
            default:
                q4.f_2 baseDialogFragment = obj;
                i6.h.e(baseDialogFragment, "this$0");
                baseDialogFragment.O();
                return;
        }
    }
}
