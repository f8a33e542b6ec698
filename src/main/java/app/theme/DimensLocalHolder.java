/*
 * Holds the composition local for AppDimens, whose default comes from ThemeLocal.dimens.
 */
package app.theme;

import J.O0_2;

public abstract class DimensLocalHolder {
    public static final O0_2 dimensLocal =
            new O0_2(ThemeLocal.dimens);
}
