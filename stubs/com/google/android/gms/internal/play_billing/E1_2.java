// Stand-in for Play Billing's internal future (an AbstractFuture) under its minified name: the object an
// AtomicReferenceFieldUpdater swaps fields of.
package com.google.android.gms.internal.play_billing;

public class E1_2 {
}
