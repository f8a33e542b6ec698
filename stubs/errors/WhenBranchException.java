// Stand-in for kotlin.NoWhenBranchMatchedException as the app's R8 build throws it (an int from class merging).
package errors;

import kotlin.NoWhenBranchMatchedException;

public class WhenBranchException extends NoWhenBranchMatchedException {
    public WhenBranchException(int unused) {
    }
}
