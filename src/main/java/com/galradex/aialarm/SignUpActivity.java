package com.galradex.aialarm;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.alarm.ui2.SignUpComposable;
import content.ContentHost;
import runtime.ComposableLambda;

/**
 * Email sign-up. The optional "prefill_email" extra seeds the email field.
 */
public final class SignUpActivity extends AppCompatActivity {

    public static final int screenId = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String prefillEmail = getIntent().getStringExtra("prefill_email");
        // Variant 1 wraps the form (variant 0) in the app theme.
        SignUpComposable content = new SignUpComposable(this, prefillEmail != null ? prefillEmail : "", 1);
        ContentHost.setContent(this, new ComposableLambda(-1620135401, true, content));
    }
}
