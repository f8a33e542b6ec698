/*
 * Holds the composition local for AppShapes, whose default comes from ThemeLocal.shapes.
 */
package app.theme;

import J.O0_2;

public abstract class ShapesLocalHolder {
    public static final O0_2 shapesLocal =
            new O0_2(ThemeLocal.shapes);
}
