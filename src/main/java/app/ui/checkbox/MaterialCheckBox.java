/*
 * A check box that can take its button tint from the theme. The tint list is built once per
 * instance from three resolved theme colours and then reused. Enabling the flag applies that tint,
 * disabling it clears the tint, and attaching to a window applies it again if the flag is set but
 * no tint is present.
 */
package app.ui.checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import theme.ThemeColors;

import widget.BaseCheckBox;

public final class MaterialCheckBox extends BaseCheckBox {
    /**
     * Four rows cover every combination of two states. In each row a positive id means that state
     * must be present and a negative id means it must be absent, and ColorStateList uses the first
     * row that matches.
     */
    public static final int[][] checkedStates = new int[][] {
            new int[] {16842910, 16842912},
            new int[] {16842910, -16842912},
            new int[] {-16842910, 16842912},
            new int[] {-16842910, -16842912}
    };
    public ColorStateList materialTintList;
    public boolean useMaterialThemeColors;

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restores the theme tint when the flag is on but the button has no tint list, for example
        // because none was set before the view was attached.
        if (this.useMaterialThemeColors) {
            if (getButtonTintList() == null) {
                setUseMaterialThemeColors(true);
            }
        }
    }

    public void setUseMaterialThemeColors(boolean z) {
        this.useMaterialThemeColors = z;
        if (z) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            setButtonTintList(null);
        }
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // The list is built only on the first call, so later theme changes do not alter it.
        if (this.materialTintList == null) {
            int[] iArr = new int[4];
            int resolveThemeColor2 = ThemeColors.resolveThemeColor(this, 2130903300);
            int resolveThemeColor = ThemeColors.resolveThemeColor(this, 2130903320);
            int resolveThemeColor3 = ThemeColors.resolveThemeColor(this, 2130903343);
            // Row 0 combines the first resolved colour with the third at factor 1.0. Row 1 uses
            // the second colour at 0.54, and rows 2 and 3 both use it at 0.38.
            iArr[0] = ThemeColors.blendColor(1.0f, resolveThemeColor3, resolveThemeColor2);
            iArr[1] = ThemeColors.blendColor(0.54f, resolveThemeColor3, resolveThemeColor);
            iArr[2] = ThemeColors.blendColor(0.38f, resolveThemeColor3, resolveThemeColor);
            iArr[3] = ThemeColors.blendColor(0.38f, resolveThemeColor3, resolveThemeColor);
            this.materialTintList = new ColorStateList(checkedStates, iArr);
        }
        return this.materialTintList;
    }

    public MaterialCheckBox(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
