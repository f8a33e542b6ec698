/*
 * A no-argument callback that hands the fixed code "en" to the stored language-change function;
 * the kind argument is not kept.
 */
package node;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 1: the English chip of the language switcher picks "en".
 */
public final class InvokeAction extends Lambda implements Function0 {
    /**
     * Must be non-null, because invoke calls it without a check.
     */
    public final Function1 onLangChange;

    public InvokeAction(Function1 onLangChange, int kind) {
        super(0);
        this.onLangChange = onLangChange;
    }

    @Override
    public final Object invoke() {
        this.onLangChange.invoke("en");
        return Unit.INSTANCE;
    }
}
