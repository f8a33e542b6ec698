// Stand-in for kotlin.collections.CollectionsKt.listOf(element) under the app's name.
package app.lists;

import java.util.List;
import kotlin.collections.CollectionsKt;

public class ListFactory {
    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }
}
