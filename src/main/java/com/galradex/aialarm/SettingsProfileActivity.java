/*
 * Runs the profile settings screen on top of BaseSwipeBackActivity, which asks it for a layout, a
 * title and setupViews. setupViews binds the views into fields, wires click, text and focus
 * listeners, and starts a background profile load that onResume repeats each time the screen
 * returns. Edits to the display name can leave a UiUpdateTask in pendingSave on the main-thread
 * handler, and onPause runs it at once instead of letting it be lost. showSignedOutState and
 * showDeleteConfirmation drive the signed-out layout and the delete prompt; showSignedOutState
 * needs the view fields bound in setupViews.
 */
package com.galradex.aialarm;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.ApiClient;

import kotlin.jvm.internal.Intrinsics;

import listeners.ActionFocusListener;

import org.json.JSONObject;

import text.StringUtils2;

import app.alarm.ui2.AlarmSyncManager;
import app.alarm.ui2.BaseSwipeBackActivity;
import app.alarm.ui2.DebouncedTextWatcher;
import app.alarm.ui2.ProfileLoadTask;
import app.alarm.ui2.SettingsProfileClickListener;
import app.alarm.ui2.SettingsProfileLambda;
import app.alarm.ui2.UiUpdateTask;

public final class SettingsProfileActivity extends BaseSwipeBackActivity {

    /**
     * Resource ids handed to the base class through getTitleResId and getContentLayoutId.
     */
    public final int titleResId = 2131887142;
    public final int layoutResId = 2131493029;

    public Button authGoogleBtn;
    public Button authEmailBtn;
    public Button authSignUpBtn;
    public LinearLayout authOptionsRow;
    public LinearLayout deleteSection;
    public EditText displayNameField;
    public TextView avatarView;
    public TextView statusText;
    public TextView subtitleText;
    public Button signOutBtn;
    /**
     * Bound to the main looper, so anything posted here, such as pendingSave, runs on the UI
     * thread and can touch views.
     */
    public final Handler handler = new Handler(android.os.Looper.getMainLooper());
    /**
     * Holds the save task currently waiting on handler, or null; onPause takes it out and runs it.
     */
    public UiUpdateTask pendingSave;
    public String pendingDisplayName = "";
    public JSONObject profileSnapshot;
    public JSONObject profileJson;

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
        // Each lookup is null-checked before the cast, so a layout missing one of these ids fails
        // here with a NullPointerException rather than later.
        View findViewById = findViewById(2131296990);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.avatarView = (TextView) findViewById;

        View findViewById2 = findViewById(2131296993);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.displayNameField = (EditText) findViewById2;

        View findViewById3 = findViewById(2131296997);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.statusText = (TextView) findViewById3;

        View findViewById4 = findViewById(2131296994);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.subtitleText = (TextView) findViewById4;

        View findViewById5 = findViewById(2131297001);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        LinearLayout linearLayout = (LinearLayout) findViewById5;

        View findViewById6 = findViewById(2131297002);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        TextView textView = (TextView) findViewById6;

        View findViewById7 = findViewById(2131296998);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        this.signOutBtn = (Button) findViewById7;

        View findViewById8 = findViewById(2131296988);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
        this.authOptionsRow = (LinearLayout) findViewById8;

        View findViewById9 = findViewById(2131296987);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(...)");
        this.authGoogleBtn = (Button) findViewById9;

