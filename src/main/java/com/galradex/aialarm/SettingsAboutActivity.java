/*
 * Implements the About settings screen, giving its swipe-back base class a title and a layout
 * resource through overrides. setupViews shows the version text with tap and long-press handlers
 * and binds a series of rows. Each row's action is a SettingsAboutCommand chosen by a small
 * integer. It then starts a background "about-load-user" job. updateAdminViews shows the admin
 * section only when userLoaded is true, and the support section only when the user JSON has
 * is_admin set. It runs at the end of setupViews and on every onResume.
 */
package com.galradex.aialarm;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import api.ApiClient;

import failures.ErrorReporter;

import app.alarm.actions.ActionClickListener;

import org.json.JSONObject;

import app.alarm.ui2.BaseSwipeBackActivity;
import app.alarm.ui2.DelegatingClickListener;
import app.alarm.ui2.LongClickHandler;
import app.alarm.ui2.SettingsAboutCommand;

public final class SettingsAboutActivity extends BaseSwipeBackActivity {
    public static final int ZERO;
    public JSONObject user;
    public boolean userLoaded;
    public int pendingTapCount;
    public final int titleResId;
    public final int layoutResId;

    static {
        ZERO = 0;
    }

    public SettingsAboutActivity() {
        super();
        this.titleResId = 2131887121;
        this.layoutResId = 2131493021;
    }

    @Override
    public final void onResume() {
        super.onResume();
        updateAdminViews();
    }

    @Override
    public final int getContentLayoutId() {
        return this.layoutResId;
    }

    @Override
    public final int getTitleResId() {
        return this.titleResId;
    }

    @Override
    public final void setupViews() {
        TextView versionEl = (TextView) findViewById(R.id.about_version);
        // The version name and build number are fixed literals formatted into the string resource,
        // not read from the installed package.
        String string = getString(R.string.settings_version, new Object[]{"1.2.25", Integer.valueOf(596)});
        versionEl.setText(string);
        versionEl.setOnClickListener(new ActionClickListener(11, this));
        versionEl.setOnLongClickListener(new LongClickHandler(this, 1));
        String string2 = getString(R.string.about_website);
        // Rows without a second line get "" as subtitle; each row's SettingsAboutCommand index
        // selects its action, from 2 to 9 here, with 1 used for the background load.
        bindRow(R.id.row_website, string2, "", new SettingsAboutCommand(this, 2));
        String string3 = getString(R.string.about_site_faq);
        bindRow(R.id.row_site_faq, string3, "", new SettingsAboutCommand(this, 3));
        String string4 = getString(R.string.about_terms);
        bindRow(R.id.row_terms, string4, "", new SettingsAboutCommand(this, 4));
        String string5 = getString(R.string.about_rate);
        String string6 = getString(R.string.about_rate_sub);
        bindRow(R.id.row_rate, string5, string6, new SettingsAboutCommand(this, 5));
        String string7 = getString(R.string.about_share);
        bindRow(R.id.row_share, string7, "", new SettingsAboutCommand(this, 6));
        String string8 = getString(R.string.about_yearly_recap);
        bindRow(R.id.row_recap, string8, "", new SettingsAboutCommand(this, 7));
        String string9 = getString(R.string.about_donate);
        bindRow(R.id.row_donate, string9, "", new SettingsAboutCommand(this, 8));
        String string10 = getString(R.string.about_delete_account);
        String string11 = getString(R.string.about_delete_account_sub);
        bindRow(R.id.row_delete_account, string10, string11, new SettingsAboutCommand(this, 9));
        // At this point userLoaded is normally still false, so the admin section starts hidden
        // until a later refresh, such as the next onResume.
        updateAdminViews();
        ApiClient.runInBackground("about-load-user", new SettingsAboutCommand(this, 1));
    }

    /**
     * Each row layout must contain row_title and row_subtitle children; the h6.a_2 action is
     * wrapped in a DelegatingClickListener for the whole row.
     */
    public final void bindRow(int idRes, String title, String sub, h6.a_2 onClick) {
        View view = findViewById(idRes);
        ((TextView) view.findViewById(R.id.row_title)).setText(title);
        ((TextView) view.findViewById(R.id.row_subtitle)).setText(sub);
        view.setOnClickListener(new DelegatingClickListener(onClick, 1));
    }

    public final void openWebPage(String path) {
        try {
            // path is appended to the fixed base URL as it is, so it must bring its own leading
            // slash. A failure such as no app to open the page is only reported.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://site.example" + path));
            startActivity(intent);
        } catch (Throwable th) {
            ErrorReporter.failure(th);
        }
    }

    public final void updateAdminViews() {
        // 0 is View.VISIBLE and 8 is View.GONE, so hidden sections take no space in the layout.
        findViewById(R.id.about_admin_section).setVisibility(this.userLoaded ? 0 : 8);
        JSONObject currentUser = this.user;
        // A user that has not loaded yet (null) counts as not an admin.
        boolean isAdmin = currentUser != null ? currentUser.optBoolean("is_admin", false) : false;
        findViewById(R.id.about_admin_support_section).setVisibility(isAdmin ? 0 : 8);
    }
}
