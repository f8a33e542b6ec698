/*
 * Holds nineteen display strings for the login screen: heading and sub text, four title/subtitle
 * pairs split by two section titles, three button labels and the pieces of the terms line. equals,
 * hashCode and toString treat every field as part of the value. hashCode and toString also fold in
 * a constant terms suffix that has no field of its own.
 */
package account.ui;

import app.alarm.async.Format;

import common.BitHasher;

public final class LoginCopy {
    public final String heading;
    public final String sub;
    public final String signinSectionTitle;
    public final String b1Title;
    public final String b1Sub;
    public final String b2Title;
    public final String b2Sub;
    public final String b3Title;
    public final String b3Sub;
    public final String trialSectionTitle;
    public final String b4Title;
    public final String b4Sub;
    public final String google;
    public final String email;
    public final String skip;
    public final String termsPrefix;
    public final String termsLink;
    public final String termsAnd;
    public final String privacyLink;

    /**
     * All parameters are Strings taken by position, so swapping two of them at a call site still
     * compiles and silently mislabels the screen; keep the argument order matching the field list.
     */
    public LoginCopy(String heading, String sub, String signinSectionTitle, String b1Title, String b1Sub, String b2Title, String b2Sub, String b3Title, String b3Sub, String trialSectionTitle, String b4Title, String b4Sub, String google, String email, String skip, String termsPrefix, String termsLink, String termsAnd, String privacyLink) {
        this.heading = heading;
        this.sub = sub;
        this.signinSectionTitle = signinSectionTitle;
        this.b1Title = b1Title;
        this.b1Sub = b1Sub;
        this.b2Title = b2Title;
        this.b2Sub = b2Sub;
        this.b3Title = b3Title;
        this.b3Sub = b3Sub;
        this.trialSectionTitle = trialSectionTitle;
        this.b4Title = b4Title;
        this.b4Sub = b4Sub;
        this.google = google;
        this.email = email;
        this.skip = skip;
        this.termsPrefix = termsPrefix;
        this.termsLink = termsLink;
        this.termsAnd = termsAnd;
        this.privacyLink = privacyLink;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof LoginCopy) {
            LoginCopy loginCopy = (LoginCopy) obj;
            // Fields are compared with String.equals called on this object's values. A null field
            // here throws NullPointerException, while a null field only on the other object just
            // gives false.
            if (this.heading.equals(loginCopy.heading) && this.sub.equals(loginCopy.sub) && this.signinSectionTitle.equals(loginCopy.signinSectionTitle) && this.b1Title.equals(loginCopy.b1Title) && this.b1Sub.equals(loginCopy.b1Sub) && this.b2Title.equals(loginCopy.b2Title) && this.b2Sub.equals(loginCopy.b2Sub) && this.b3Title.equals(loginCopy.b3Title) && this.b3Sub.equals(loginCopy.b3Sub) && this.trialSectionTitle.equals(loginCopy.trialSectionTitle) && this.b4Title.equals(loginCopy.b4Title) && this.b4Sub.equals(loginCopy.b4Sub) && this.google.equals(loginCopy.google) && this.email.equals(loginCopy.email) && this.skip.equals(loginCopy.skip) && this.termsPrefix.equals(loginCopy.termsPrefix) && this.termsLink.equals(loginCopy.termsLink) && this.termsAnd.equals(loginCopy.termsAnd) && this.privacyLink.equals(loginCopy.privacyLink)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from heading's hash times 31 and folds in each following field, in declaration
        // order up to termsAnd, through Format.hashString with multiplier 31; privacyLink is added
        // last. Reordering the nesting changes every hash. heading and privacyLink are
        // dereferenced directly, so null in either throws.
        int hashCombine = Format.hashString(Format.hashString(Format.hashString(Format.hashString(Format.hashString(Format.hashString(Format.hashString(Format.hashString(Format.hashString(Format.hashString(Format.hashString(Format.hashString(Format.hashString(Format.hashString(Format.hashString(Format.hashString(Format.hashString(this.heading.hashCode() * 31, 31, this.sub), 31, this.signinSectionTitle), 31, this.b1Title), 31, this.b1Sub), 31, this.b2Title), 31, this.b2Sub), 31, this.b3Title), 31, this.b3Sub), 31, this.trialSectionTitle), 31, this.b4Title), 31, this.b4Sub), 31, this.google), 31, this.email), 31, this.skip), 31, this.termsPrefix), 31, this.termsLink), 31, this.termsAnd);
        // termsSuffix is always "." and contributes its hash (46)
        return (this.privacyLink.hashCode() + hashCombine) * 31 + 46;
    }

    @Override
    public final String toString() {
        // Builds the description one field at a time in declaration order. The builder,
        // privacyLink and the closing text with the constant termsSuffix are then handed to
        // BitHasher.finish, which returns the final string.
        StringBuilder sb = new StringBuilder("LoginCopy(heading=");
        sb.append(this.heading);
        sb.append(", sub=");
        sb.append(this.sub);
        sb.append(", signinSectionTitle=");
        sb.append(this.signinSectionTitle);
        sb.append(", b1Title=");
        sb.append(this.b1Title);
        sb.append(", b1Sub=");
        sb.append(this.b1Sub);
        sb.append(", b2Title=");
        sb.append(this.b2Title);
        sb.append(", b2Sub=");
        sb.append(this.b2Sub);
        sb.append(", b3Title=");
        sb.append(this.b3Title);
        sb.append(", b3Sub=");
        sb.append(this.b3Sub);
        sb.append(", trialSectionTitle=");
        sb.append(this.trialSectionTitle);
        sb.append(", b4Title=");
        sb.append(this.b4Title);
        sb.append(", b4Sub=");
        sb.append(this.b4Sub);
        sb.append(", google=");
        sb.append(this.google);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", skip=");
        sb.append(this.skip);
        sb.append(", termsPrefix=");
        sb.append(this.termsPrefix);
        sb.append(", termsLink=");
        sb.append(this.termsLink);
        sb.append(", termsAnd=");
        sb.append(this.termsAnd);
        sb.append(", privacyLink=");
        return BitHasher.finish(sb, this.privacyLink, ", termsSuffix=.)");
    }
}
