// Stand-in for kotlin.jvm.internal.TypeIntrinsics as the app calls it (arity first).
package internal;

import kotlin.jvm.internal.TypeIntrinsics;

public class FunctionCasts {
    public static Object beforeCheckcastToFunctionOfArity(int arity, Object function) {
        return TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
    }
}
