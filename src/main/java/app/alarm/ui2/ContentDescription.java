/*
 * Holds four read-only values that describe one piece of content: a title, a text on what it does,
 * a text on what happens without it, and a function that opens settings. Equality, hashing and the
 * string form all cover the four fields. Two instances built from equal parts therefore act as one
 * value in sets and maps.
 */
package app.alarm.ui2;

import app.alarm.async.Format;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public class ContentDescription {
    public final String title;
    public final String whatItDoes;
    public final String withoutIt;
    public final Lambda openSettings;

    /**
     * The function is stored cast to Lambda, so a Function1 that is not a Lambda subclass fails
     * here with ClassCastException.
     */
    public ContentDescription(String title, String whatItDoes, String withoutIt, Function1 openSettings) {
        this.title = title;
        this.whatItDoes = whatItDoes;
        this.withoutIt = withoutIt;
        this.openSettings = (Lambda) openSettings;
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares the four fields with equals on this instance's values, so it assumes this
        // instance's title and texts are non-null.
        if (this != obj) {
            if (obj instanceof ContentDescription) {
                ContentDescription contentDescription = (ContentDescription) obj;
                String otherTitle = contentDescription.title;
                if (this.title.equals(otherTitle) && this.whatItDoes.equals(contentDescription.whatItDoes) && this.withoutIt.equals(contentDescription.withoutIt) && this.openSettings.equals(contentDescription.openSettings)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the title hash times 31, folds in whatItDoes and then withoutIt through
        // Format.hashString with 31 each time, and finally adds the function's own hash.
        return this.openSettings.hashCode() + Format.hashString(Format.hashString(this.title.hashCode() * 31, 31, this.whatItDoes), 31, this.withoutIt);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("Content(title=");
        stringBuilder.append(this.title);
        stringBuilder.append(", whatItDoes=");
        stringBuilder.append(this.whatItDoes);
        stringBuilder.append(", withoutIt=");
        stringBuilder.append(this.withoutIt);
        stringBuilder.append(", openSettings=");
        stringBuilder.append(this.openSettings);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
