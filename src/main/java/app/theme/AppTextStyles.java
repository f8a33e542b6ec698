/*
 * Carries nine text styles supplied by the caller and compares, hashes and prints them field by
 * field. AppThemeHost obtains one from TextStyleDefaults.create and hands it both to the content
 * block and to the text-style local, and ThemeLocal's default case creates another.
 */
package app.theme;

import y0.z_2;

// The app's typography roles.
public final class AppTextStyles {

    public final z_2 display;
    public final z_2 headlineXl;
    public final z_2 headline;
    public final z_2 title;
    public final z_2 bodyL;
    public final z_2 body;
    public final z_2 label;
    public final z_2 caption;
    public final z_2 quoteIt;

    /**
     * Nine parameters of the same type are positional, so the argument order must match the field
     * order.
     */
    public AppTextStyles(
            z_2 display,
            z_2 headlineXl,
            z_2 headline,
            z_2 title,
            z_2 bodyL,
            z_2 body,
            z_2 label,
            z_2 caption,
            z_2 quoteIt
    ) {
        this.display = display;
        this.headlineXl = headlineXl;
        this.headline = headline;
        this.title = title;
        this.bodyL = bodyL;
        this.body = body;
        this.label = label;
        this.caption = caption;
        this.quoteIt = quoteIt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AppTextStyles)) return false;
        AppTextStyles other = (AppTextStyles) obj;
        // Each pair goes through i6.h.a in declaration order; null and foreign types have already
        // returned false.
        return i6.h.a(display, other.display)
                && i6.h.a(headlineXl, other.headlineXl)
                && i6.h.a(headline, other.headline)
                && i6.h.a(title, other.title)
                && i6.h.a(bodyL, other.bodyL)
                && i6.h.a(body, other.body)
                && i6.h.a(label, other.label)
                && i6.h.a(caption, other.caption)
                && i6.h.a(quoteIt, other.quoteIt);
    }

    @Override
    public final int hashCode() {
        // Dereferences every field, so hashCode needs all nine styles to be non-null, whereas
        // equals passes them to i6.h.a.
        int result = display.hashCode();
        result = 31 * result + headlineXl.hashCode();
        result = 31 * result + headline.hashCode();
        result = 31 * result + title.hashCode();
        result = 31 * result + bodyL.hashCode();
        result = 31 * result + body.hashCode();
        result = 31 * result + label.hashCode();
        result = 31 * result + caption.hashCode();
        result = 31 * result + quoteIt.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Relies on each style's own toString, concatenated in declaration order.
        return "AppTextStyles(display=" + display
                + ", headlineXl=" + headlineXl
                + ", headline=" + headline
                + ", title=" + title
                + ", bodyL=" + bodyL
                + ", body=" + body
                + ", label=" + label
                + ", caption=" + caption
                + ", quoteIt=" + quoteIt
                + ")";
    }
}
