// Stand-in for kotlin.NoWhenBranchMatchedException under another name.
package common;

public final class WhenBranchException extends errors.WhenBranchException {
    public WhenBranchException(int unused) {
        super(unused);
    }
}
