// Stand-in for a Play Billing internal future (an AbstractFuture) under its minified name: the object whose
// listeners an atomic helper swaps.
package com.google.android.gms.internal.play_billing;

public class Z_2 {
}
