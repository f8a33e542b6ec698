/*
 * Shows a checklist of settings that affect alarm reliability. populateItems rebuilds the list
 * from scratch. It adds three permission rows whose state comes from live checks in
 * AlarmAppHelpers, then rows for the detected device family whose state comes only from a stored
 * "yes". It inflates one row view per entry, coloured and labelled by state. It runs from
 * setupViews and again on every onResume, so rows reflect changes made in system settings while
 * the screen was away.
 */
package com.galradex.aialarm;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import collections.CollectionUtils;

import exceptions.WhenBranchException;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.alarm.actions.ActionClickListener;

import app.alarm.ui2.AlarmClickListener;
import app.alarm.ui2.BaseSwipeBackActivity;
import app.alarm.ui2.ListRow;
import app.alarm.ui2.PermissionState;
import app.alarm.ui2.PermissionWizardClickListener2;
import app.alarm.ui2.ReliabilityAction;

import app.alarm.AlarmAppHelpers;

public final class SettingsReliabilityActivity extends BaseSwipeBackActivity {
    public static final int NO_FLAGS = 0;
    public static final int $stable = 8;

    public final int titleResId = 2131887144;
    public final int layoutResId = 2131493030;

    public static final int NONE = 0;

    @Override
    public final int getContentLayoutId() {
        return layoutResId;
    }

    @Override
    public final int getTitleResId() {
        return titleResId;
    }

    @Override
    public final void setupViews() {
        ((Button) findViewById(2131297030)).setOnClickListener(new PermissionWizardClickListener2(this, 0));
        View findViewById = findViewById(2131297028);
        findViewById.setOnClickListener(new PermissionWizardClickListener2(this, 1));
        populateItems();
    }

    @Override
    public final void onResume() {
        super.onResume();
        populateItems();
        View findViewById = findViewById(2131297028);
        // Hidden only when both checks pass; if either permission is missing, the view stays
        // visible.
        findViewById.setVisibility(AlarmAppHelpers.hasNotificationPermission(this) && AlarmAppHelpers.canUseFullScreenIntent(this) ? View.GONE : View.VISIBLE);
    }

    public final void populateItems() {
        View findViewById = findViewById(2131297027);
        LinearLayout linearLayout = (LinearLayout) findViewById;
        // Clearing first keeps repeated calls from stacking duplicate rows.
        linearLayout.removeAllViews();
        LayoutInflater from = LayoutInflater.from(this);

        ArrayList arrayList = new ArrayList();
        String string = getString(2131887073);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // Each ListRow carries a key, a title, a state and a ReliabilityAction numbered 0 to 8
        // that the row's listeners later use.
        addPermissionItem(arrayList, "notifications", string, AlarmAppHelpers.hasNotificationPermission(this), new ReliabilityAction(this, 0));
        String string2 = getString(2131887069);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        addPermissionItem(arrayList, "full_screen", string2, AlarmAppHelpers.canUseFullScreenIntent(this), new ReliabilityAction(this, 1));
        String string3 = getString(2131887054);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        addPermissionItem(arrayList, "battery_optimization", string3, AlarmAppHelpers.isIgnoringBatteryOptimizations2(this), new ReliabilityAction(this, 2));

        // Only ordinals 0 to 3 add rows: 0 adds three, and 1, 2 and 3 add one each. Any other
        // ordinal adds none, leaving just the three permission rows.
        int ordinal = AlarmAppHelpers.detectOemFamily().ordinal();
        if (ordinal == 0) {
            String string4 = getString(2131887070);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
            addAssertedItem(this, arrayList, "miui_autostart", string4, new ReliabilityAction(this, 3));
            String string5 = getString(2131887072);
            Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
            addAssertedItem(this, arrayList, "miui_lock_screen", string5, new ReliabilityAction(this, 4));
            String string6 = getString(2131887071);
            Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
            addAssertedItem(this, arrayList, "miui_battery_saver", string6, new ReliabilityAction(this, 5));
        } else if (ordinal == 1) {
            String string7 = getString(2131887068);
            Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
            addAssertedItem(this, arrayList, "huawei_protected_apps", string7, new ReliabilityAction(this, 6));
        } else if (ordinal == 2) {
            String string8 = getString(2131887074);
            Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
            addAssertedItem(this, arrayList, "oppo_autostart", string8, new ReliabilityAction(this, 7));
        } else if (ordinal == 3) {
            String string9 = getString(2131887080);
            Intrinsics.checkNotNullExpressionValue(string9, "getString(...)");
            addAssertedItem(this, arrayList, "vivo_background", string9, new ReliabilityAction(this, 8));
        }

        // index counts rows to decide on dividers; a negative value would mean the int count
        // overflowed, which throws.
        int index = 0;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionUtils.throwCountOverflow();
                throw null;
            }
            ListRow listRow = (ListRow) it.next();
            Intrinsics.checkNotNull(from);
            // Inflated with the container as parent so its layout params apply, but with
            // attachToRoot false; addView below attaches it.
            View inflate = from.inflate(2131492945, linearLayout, false);

