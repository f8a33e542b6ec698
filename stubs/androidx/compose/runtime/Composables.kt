// Stand-in for androidx.compose.runtime.ComposablesKt: currentComposer is the composer that runs now.
package androidx.compose.runtime

val currentComposer: Composer get() = Composer.active
