/*
 * Function object whose c passes its String argument to i6.h.e and otherwise ignores it, then
 * starts an activity from the stored HostActivity. Action 0 opens SettingsBillingActivity and any
 * other action opens SignInActivity; c returns T5.m_2.a.
 */
package app.entitlement;

import app.host.HostActivity;

import android.content.Context;
import android.content.Intent;

import com.galradex.aialarm.SettingsBillingActivity;
import com.galradex.aialarm.SignInActivity;

public final class NavigateAction extends i6.i_2 implements h6.c_2 {

    public final HostActivity activity;

    public final int action;

    public NavigateAction(HostActivity activity, int i) {
        super(1);
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final Object c(Object obj) {
        Context context;
        Class cls;
        switch (this.action) {
            case 0:
                // The cast throws ClassCastException if anything other than a String or null is
                // passed in.
                i6.h.e((String) obj, "<anonymous parameter 0>");
                context = this.activity;
                cls = SettingsBillingActivity.class;
                break;
            default:
                i6.h.e((String) obj, "<anonymous parameter 0>");
                context = this.activity;
                cls = SignInActivity.class;
                break;
        }
        context.startActivity(new Intent(context, cls));
        return T5.m_2.a;
    }
}
