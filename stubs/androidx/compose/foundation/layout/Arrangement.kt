// Stand-in for androidx.compose.foundation.layout.Arrangement: the arrangements as plain values.
package androidx.compose.foundation.layout

object Arrangement {
    /**
     * Unlike the library's, these interfaces declare no arrange method or spacing.
     */
    interface Horizontal
    interface Vertical
    interface HorizontalOrVertical : Horizontal, Vertical

    private class Named(val name: String) : HorizontalOrVertical {
        override fun toString() = "Arrangement#$name"
    }

    val Start: Horizontal = Named("Start")
    val End: Horizontal = Named("End")
    val Top: Vertical = Named("Top")
    val Center: HorizontalOrVertical = Named("Center")
    val SpaceBetween: HorizontalOrVertical = Named("SpaceBetween")
}
