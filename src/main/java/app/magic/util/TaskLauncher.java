/*
 * Bridges a completer-based future to a serial executor. When a Completer is attached, it packs
 * the operation, trace label, block and LiveData into a kind-0 UiTask and queues it, so the block
 * runs later and settles both the LiveData and the future.
 */
package app.magic.util;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import executor.SerialWorkExecutor;
import kotlin.jvm.functions.Function0;
import futures.Completer;
import futures.Resolver;

public final class TaskLauncher implements Resolver {
    public final SerialWorkExecutor executor;
    public final WorkOperation operation;
    public final String label;
    public final Function0 block;
    public final MutableLiveData liveData;

    public TaskLauncher(SerialWorkExecutor executor, WorkOperation operation, String label, Function0 block,
            MutableLiveData liveData) {
        this.executor = executor;
        this.operation = operation;
        this.label = label;
        this.block = block;
        this.liveData = liveData;
    }

    @Override
    public final Object attachCompleter(Completer completer) {
        UiTask task = new UiTask(this.operation, this.label, this.block, this.liveData, completer, 0);
        this.executor.execute(task);
        // Returns at once; the outcome arrives later through the Completer once the queued task
        // has run.
        return Unit.INSTANCE;
    }
}
