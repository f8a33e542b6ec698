// Stand-in for androidx.lifecycle.LiveData: delivers values on the main thread to observers whose owner is started.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LiveData<T> {
    private static final Object NOT_SET = new Object();
    private final Map<Observer<? super T>, LifecycleOwner> observers = new LinkedHashMap<>();
    private final Map<Observer<? super T>, Integer> seen = new LinkedHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Object value = NOT_SET;
    private int version;

    public LiveData() {
    }

    public LiveData(T value) {
        this.value = value;
        version = 1;
    }

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        observers.put(observer, owner);
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                removeObserver(observer);
            } else if (event == Lifecycle.Event.ON_START) {
                deliver(observer);
            }
        });
    }

    /**
     * The lifecycle observer added in observe stays registered; androidx removes it too.
     */
    public void removeObserver(Observer<? super T> observer) {
        observers.remove(observer);
        seen.remove(observer);
    }

    protected void setValue(T value) {
        this.value = value;
        version++;
        for (Observer<? super T> observer : new java.util.ArrayList<>(observers.keySet())) {
            deliver(observer);
        }
    }

    /**
     * Every post is delivered in turn; androidx delivers only the newest when several posts wait
     * for the main thread.
     */
    protected void postValue(T value) {
        main.post(() -> setValue(value));
    }

    @SuppressWarnings("unchecked")
    private void deliver(Observer<? super T> observer) {
        LifecycleOwner owner = observers.get(observer);
        if (owner != null && value != NOT_SET && seen.getOrDefault(observer, 0) < version
                && owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            seen.put(observer, version);
            observer.onChanged((T) value);
        }
    }
}
