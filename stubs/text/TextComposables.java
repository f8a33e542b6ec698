// Stand-in for androidx.compose.material3.TextKt (Compose): plain values, nothing is drawn.
package text;

public class TextComposables extends material.TextComposables {
}
