/*
 * Fills a dialog that explains one permission or device setting, chosen by the "permission_id"
 * string in the fragment arguments. inflateContent supplies the layout. bindViews maps each of ten
 * known ids to a PermissionInfo holding three localized strings and a PermissionType, writes the
 * strings into three text views and wires two buttons; the second button's listener receives the
 * chosen PermissionInfo. Missing arguments, a missing id or an unknown id dismiss the dialog
 * instead of showing empty text.
 */
package app.alarm.ui2;

import android.content.Context;
import android.os.BaseBundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.alarm.actions.ActionClickListener;
import app.alarm.dialog.BaseDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionWizardFragment extends BaseDialogFragment {
    @Override
    public final void bindViews(View view) {
        // Stays null for any id not matched below, which sends the flow to dismiss.
        PermissionInfo permissionInfo;
        Intrinsics.checkNotNullParameter(view, "view");
        // The arguments may be absent. In that case the id is null and the dialog is dismissed
        // without touching the views.
        BaseBundle bundle = this.arguments;
        // Bundle.getString gives null when the key is missing, which is handled the same way as
        // having no arguments.
        String string = bundle != null ? bundle.getString("permission_id") : null;
        if (string != null) {
            Context context = requireContext();
            // A String switch matches with equals, so an id must match exactly, including case.
            // Any other value reaches the default branch.
            switch (string) {
                // Every branch follows the same pattern: three getString results go to
                // PermissionInfo in a fixed order along with the matching PermissionType. A new id
                // needs its own case here, with its own three strings and type.
                case "exact_alarm":
                    String string2 = context.getString(2131886803);
                    // Each lookup is null-checked, so a null string stops binding with an
                    // exception before it reaches PermissionInfo.
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    String string3 = context.getString(2131886802);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    String string4 = context.getString(2131886804);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    permissionInfo = new PermissionInfo(string2, string3, string4, PermissionType.EXACT_ALARM);
                    break;
                case "miui_battery_saver":
                    String string5 = context.getString(2131886815);
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                    String string6 = context.getString(2131886814);
                    Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                    String string7 = context.getString(2131886816);
                    Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                    permissionInfo = new PermissionInfo(string5, string6, string7, PermissionType.MIUI_BATTERY_SAVER);
                    break;
                case "vivo_background":
                    String string8 = context.getString(2131886828);
                    Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
                    String string9 = context.getString(2131886827);
                    Intrinsics.checkNotNullExpressionValue(string9, "getString(...)");
                    String string10 = context.getString(2131886829);
                    Intrinsics.checkNotNullExpressionValue(string10, "getString(...)");
                    permissionInfo = new PermissionInfo(string8, string9, string10, PermissionType.VIVO_BACKGROUND);
                    break;
                case "full_screen":
                    String string11 = context.getString(2131886806);
                    Intrinsics.checkNotNullExpressionValue(string11, "getString(...)");
                    String string12 = context.getString(2131886805);
                    Intrinsics.checkNotNullExpressionValue(string12, "getString(...)");
                    String string13 = context.getString(2131886807);
                    Intrinsics.checkNotNullExpressionValue(string13, "getString(...)");
                    permissionInfo = new PermissionInfo(string11, string12, string13, PermissionType.FULL_SCREEN);
                    break;
                case "huawei_protected_apps":
                    String string14 = context.getString(2131886809);
                    Intrinsics.checkNotNullExpressionValue(string14, "getString(...)");
                    String string15 = context.getString(2131886808);
                    Intrinsics.checkNotNullExpressionValue(string15, "getString(...)");
                    String string16 = context.getString(2131886810);
                    Intrinsics.checkNotNullExpressionValue(string16, "getString(...)");
                    permissionInfo = new PermissionInfo(string14, string15, string16, PermissionType.HUAWEI_PROTECTED_APPS);
                    break;
                case "miui_lock_screen":
                    String string17 = context.getString(2131886818);
                    Intrinsics.checkNotNullExpressionValue(string17, "getString(...)");
                    String string18 = context.getString(2131886817);
                    Intrinsics.checkNotNullExpressionValue(string18, "getString(...)");
                    String string19 = context.getString(2131886819);
                    Intrinsics.checkNotNullExpressionValue(string19, "getString(...)");
                    permissionInfo = new PermissionInfo(string17, string18, string19, PermissionType.MIUI_LOCK_SCREEN);
                    break;
                case "miui_autostart":
                    String string20 = context.getString(2131886812);
                    Intrinsics.checkNotNullExpressionValue(string20, "getString(...)");
                    String string21 = context.getString(2131886811);
                    Intrinsics.checkNotNullExpressionValue(string21, "getString(...)");
                    String string22 = context.getString(2131886813);
                    Intrinsics.checkNotNullExpressionValue(string22, "getString(...)");
                    permissionInfo = new PermissionInfo(string20, string21, string22, PermissionType.MIUI_AUTOSTART);
                    break;
                case "notifications":
                    String string23 = context.getString(2131886821);
                    Intrinsics.checkNotNullExpressionValue(string23, "getString(...)");
                    String string24 = context.getString(2131886820);
                    Intrinsics.checkNotNullExpressionValue(string24, "getString(...)");
                    String string25 = context.getString(2131886822);
                    Intrinsics.checkNotNullExpressionValue(string25, "getString(...)");
                    permissionInfo = new PermissionInfo(string23, string24, string25, PermissionType.NOTIFICATIONS);
                    break;
                case "oppo_autostart":
                    String string26 = context.getString(2131886825);
                    Intrinsics.checkNotNullExpressionValue(string26, "getString(...)");
                    String string27 = context.getString(2131886824);
                    Intrinsics.checkNotNullExpressionValue(string27, "getString(...)");
                    String string28 = context.getString(2131886826);
                    Intrinsics.checkNotNullExpressionValue(string28, "getString(...)");
                    permissionInfo = new PermissionInfo(string26, string27, string28, PermissionType.OPPO_AUTOSTART);
                    break;
                case "battery_optimization":
                    String string29 = context.getString(2131886799);
                    Intrinsics.checkNotNullExpressionValue(string29, "getString(...)");
                    String string30 = context.getString(2131886798);
                    Intrinsics.checkNotNullExpressionValue(string30, "getString(...)");
                    String string31 = context.getString(2131886800);
                    Intrinsics.checkNotNullExpressionValue(string31, "getString(...)");
                    permissionInfo = new PermissionInfo(string29, string30, string31, PermissionType.BATTERY_OPTIMIZATION);
                    break;
                // An unknown id falls through here rather than throwing.
                default:
                    permissionInfo = null;
                    break;
            }
            // Dismissing and returning here keeps the layout from being partly filled. Otherwise
            // the three texts are set from the info's title, whatItDoes and withoutIt. The first
            // button gets a listener built from code 8 and this fragment, and the second gets one
            // built from the info, code 6 and this fragment.
            if (permissionInfo == null) {
                dismiss();
                return;
            }
            ((TextView) view.findViewById(2131297111)).setText(permissionInfo.title);
            ((TextView) view.findViewById(2131297112)).setText(permissionInfo.whatItDoes);
            ((TextView) view.findViewById(2131297113)).setText(permissionInfo.withoutIt);
            ((Button) view.findViewById(2131297109)).setOnClickListener(new ActionClickListener(8, this));
            ((Button) view.findViewById(2131297110)).setOnClickListener(new AlarmClickListener(permissionInfo, 6, this));
            // Returning here leaves the trailing dismiss for the case where no id was supplied.
            return;
        }
        // Reached when the arguments or their "permission_id" entry are missing.
        dismiss();
    }

    /**
     * The layout is inflated with attachToRoot false, so the parent only supplies layout
     * parameters and attaching the view is left to the caller. bindViews looks up its text views
     * and buttons by id. findViewById returns null for an id missing from the view, and the call
     * that follows would then throw.
     */
    @Override
    public final View inflateContent(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(2131493034, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }
}
