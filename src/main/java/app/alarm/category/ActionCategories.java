package app.alarm.category;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

/**
 * Persona-category look-ups and the text and tint styling the screens share.
 */
public class ActionCategories {
    /** The color resource of a persona's category. */
    public static int tintFor(String personaSlug) {
        return ActionCategory.fromKey(personaSlug).colorRes;
    }

    /** Tints the view's background with a color resource; a soft tint keeps 20% alpha. */
    public static void applyTint(View view, int colorRes, boolean strong) {
        int color = view.getContext().getColor(colorRes);
        view.setBackgroundTintList(ColorStateList.valueOf(strong ? color : (color & 0x00FFFFFF) | 0x33000000));
    }

    public static void setFontWeight(TextView textView, int weight) {
        if (Build.VERSION.SDK_INT >= 28) {
            Typeface typeface = textView.getTypeface();
            textView.setTypeface(Typeface.create(typeface, weight, typeface != null && typeface.isItalic()));
        }
    }

    /**
     * Sets the variable-font axes optical size, softness and weight, and the letter spacing in
     * thousandths of an em. Fonts without these axes keep their look apart from the spacing.
     */
    public static void applyTextStyle(TextView textView, int opticalSize, int softness, int weight, int spacing) {
        textView.setFontVariationSettings("'opsz' " + opticalSize + ", 'SOFT' " + softness + ", 'wght' " + weight);
        textView.setLetterSpacing(spacing / 1000f);
    }

    /** step is a weight in hundreds: 5 is medium (500). */
    public static void applyTypeface(TextView textView, int step) {
        setFontWeight(textView, step * 100);
    }
}
