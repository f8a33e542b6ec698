/*
 * Fixes one set of 20 layout measurements: spacing between elements, padding inside containers and
 * component sizes. The no-argument constructor always assigns the same values, so every instance
 * matches every other. AppThemeHost creates one on each build of its theme body, and
 * ThemeLocal.dimens creates one as the default. equals, hashCode and toString all walk the fields
 * in declaration order.
 */
package app.theme;

// The app's spacing, padding and size tokens, in dp.
public final class AppDimens {

    /**
     * Spacing steps are 16 and 24 for sections, 6, 10 and 14 for rows, and 4 and 8 inline.
     */
    public final float spaceSection;
    public final float spaceSectionLg;
    public final float spaceRow;
    public final float spaceRowTight;
    public final float spaceRowLg;
    public final float spaceInline;
    public final float spaceInlineTight;

    public final float padScreenH;
    public final float padScreenV;
    public final float padCardH;
    public final float padCardV;
    public final float padSheetH;
    public final float padSheetV;

    /**
     * Component sizes run from the 30 wordmark icon up to the 84 welcome orb.
     */
    public final float sizeBtnPrimaryH;
    public final float sizeBtnSecondaryH;
    public final float sizeBtnIcon;
    public final float sizeRowSetting;
    public final float sizeAppbarH;
    public final float sizeOrbWelcome;
    public final float sizeWordmarkIcon;

    /**
     * Takes no arguments, so values change only by editing these assignments, and every instance
     * then changes together.
     */
    public AppDimens() {
        this.spaceSection = 16;
        this.spaceSectionLg = 24;
        this.spaceRow = 10;
        this.spaceRowTight = 6;
        this.spaceRowLg = 14;
        this.spaceInline = 8;
        this.spaceInlineTight = 4;

        this.padScreenH = 22;
        this.padScreenV = 16;
        this.padCardH = 16;
        // padCardV is 15, one less than padCardH, while both sheet paddings are 20.
        this.padCardV = 15;
        this.padSheetH = 20;
        this.padSheetV = 20;

        // The primary button height of 56 is 8 more than the secondary height of 48.
        this.sizeBtnPrimaryH = 56;
        this.sizeBtnSecondaryH = 48;
        this.sizeBtnIcon = 36;
        // sizeRowSetting and sizeAppbarH share the value 52 but are separate fields, so either can
        // change without the other.
        this.sizeRowSetting = 52;
        this.sizeAppbarH = 52;
        this.sizeOrbWelcome = 84;
        this.sizeWordmarkIcon = 30;
    }

    @Override
    public final boolean equals(Object obj) {
        // null and non-AppDimens arguments fail the instanceof test; each of the 20 pairs then
        // goes through K0.e_2.a, and the first mismatch ends the chain.
        if (this == obj) return true;
        if (!(obj instanceof AppDimens)) return false;
        AppDimens other = (AppDimens) obj;
        return K0.e_2.a(spaceSection, other.spaceSection)
                && K0.e_2.a(spaceSectionLg, other.spaceSectionLg)
                && K0.e_2.a(spaceRow, other.spaceRow)
                && K0.e_2.a(spaceRowTight, other.spaceRowTight)
                && K0.e_2.a(spaceRowLg, other.spaceRowLg)
                && K0.e_2.a(spaceInline, other.spaceInline)
                && K0.e_2.a(spaceInlineTight, other.spaceInlineTight)
                && K0.e_2.a(padScreenH, other.padScreenH)
                && K0.e_2.a(padScreenV, other.padScreenV)
                && K0.e_2.a(padCardH, other.padCardH)
                && K0.e_2.a(padCardV, other.padCardV)
                && K0.e_2.a(padSheetH, other.padSheetH)
                && K0.e_2.a(padSheetV, other.padSheetV)
                && K0.e_2.a(sizeBtnPrimaryH, other.sizeBtnPrimaryH)
                && K0.e_2.a(sizeBtnSecondaryH, other.sizeBtnSecondaryH)
                && K0.e_2.a(sizeBtnIcon, other.sizeBtnIcon)
                && K0.e_2.a(sizeRowSetting, other.sizeRowSetting)
                && K0.e_2.a(sizeAppbarH, other.sizeAppbarH)
                && K0.e_2.a(sizeOrbWelcome, other.sizeOrbWelcome)
                && K0.e_2.a(sizeWordmarkIcon, other.sizeWordmarkIcon);
    }

