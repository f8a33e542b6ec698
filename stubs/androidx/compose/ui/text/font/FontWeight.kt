// Stand-in for androidx.compose.ui.text.font.FontWeight.
package androidx.compose.ui.text.font

open class FontWeight(val weight: Int)
