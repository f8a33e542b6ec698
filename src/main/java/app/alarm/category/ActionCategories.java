package app.alarm.category;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

/**
 * Persona-category look-ups and the text and tint styling the screens share. The other
 * ActionCategories names extend this class.
 */
public class ActionCategories {

    public static ActionCategory fromSlug(String slug) {
        return ActionCategory.fromKey(slug);
    }

    public static ActionCategory fromName(String slug) {
        return ActionCategory.fromKey(slug);
    }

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
    public static void setBounds(TextView textView, int opticalSize, int softness, int weight, int spacing) {
        textView.setFontVariationSettings("'opsz' " + opticalSize + ", 'SOFT' " + softness + ", 'wght' " + weight);
        textView.setLetterSpacing(spacing / 1000f);
    }

    public static void applyFontWeight(TextView textView, int weight) {
        setFontWeight(textView, weight);
    }

    public static void applyWeight(TextView textView, int weight) {
        setFontWeight(textView, weight);
    }

    /** step is a weight in hundreds: 5 is medium (500). */
    public static void applyTypeface(TextView textView, int step) {
        setFontWeight(textView, step * 100);
    }

    public static void applyLines(TextView textView, int maxLines) {
        textView.setMaxLines(maxLines);
    }

    public static void applyLayout(TextView textView, int opticalSize, int softness, int weight, int spacing) {
        setBounds(textView, opticalSize, softness, weight, spacing);
    }

    public static void applyTextStyle(TextView textView, int opticalSize, int softness, int weight, int spacing) {
        setBounds(textView, opticalSize, softness, weight, spacing);
    }

    public static void applyAutoSize(TextView textView, int opticalSize, int softness, int weight, int spacing) {
        setBounds(textView, opticalSize, softness, weight, spacing);
    }
}
