package app.language.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Click action of a language chip: hands langCode to onLangChange. Only kind 0 is used. */
public final class SelectLanguageAction extends Lambda implements Function0 {
    public final Function1 onLangChange;
    public final String langCode;

    public SelectLanguageAction(Function1 onLangChange, int kind, String langCode) {
        super(0);
        this.onLangChange = onLangChange;
        this.langCode = langCode;
    }

    @Override
    public final Object invoke() {
        this.onLangChange.invoke(this.langCode);
        return Unit.INSTANCE;
    }
}
