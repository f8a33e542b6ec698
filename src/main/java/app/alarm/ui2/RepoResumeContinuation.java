/*
 * Continuation state for Repository.fetch. On resume it saves the result and re-enters fetch with
 * a null first argument and itself, so fetch can continue from label.
 */
package app.alarm.ui2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import data.Repository;

public final class RepoResumeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final Repository repository;

    public RepoResumeContinuation(Repository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Saved so that the re-entered fetch can read the resumed value.
        this.result = obj;
        // Sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetch(null, this);
    }
}
