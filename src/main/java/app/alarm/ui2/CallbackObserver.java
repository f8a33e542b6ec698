/*
 * Observer adapter that forwards each changed value to a CallbackLambda.
 */
package app.alarm.ui2;

import androidx.lifecycle.Observer;

import app.alarm.async.CallbackLambda;

public final class CallbackObserver implements Observer {
    public final CallbackLambda callback;

    public CallbackObserver(CallbackLambda callbackLambda) {
        this.callback = callbackLambda;
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }

    /**
     * Two observers are equal when they wrap equal callbacks, and hashCode follows the callback,
     * so separate wrappers of one callback match in hashed collections.
     */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Observer) || !(obj instanceof CallbackObserver)) {
            return false;
        }
        return this.callback.equals(((CallbackObserver) obj).callback);
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
