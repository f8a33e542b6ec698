// Stand-in for a bottom-sheet androidx.fragment.app.DialogFragment under the name dialog.BaseDialogFragment.
package dialog;

public class BaseDialogFragment extends dialogs.BaseDialogFragment {
}
