/*
 * Coroutine body that calls AlarmEditorActivity.applyLibraryAudio on the activity it was built
 * with. invoke makes a fresh copy bound to the given continuation and runs invokeSuspend on it
 * straight away. Nothing in the body suspends, so the work finishes inside that call, and invoke
 * always returns Unit.
 */
package app.alarm.ui2;

import com.galradex.aialarm.AlarmEditorActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AlarmEditorSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AlarmEditorActivity activity;

    /**
     * Arity 2 matches the Function2 shape of scope plus continuation that the coroutine machinery
     * calls with.
     */
    public AlarmEditorSaveCoroutine(AlarmEditorActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AlarmEditorSaveCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // Each invocation runs on a new instance, so one stored lambda can be started many times
        // without sharing state.
        AlarmEditorSaveCoroutine alarmEditorSaveCoroutine = (AlarmEditorSaveCoroutine) create(coroutineScope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        alarmEditorSaveCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the value it resumes with holds a failure, this rethrows it before any work is done.
        ResultKt.throwOnFailure(obj);
        AlarmEditorActivity.applyLibraryAudio(this.activity);
        return Unit.INSTANCE;
    }
}
