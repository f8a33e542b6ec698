@file:JvmName("AppLocals")

package app.theme

import androidx.compose.runtime.CompositionLocal

/** Typed views of the theme's composition locals for the Kotlin screens. */
@Suppress("UNCHECKED_CAST")
val LocalAppColors: CompositionLocal<AppColors>
    get() = AppThemeHost.colorsLocal as CompositionLocal<AppColors>

@Suppress("UNCHECKED_CAST")
val LocalAppTypography: CompositionLocal<AppTextStyles>
    get() = TextStyleDefaults.textStylesLocal as CompositionLocal<AppTextStyles>
