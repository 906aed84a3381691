/*
 * Coroutine body that returns every record from the captured IconRecordDao through getAll. invoke
 * builds a fresh copy bound to the supplied continuation through create, then runs it with Unit as
 * the resume value. invokeSuspend first rethrows a failed resume result and then queries. Both
 * kind values take the same path, and create keeps kind in the copy.
 */
package app.iconify.ui;

import jobs.CoroutineScope;

public final class FetchRecordsContinuation extends continuations.ContinuationImpl implements functions.Function2 {
    public final int kind;
    public final app.icons.IconRecordDao source;

    public FetchRecordsContinuation(app.icons.IconRecordDao source, coroutines.Continuation continuation, int kind) {
        this.kind = kind;
        this.source = source;
        super(2, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        CoroutineScope scope = (CoroutineScope) obj;
        coroutines.Continuation continuation = (coroutines.Continuation) obj2;
        switch (kind) {
            case 0:
                // A copy made by create is run, not this instance, so each invocation gets its own
                // object tied to its own continuation.
                return ((FetchRecordsContinuation) create(continuation, scope)).invokeSuspend(base.Unit.INSTANCE);
            default:
                return ((FetchRecordsContinuation) create(continuation, scope)).invokeSuspend(base.Unit.INSTANCE);
        }
    }

    @Override // continuations.ContinuationImpl
    public final coroutines.Continuation create(coroutines.Continuation continuation, Object obj) {
        switch (kind) {
            case 0:
                return new FetchRecordsContinuation(this.source, continuation, 0);
            default:
                return new FetchRecordsContinuation(this.source, continuation, 1);
        }
    }

    @Override // continuations.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        app.icons.IconRecordDao dao = source;
        switch (kind) {
            case 0:
                helpers.ViewBinder.throwOnFailure(result);
                return dao.getAll();
            default:
                helpers.ViewBinder.throwOnFailure(result);
                return dao.getAll();
        }
    }
}
