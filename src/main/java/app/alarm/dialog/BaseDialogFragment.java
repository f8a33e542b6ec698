package app.alarm.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the app's sheets: a subclass inflates its content in inflateContent and fills it in
 * bindViews once the sheet's dialog holds it.
 */
public abstract class BaseDialogFragment extends dialogs.BaseDialogFragment {
    public View rootView;

    public abstract View inflateContent(LayoutInflater inflater, ViewGroup container);

    public abstract void bindViews(View view);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflateContent(inflater, container);
    }

    @Override
    public final void onViewCreated(View view) {
        rootView = view;
        bindViews(view);
    }
}
