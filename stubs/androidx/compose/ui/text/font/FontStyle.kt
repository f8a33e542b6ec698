// Stand-in for androidx.compose.ui.text.font.FontStyle: 0 normal, 1 italic.
package androidx.compose.ui.text.font

open class FontStyle(val value: Int)
