// Stand-in for a Play Billing internal future's listener node (AbstractFuture.Listener) under its minified name.
package com.google.android.gms.internal.play_billing;

public final class H_2 {
}
