// Stand-in for androidx.compose.ui.text.font.FontStyle (Compose): plain values, nothing is drawn.
package D0

open class q_2(value: Int) : androidx.compose.ui.text.font.FontStyle(value)
