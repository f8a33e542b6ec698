/*
 * Acts as a Kotlin no-argument function whose invoke() runs one of three actions chosen by kind,
 * using the untyped first and second fields and the enabled flag. d() only forwards to invoke().
 * Every branch returns Unit.INSTANCE, so callers get no result, only side effects.
 */
package app.entitlement;

import J.W_2;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import api.ApiClient;

import com.galradex.aialarm.SettingsBillingActivity;
import com.galradex.aialarm.SignInActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GateAction
    extends Lambda
    implements Function0, h6.a_2
{
    public final int kind;
    public final boolean enabled;
    public final Object first;
    public final Object second;

    /**
     * Callers must supply first and second with the types the chosen kind casts them to:
     * capabilities and Context for 0, a registry and String key for 1, a SignInActivity or W_2 for
     * any other kind.
     */
    public GateAction(int kind, Object first, Object second, boolean enabled) {
        super(0);
        this.kind = kind;
        this.enabled = enabled;
        this.first = first;
        this.second = second;
    }

    // kind=0 constructor: (capabilities, context, flag)
    public GateAction(TierCapabilities capabilities, Context context, boolean enabled) {
        super(0);
        this.kind = 0;
        this.first = capabilities;
        this.second = context;
        this.enabled = enabled;
    }

    @Override
    public Object d() {
        return invoke();
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                {
                    TierCapabilities params = (TierCapabilities) first;
                    Context ctx = (Context) second;
                    // An unsigned tier always goes to SignInActivity, whatever enabled says. For
                    // signed tiers, enabled shows a toast and runs UpsellTask kind 0 in the
                    // background under the label "trial-start"; otherwise SettingsBillingActivity
                    // opens.
                    if (params.isUnsigned()) {
                        ctx.startActivity(new Intent(ctx, SignInActivity.class));
                    } else if (enabled) {
                        Intrinsics.checkNotNullParameter(ctx, "ctx");
                        Toast.makeText(ctx, 2131887214, 0).show();
                        ApiClient.runInBackground("trial-start", new UpsellTask(ctx, 0));
                    } else {
                        ctx.startActivity(new Intent(ctx, SettingsBillingActivity.class));
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // When enabled is false nothing happens, and Unit is still returned.
                    if (enabled) {
                        S2.e_2 registry = (S2.e_2) first;
                        String key = (String) second;
                        Intrinsics.checkNotNullParameter(key, "key");
                        ((r.f_2) registry.d).f(key);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The default case uses only one of its two fields: enabled finishes the
                    // SignInActivity held in first, otherwise the W_2 in second is set to false.
                    if (enabled) {
                        ((SignInActivity) first).finish();
                    } else {
                        ((W_2) second).setValue(Boolean.FALSE);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
