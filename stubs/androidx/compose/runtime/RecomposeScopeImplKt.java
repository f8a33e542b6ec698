// Stand-in for androidx.compose.runtime.RecomposeScopeImplKt: updateChangedFlags for restart lambdas.
package androidx.compose.runtime;

public class RecomposeScopeImplKt {
    private static final int changedLowBitMask = 0x12492492;
    private static final int changedHighBitMask = changedLowBitMask << 1;
    private static final int changedMask = ~(changedLowBitMask | changedHighBitMask);

    public static int updateChangedFlags(int flags) {
        int lowBits = flags & changedLowBitMask;
        int highBits = flags & changedHighBitMask;
        return (flags & changedMask) | (highBits >> 1) | lowBits | ((lowBits << 1) & highBits);
    }
}