    // Float.hashCode hashes the exact bits of each value.
    @Override
    public final int hashCode() {
        // Chains the fields in the order equals compares them, multiplying by 31 between steps;
        // because every instance holds the same constants, all instances hash to one value.
        int result = Float.hashCode(spaceSection);
        result = 31 * result + Float.hashCode(spaceSectionLg);
        result = 31 * result + Float.hashCode(spaceRow);
        result = 31 * result + Float.hashCode(spaceRowTight);
        result = 31 * result + Float.hashCode(spaceRowLg);
        result = 31 * result + Float.hashCode(spaceInline);
        result = 31 * result + Float.hashCode(spaceInlineTight);
        result = 31 * result + Float.hashCode(padScreenH);
        result = 31 * result + Float.hashCode(padScreenV);
        result = 31 * result + Float.hashCode(padCardH);
        result = 31 * result + Float.hashCode(padCardV);
        result = 31 * result + Float.hashCode(padSheetH);
        result = 31 * result + Float.hashCode(padSheetV);
        result = 31 * result + Float.hashCode(sizeBtnPrimaryH);
        result = 31 * result + Float.hashCode(sizeBtnSecondaryH);
        result = 31 * result + Float.hashCode(sizeBtnIcon);
        result = 31 * result + Float.hashCode(sizeRowSetting);
        result = 31 * result + Float.hashCode(sizeAppbarH);
        result = 31 * result + Float.hashCode(sizeOrbWelcome);
        result = 31 * result + Float.hashCode(sizeWordmarkIcon);
        return result;
    }

    @Override
    public final String toString() {
        // Lists all 20 fields in declaration order, each value passed through K0.e_2.b.
        return "AppDimens(spaceSection=" + K0.e_2.b(spaceSection)
                + ", spaceSectionLg=" + K0.e_2.b(spaceSectionLg)
                + ", spaceRow=" + K0.e_2.b(spaceRow)
                + ", spaceRowTight=" + K0.e_2.b(spaceRowTight)
                + ", spaceRowLg=" + K0.e_2.b(spaceRowLg)
                + ", spaceInline=" + K0.e_2.b(spaceInline)
                + ", spaceInlineTight=" + K0.e_2.b(spaceInlineTight)
                + ", padScreenH=" + K0.e_2.b(padScreenH)
                + ", padScreenV=" + K0.e_2.b(padScreenV)
                + ", padCardH=" + K0.e_2.b(padCardH)
                + ", padCardV=" + K0.e_2.b(padCardV)
                + ", padSheetH=" + K0.e_2.b(padSheetH)
                + ", padSheetV=" + K0.e_2.b(padSheetV)
                + ", sizeBtnPrimaryH=" + K0.e_2.b(sizeBtnPrimaryH)
                + ", sizeBtnSecondaryH=" + K0.e_2.b(sizeBtnSecondaryH)
                + ", sizeBtnIcon=" + K0.e_2.b(sizeBtnIcon)
                + ", sizeRowSetting=" + K0.e_2.b(sizeRowSetting)
                + ", sizeAppbarH=" + K0.e_2.b(sizeAppbarH)
                + ", sizeOrbWelcome=" + K0.e_2.b(sizeOrbWelcome)
                + ", sizeWordmarkIcon=" + K0.e_2.b(sizeWordmarkIcon)
                + ")";
    }
}