        View findViewById10 = findViewById(2131296986);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "findViewById(...)");
        this.authEmailBtn = (Button) findViewById10;

        View findViewById11 = findViewById(2131296989);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "findViewById(...)");
        this.authSignUpBtn = (Button) findViewById11;

        View findViewById12 = findViewById(2131296992);
        Intrinsics.checkNotNullExpressionValue(findViewById12, "findViewById(...)");
        this.deleteSection = (LinearLayout) findViewById12;

        View findViewById13 = findViewById(2131296991);
        Intrinsics.checkNotNullExpressionValue(findViewById13, "findViewById(...)");
        ((Button) findViewById13).setOnClickListener(new SettingsProfileClickListener(this, 4));

        Button signOutBtn2 = this.signOutBtn;
        // Kotlin lateinit check: a null field throws UninitializedPropertyAccessException, and the
        // throw null after it is never reached.
        if (signOutBtn2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("signOutBtn");
            throw null;
        }
        signOutBtn2.setOnClickListener(new SettingsProfileClickListener(this, 5));

        // This row is optional in the layout; when present, its title and subtitle are filled from
        // strings and the whole row becomes clickable.
        View findViewById14 = findViewById(2131296999);
        if (findViewById14 != null) {
            ((TextView) findViewById14.findViewById(2131297233)).setText(getString(2131887132));
            TextView textView2 = (TextView) findViewById14.findViewById(2131297234);
            int subtitleResId = 2131887009;
            textView2.setText(getString(subtitleResId));
            findViewById14.setOnClickListener(new SettingsProfileClickListener(this, 6));
        }

        TextView textView3 = this.displayNameField;
        if (textView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("displayNameField");
            throw null;
        }
        // Text changes go through DebouncedTextWatcher and focus changes through
        // ActionFocusListener, both given this activity.
        textView3.addTextChangedListener(new DebouncedTextWatcher(this));

        EditText editText = this.displayNameField;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("displayNameField");
            throw null;
        }
        editText.setOnFocusChangeListener(new ActionFocusListener(2, this));

        // The profile is fetched off the UI thread under the task name "profile-load", so
        // setupViews returns without waiting for it.
        ApiClient.runInBackground("profile-load", new ProfileLoadTask(this, 0));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads each time the screen comes back to the front, so changes made elsewhere appear
        // here.
        ApiClient.runInBackground("profile-load", new ProfileLoadTask(this, 0));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Run a still-pending save right away instead of dropping it
        UiUpdateTask uiUpdateTask = this.pendingSave;
        if (uiUpdateTask != null) {
            // Removing the callback first keeps the handler from running the same save a second
            // time later.
            this.handler.removeCallbacks(uiUpdateTask);
            UiUpdateTask uiUpdateTask2 = this.pendingSave;
            Intrinsics.checkNotNull(uiUpdateTask2);
            // pendingSave is cleared before run, so the task is no longer held as pending while or
            // after it runs.
            this.pendingSave = null;
            uiUpdateTask2.run();
        }
    }

    /**
     * Switches the screen to its signed-out look: a "?" avatar, sign-out and delete hidden, and
     * the auth options shown. setupViews must have bound the fields first, or the first access
     * throws UninitializedPropertyAccessException.
     */
    public final void showSignedOutState() {
        TextView textView = this.avatarView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("avatarView");
            throw null;
        }
        textView.setText("?");

        Button button = this.signOutBtn;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("signOutBtn");
            throw null;
        }
        button.setVisibility(View.GONE);

        LinearLayout linearLayout = this.authOptionsRow;
        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("authOptionsRow");
            throw null;
        }
        linearLayout.setVisibility(View.VISIBLE);

        LinearLayout linearLayout2 = this.deleteSection;
        if (linearLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deleteSection");
            throw null;
        }
        linearLayout2.setVisibility(View.GONE);

        // These extra views are optional; each is hidden or shown only when the layout has it.
        View findViewById = findViewById(2131297000);
        if (findViewById != null) {
            findViewById.setVisibility(View.GONE);
        }

        View findViewById2 = findViewById(2131296996);
        if (findViewById2 != null) {
            findViewById2.setVisibility(View.GONE);
        }

        View findViewById3 = findViewById(2131296995);
        if (findViewById3 != null) {
            findViewById3.setVisibility(View.GONE);
        }

        View findViewById4 = findViewById(2131297005);
        if (findViewById4 != null) {
            findViewById4.setVisibility(View.VISIBLE);
        }

        View findViewById5 = findViewById(2131297006);
        if (findViewById5 != null) {
            ((TextView) findViewById5).setText("\u2022  " + getString(2131886854));
        }

        TextView textView2 = (TextView) findViewById(2131297003);
        if (textView2 != null) {
            textView2.setText("\u2022  " + getString(2131886852));
        }

        TextView textView3 = (TextView) findViewById(2131297004);
        if (textView3 != null) {
            textView3.setText(getString(2131886853));
        }

        Button button2 = this.authGoogleBtn;
        if (button2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("authGoogleBtn");
            throw null;
        }
        // Click actions 0, 1 and 2 for the three auth buttons are attached here rather than in
        // setupViews.
        button2.setOnClickListener(new SettingsProfileClickListener(this, 0));

        Button button3 = this.authEmailBtn;
        if (button3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("authEmailBtn");
            throw null;
        }
        button3.setOnClickListener(new SettingsProfileClickListener(this, 1));

        Button button4 = this.authSignUpBtn;
        if (button4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("authSignUpBtn");
            throw null;
        }
        button4.setOnClickListener(new SettingsProfileClickListener(this, 2));
    }

    public final void showDeleteConfirmation() {
        String string = getString(2131887052);
        String string2 = getString(2131887051);
        String string3 = getString(2131887050);
        // Opens the shared confirm sheet with three resource strings and a SettingsProfileLambda
        // holding this activity, leaving the five optional arguments null.
        AlarmSyncManager.showConfirmSheet(this, string, string2, string3, null, null, null, null, null, new SettingsProfileLambda(this, 0), 1008);
    }

    /**
     * Normalizes a text value: it returns null for null, blank text or the literal string "null",
     * and returns the string itself otherwise. For example "  " and "null" give null, while "abc"
     * comes back unchanged. The "null" check is case-sensitive, so "NULL" is returned as is.
     */
    public static String nonBlankOrNull(String str) {
        if (str == null || StringUtils2.isBlank(str) || str.equals("null")) {
            return null;
        }
        return str;
    }
}
