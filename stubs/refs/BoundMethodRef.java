// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl as R8 left it: a bound reference to a one-String method.
package refs;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import labels.LabelFormatter;

/**
 * Unlike compiled Kotlin references, invoke finds a public one-String target reflectively;
 * failures become IllegalStateException.
 */
public final class BoundMethodRef extends FunctionReferenceImpl implements Function1, LabelFormatter {
    private final Class ownerClass;

    public BoundMethodRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int index) {
        super(arity, receiver, owner, name, signature, flags);
        this.ownerClass = owner;
    }

    @Override
    public Object invoke(Object value) {
        try {
            return ownerClass.getMethod(getName(), String.class).invoke(getBoundReceiver(), value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Object format(String value) {
        return invoke(value);
    }
}
