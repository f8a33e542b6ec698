/*
 * Checks trimmed input for an at sign: the result is null when one is present and a single-space
 * string otherwise. instance is the shared one-argument copy.
 */
package account.ui;

import kotlin.jvm.internal.Lambda;
import runtime.Intrinsics;
import kotlin.jvm.functions.Function1;
import text.StringUtils;

public final class EmailInputFilter extends Lambda implements Function1 {
    public static final EmailInputFilter instance = new EmailInputFilter(1);

    public EmailInputFilter(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object o) {
        String typed = (String) o;
        Intrinsics.checkNotNullParameter(typed, "typed");
        if (StringUtils.contains(StringUtils.trim(typed).toString(), "@", false)) {
            // For example, "  a@b " trims to "a@b" and yields null, while "ab" yields " ".
            return null;
        }
        return " ";
    }
}
