// Stand-in for androidx.compose.ui.platform.AndroidCompositionLocals_androidKt: LocalContext, provided by setContent.
@file:JvmName("AndroidCompositionLocals_androidKt")

package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.StaticProvidableCompositionLocal

val LocalContext: ProvidableCompositionLocal<Context> =
    StaticProvidableCompositionLocal { error("CompositionLocal LocalContext not present") }
