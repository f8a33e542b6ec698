/*
 * Settings screen for the subscription. It fills four feature rows with check icons, hides the
 * price, and wires the subscribe and restore buttons to BillingClickListener codes 0 and 1. It
 * also connects a BillingManager whose events go to a SettingsBillingListener. User data is
 * fetched in the background by an OnboardedTask, both during setup and on every resume. The
 * activity owns the manager and releases it in onDestroy.
 */
package com.galradex.aialarm;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import api.ApiClient;

import org.json.JSONObject;

import app.alarm.tasks.OnboardedTask;

import app.alarm.ui2.BillingClickListener;
import app.alarm.ui2.BaseSwipeBackActivity;

public final class SettingsBillingActivity extends BaseSwipeBackActivity {
    public static final int NO_FLAGS = 0;

    public JSONObject userInfo;
    public BillingManager billingManager;

    @Override
    public final void onDestroy() {
        // The manager is released before super.onDestroy and the field is nulled, so a later call
        // finds no live manager to release twice.
        if (billingManager != null) billingManager.release();
        billingManager = null;
        super.onDestroy();
    }

    @Override
    public final int getContentLayoutId() { return R.layout.activity_settings_billing; }
    @Override
    public final int getTitleResId() { return R.string.settings_billing_title; }

    @Override
    public final void setupViews() {
        // Set feature texts
        setRowText(R.id.feat1, R.string.billing_feature_1);
        setRowText(R.id.feat2, R.string.billing_feature_2);
        setRowText(R.id.feat3, R.string.billing_feature_3);
        setRowText(R.id.feat4, R.string.billing_feature_4);

        // Hide the price text
        TextView priceView = findViewById(R.id.priceText);
        if (priceView != null) priceView.setVisibility(View.GONE);

        Button btnSubscribe = findViewById(R.id.btnSubscribe);
        btnSubscribe.setOnClickListener(new BillingClickListener(this, 0));

        Button btnRestore = findViewById(R.id.btnRestore);
        btnRestore.setOnClickListener(new BillingClickListener(this, 1));

        // connect() runs before the manager is stored, so billingManager is non-null only once a
        // connection has been started.
        BillingManager manager = new BillingManager(this, new SettingsBillingListener(this));
        manager.connect();
        billingManager = manager;

        loadUser();
    }

    public final void setRowText(int rowId, int textRes) {
        View row = findViewById(rowId);
        if (row != null) {
            // The row itself must be a TextView. A missing row is skipped, but a view of another
            // type throws ClassCastException.
            TextView tv = (TextView) row;
            tv.setText(textRes);
            tv.setVisibility(View.VISIBLE);
            tv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_feature_check, 0, 0, 0);
            // The 10 dp icon gap is converted by hand; at density 3 it is 30 px.
            tv.setCompoundDrawablePadding((int) (10 * tv.getResources().getDisplayMetrics().density));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        loadUser();
    }

    public final void loadUser() {
        ApiClient.runInBackground("billing-load-user", new OnboardedTask(5, this));
    }

    public final void openUrl(String url) {
        // The given path is appended to a fixed base address. A failure such as
        // ActivityNotFoundException, when no app handles ACTION_VIEW, is caught and passed on
        // instead of crashing.
        try { startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example".concat(url)))); }
        catch (Throwable openUrlErr) {
            k6.a_2.m(openUrlErr);
        }
    }

    public final void setStatusText(String msg) {
        // Assumes the layout has statusText; without it, setText throws NullPointerException.
        TextView tv = findViewById(R.id.statusText);
        tv.setText(msg);
    }
}
