// Stand-in for a Play Billing internal future's waiter node (AbstractFuture.Waiter) under its minified name.
package com.google.android.gms.internal.play_billing;

public final class M_2 {
}
