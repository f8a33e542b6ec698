// Stand-in for a bottom-sheet androidx.fragment.app.DialogFragment under the name dialogs.BaseDialogFragment: two-argument onCreateView, one-argument onViewCreated, close = dismiss.
package dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaseDialogFragment extends q4.f_2 {
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onViewCreated(View view) {
    }

    @Override
    public final View u(LayoutInflater inflater, ViewGroup container) {
        return onCreateView(inflater, container);
    }

    @Override
    public final void B(View view) {
        onViewCreated(view);
    }

    public final Context getHostContext() {
        return getContext();
    }

    public final Context requireHostContext() {
        return requireContext();
    }

    public final void close() {
        dismiss();
    }

    public final void dismissDialog() {
        dismiss();
    }
}
