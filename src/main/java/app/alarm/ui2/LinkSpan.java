/*
 * Clickable text span that opens its URL from the settings activity. It first launches the intent
 * and options built by ActivityOptionsBuilder, with the URL set as data. If that throws, it
 * retries with a plain view intent.
 */
package app.alarm.ui2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.session.p_2;
import android.text.style.ClickableSpan;
import android.view.View;

import com.galradex.aialarm.NativeSettingsActivity;

import core.Result;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import reporting.ErrorReporter;
import runtime.ActivityOptionsBuilder;

public final class LinkSpan extends ClickableSpan {
    public final NativeSettingsActivity activity;
    public final String url;

    public LinkSpan(NativeSettingsActivity nativeSettingsActivity, String str) {
        this.activity = nativeSettingsActivity;
        this.url = str;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        String str = this.url;
        NativeSettingsActivity nativeSettingsActivity = this.activity;
        Object result;
        try {
            // The builder's result carries the Intent in q and the launch options Bundle in r.
            p_2 options = new ActivityOptionsBuilder(5, false).build();
            Uri parse = Uri.parse(str);
            Intent intent = (Intent) options.q;
            intent.setData(parse);
            nativeSettingsActivity.startActivity(intent, (Bundle) options.r);
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = ErrorReporter.report(th);
        }
        // Falls back to a plain VIEW intent if the first launch failed
        if (Result.exceptionOrNull(result) != null) {
            nativeSettingsActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
        }
    }
}
