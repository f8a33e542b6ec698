// Stand-in for androidx.core.graphics.ColorUtils under the name app.ui.color.ColorBlend.
package app.ui.color;

public final class ColorBlend extends color.ColorBlend {
}
