/*
 * A single click listener for six kinds of click, chosen by kind, with target cast to the type
 * each kind expects; a mismatched target throws ClassCastException at click time. Kinds 0 to 4
 * each act on their own target type, and any other kind may cancel a q4.e_2 depending on
 * windowCloseOnTouchOutside.
 */
package app.ui;

import android.content.res.TypedArray;
import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import p.Y0_2;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean performItemAction;
        switch (this.kind) {
            case 0:
                // The clicked view must be a D4.g_2. Its item data is passed to q on the target's
                // e0.menu together with d0.
                o.n_2 itemData = ((D4.g_2) view).getItemData();
                p4.b_2 navigationView = (p4.b_2) this.target;
                performItemAction = navigationView.e0.menu.q(itemData, navigationView.d0, 0);
                // The item is marked checked only when it is checkable and either q returned false
                // or the item is already checked. A null item or a non-checkable item changes
                // nothing.
                if (itemData != null && itemData.isCheckable() && (!performItemAction || itemData.isChecked())) {
                    navigationView.setCheckedItem(itemData);
                    break;
                }
                return;
            case 1:
                int i = ((com.google.android.material.datepicker.j_2) this.target).n0;
                // n0 is toggled between 2 and 1 through K, announcing on q0 when leaving 2 and on
                // p0 when leaving 1. Any other n0 value is ignored.
                if (i == 2) {
                    com.google.android.material.datepicker.j_2 calendar = (com.google.android.material.datepicker.j_2) this.target;
                    calendar.K(1);
                    calendar.q0.announceForAccessibility(calendar.l(2131886660));
                    return;
                } else if (i == 1) {
                    com.google.android.material.datepicker.j_2 calendar2 = (com.google.android.material.datepicker.j_2) this.target;
                    calendar2.K(2);
                    calendar2.p0.announceForAccessibility(calendar2.l(2131886661));
                    return;
                } else {
                    return;
                }
            case 2:
                j.d_2 controller = (j.d_2) this.target;
                Message message = null;
                // Each of the views g, j and m maps to its stored message (i_3, l and o).
                // Message.obtain sends a copy, because a sent Message cannot be sent again, so the
                // stored one stays usable for later clicks.
                if (view != controller.g || controller.i_3 == null) {
                    if (view != controller.j || controller.l == null) {
                        if (view == controller.m) {
                            Message message2 = controller.o;
                            if (message2 != null) {
                                message = Message.obtain(message2);
                            }
                        }
                    } else {
                        message = Message.obtain(controller.l);
                    }
                } else {
                    message = Message.obtain(controller.i_3);
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // This is sent on every click, even when the view matched none of the three or its
                // message was null.
                controller.C.obtainMessage(1, controller.b).sendToTarget();
                return;
            case 3:
                ((n.a_2) this.target).a();
                return;
            case 4:
                Y0_2 expandedMenu = ((Toolbar) this.target).e0;
                o.n_2 expandedItem = expandedMenu == null ? null : expandedMenu.q;
                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                    return;
                }
                return;
            default:
                q4.e_2 dialog = (q4.e_2) this.target;
                // windowCloseOnTouchOutside is read only once, cached in z with A marking it as
                // read. It defaults to true when the theme does not define it.
                if (dialog.y && dialog.isShowing()) {
                    if (!dialog.A) {
                        TypedArray obtainStyledAttributes = dialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        dialog.z = obtainStyledAttributes.getBoolean(0, true);
                        obtainStyledAttributes.recycle();
                        dialog.A = true;
                    }
                    if (dialog.z) {
                        dialog.cancel();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
