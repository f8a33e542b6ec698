// Stand-in for kotlin.coroutines.intrinsics.IntrinsicsKt under the app's name.
package intrinsics;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class CoroutineIntrinsics {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