            ((TextView) inflate.findViewById(2131297034)).setText(listRow.title);

            View findViewById2 = inflate.findViewById(2131297031);
            ImageView imageView = (ImageView) inflate.findViewById(2131297032);
            TextView textView = (TextView) inflate.findViewById(2131297033);

            int statusOrdinal = listRow.status.ordinal();
            Pair statusInfo;
            // Maps the state ordinal to a colour resource and a label string; ordinals 0 and 2
            // share a colour but differ in label. An ordinal above 3 throws WhenBranchException.
            if (statusOrdinal == 0) {
                statusInfo = new Pair(2131034241, getString(2131887077));
            } else if (statusOrdinal == 1) {
                statusInfo = new Pair(2131034266, getString(2131887078));
            } else if (statusOrdinal == 2) {
                statusInfo = new Pair(2131034241, getString(2131887079));
            } else if (statusOrdinal == 3) {
                statusInfo = new Pair(2131034249, getString(2131887076));
            } else {
                throw new WhenBranchException(0);
            }

            int colorResId = ((Number) statusInfo.getFirst()).intValue();
            String statusLabel = (String) statusInfo.getSecond();

            // The indicator gets a fixed background drawable tinted with the chosen colour,
            // resolved against the current theme. The icon is hidden, so only the colour and text
            // show status.
            findViewById2.setBackgroundResource(2131165380);
            findViewById2.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), colorResId, getTheme()));
            imageView.setVisibility(View.GONE);
            textView.setText(statusLabel);
            // The whole row and, when present, its inner button both get listeners holding the
            // ListRow, so either can act on that entry.
            inflate.setOnClickListener(new ActionClickListener(12, listRow));
            View findViewById3 = inflate.findViewById(2131297029);
            if (findViewById3 != null) {
                findViewById3.setOnClickListener(new AlarmClickListener(this, 12, listRow));
            }
            linearLayout.addView(inflate);
            // A one-pixel, full-width divider follows every row but the last: with four rows,
            // indices 0, 1 and 2 get one and index 3 does not.
            if (index < arrayList.size() - 1) {
                View divider = new View(this);
                divider.setLayoutParams(new LinearLayout.LayoutParams(-1, 1));
                divider.setBackgroundColor(getColor(2131034156));
                linearLayout.addView(divider);
            }
            index = nextIndex;
        }
    }

    /**
     * Turns a live permission check into a row: true gives GRANTED and false gives NOT_GRANTED.
     */
    public static final void addPermissionItem(ArrayList arrayList, String str, String str2, boolean z, Function0 action) {
        arrayList.add(new ListRow(str, str2, z ? PermissionState.GRANTED : PermissionState.NOT_GRANTED, action));
    }

    /**
     * Reads "perm_asserted_" plus the key from the "ai_alarm_prefs" preferences. Only the exact
     * value "yes" gives USER_ASSERTED_YES; anything else, or a missing entry, gives NOT_CHECKABLE.
     * For "miui_autostart", the key read is "perm_asserted_miui_autostart".
     */
    public static final void addAssertedItem(SettingsReliabilityActivity settingsReliabilityActivity, ArrayList arrayList, String str, String str2, Function0 action) {
        SharedPreferences sharedPreferences = settingsReliabilityActivity.getSharedPreferences("ai_alarm_prefs", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        PermissionState permissionState = Intrinsics.areEqual(sharedPreferences.getString("perm_asserted_".concat(str), null), "yes") ? PermissionState.USER_ASSERTED_YES : PermissionState.NOT_CHECKABLE;
        arrayList.add(new ListRow(str, str2, permissionState, action));
    }
}
