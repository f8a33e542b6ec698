package content;

import app.language.ui.LanguageCarouselKt;
import app.language.ui.LanguageEntry;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import runtime.Composer;

/**
 * Page content of the language carousel's animated content (kind 2, the only one used): the card
 * of the entry at the target index.
 */
public final class CarouselContentLambda extends Lambda implements Function4 {
    public final List langs;

    public CarouselContentLambda(int kind, List langs) {
        super(4);
        this.langs = langs;
    }

    @Override
    public final Object invoke(Object scope, Object targetIndex, Object composer, Object changed) {
        ((Number) changed).intValue();
        LanguageCarouselKt.languageCard((LanguageEntry) this.langs.get(((Number) targetIndex).intValue()), (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
