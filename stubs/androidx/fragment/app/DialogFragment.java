// Stand-in for androidx.fragment.app.DialogFragment: show() makes the fragment's view and shows it in a platform Dialog; dismiss() closes it.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {
    private Dialog dialog;

    public int getTheme() {
        return 0;
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext(), getTheme());
    }

    public final Dialog getDialog() {
        return dialog;
    }

    /**
     * Adds the fragment and shows its dialog at once; androidx commits a transaction that runs
     * later.
     */
    public void show(FragmentManager manager, String tag) {
        manager.add(this, tag);
        dialog = onCreateDialog(null);
        view = onCreateView(LayoutInflater.from(dialog.getContext()), null, null);
        if (view != null) {
            dialog.setContentView(view);
            onViewCreated(view, null);
        }
        dialog.setOnDismissListener(this);
        onStart();
    }

    @Override
    public void onStart() {
        super.onStart();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (manager != null) {
            if (view != null) {
                onDestroyView();
                view = null;
            }
            manager.remove(this);
        }
    }
}
