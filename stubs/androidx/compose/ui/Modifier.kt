// Stand-in for androidx.compose.ui.Modifier: a plain chain of modifier elements; nothing reads it to draw. It is
// also a ui.Modifier (the Java code's name, which is a V.n_2), so real-name elements pass where those are asked.
package androidx.compose.ui

interface Modifier : ui.Modifier {
    infix fun then(other: Modifier): Modifier = if (other === Modifier) this else CombinedModifier(this, other)

    companion object : Modifier {
        override infix fun then(other: Modifier): Modifier = other
    }
}

class CombinedModifier(val outer: Modifier, val inner: Modifier) : Modifier
