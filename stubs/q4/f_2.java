// Stand-in for com.google.android.material.bottomsheet.BottomSheetDialogFragment (minified q4.f_2), shown in a
// BottomSheetDialog (q4.e_2). Minified: u onCreateView, B onViewCreated, K getTheme, z onStart, N show, O dismiss,
// I setArguments, k getResources, F requireContext, h getContext; u0 the dialog, arguments, host while shown.
package q4;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class f_2 extends DialogFragment {
    public Dialog u0;
    public Bundle arguments;
    public app.alarm.host.FragmentHost host;

    public View u(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void B(View view) {
    }

    public int K() {
        return 0;
    }

    public void z() {
        super.onStart();
    }

    public final android.content.res.Resources k() {
        return getResources();
    }

    public final android.content.Context F() {
        return requireContext();
    }

    public final android.content.Context h() {
        return getContext();
    }

    public final void O() {
        dismiss();
    }

    /**
     * The bundle is kept only in this field, so getArguments does not return it, unlike the
     * library's setArguments.
     */
    public final void I(Bundle args) {
        arguments = args;
    }

    public final void N(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    @Override
    public void onDismiss(android.content.DialogInterface dialog) {
        super.onDismiss(dialog);
        host = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return u(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        B(view);
    }

    @Override
    public int getTheme() {
        return K();
    }

    @Override
    public final void onStart() {
        z();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        host = new app.alarm.host.FragmentHost(requireActivity());
        u0 = new e_2(requireContext(), getTheme());
        return u0;
    }
}
