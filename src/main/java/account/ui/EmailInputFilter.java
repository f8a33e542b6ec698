package account.ui;

import runtime.MutableRef;
import runtime.Intrinsics;
import functions.Callback1;
import text.StringUtils;

public final class EmailInputFilter extends MutableRef implements Callback1 {
    public static final EmailInputFilter instance = new EmailInputFilter(1);

    public EmailInputFilter(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object o) {
        String typed = (String) o;
        Intrinsics.checkNotNullParameter(typed, "typed");
        // Returns null once the trimmed input contains "@", and a single space otherwise. A
        // non-String argument throws ClassCastException.
        if (StringUtils.contains(StringUtils.trim(typed).toString(), "@", false)) {
            return null;
        }
        return " ";
    }
}
