// Stand-in for androidx.compose.ui.text.style.ResolvedTextDirection (Compose): plain values, nothing is drawn.
package textlayout

typealias FocusModifier = J0.h
