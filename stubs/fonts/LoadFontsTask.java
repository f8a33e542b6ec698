// Stand-in for the suspend block that loads an async font list (Compose): plain values, nothing is drawn.
package fonts;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class LoadFontsTask implements Function2<Object, Object, Object> {
    private final AsyncListLoader loader;

    public LoadFontsTask(AsyncListLoader loader, Object continuation) {
        this.loader = loader;
    }

    // Loads each pending font in turn and reports the first that loads.
    @Override
    public Object invoke(Object scope, Object continuation) {
        for (Object font : loader.fontList) {
            Object typeface = loader.loader.load((FontEntry) font);
            if (typeface != null) {
                loader.current = typeface;
                loader.onCompletion.invoke(new ImmutableResult(typeface, true));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
