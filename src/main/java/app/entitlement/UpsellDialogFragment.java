/*
 * Dialog fragment showing a title, a message and an action button whose texts come from public
 * fields set before display. u inflates the layout, and B fills the texts and attaches a
 * ButtonClickListener to each of the two buttons.
 */
package app.entitlement;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public final class UpsellDialogFragment extends q4.f_2 {
    /**
     * The defaults are empty strings, so any field left unset shows blank text rather than
     * reaching setText as null.
     */
    public String buttonText = "";

    public kotlin.jvm.functions.Function0 listener;
    public String message = "";
    public String title = "";

    @Override
    public final void B(View view) {
        i6.h.e(view, "view");
        ((TextView) view.findViewById(2131297202)).setText(this.title);
        ((TextView) view.findViewById(2131297201)).setText(this.message);
        Button button = (Button) view.findViewById(2131297199);
        button.setText(this.buttonText);
        // Action 0 runs listener and then O(); the second button's action 1 only calls O().
        button.setOnClickListener(new ButtonClickListener(this, 0));
        ((Button) view.findViewById(2131297200)).setOnClickListener(new ButtonClickListener(this, 1));
    }

    @Override
    public final int K() {
        return 2131952232;
    }

    @Override
    public final View u(LayoutInflater layoutInflater, ViewGroup container) {
        i6.h.e(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(2131492913, container, false);
        i6.h.d(inflate, "inflate(...)");
        return inflate;
    }
}
