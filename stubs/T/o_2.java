// Stand-in for a minified success callback that CallbackDispatcher hands a Tasks result on to: c = onSuccess.
package T;

public interface o_2 {
    /** The minified onSuccess. */
    void c(Object result);
}
