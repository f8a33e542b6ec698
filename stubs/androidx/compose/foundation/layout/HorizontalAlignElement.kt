// Stand-in for androidx.compose.foundation.layout.HorizontalAlignElement (ColumnScope.align) as a plain element.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

class HorizontalAlignElement : Modifier
