/*
 * Coroutine body that loads one IconRecord by recordId from the captured IconRecordDao. invoke
 * copies itself through create for the given continuation and runs the copy with Unit.
 * invokeSuspend rethrows a failed resume result, then runs a RecordQuery on the DAO's database
 * through DatabaseUtils.performBlocking. The returned value is cast to IconRecord, so a result of
 * any other type fails with ClassCastException.
 */
package app.iconify.ui;

import database.DatabaseUtils;

import jobs.CoroutineScope;

import queries.RecordQuery;

import app.icons.IconRecord;
import app.icons.IconRecordDao;

public final class LoadRecordContinuation extends continuations.ContinuationImpl implements functions.Function2 {
    public final IconRecordDao source;
    public final long recordId;

    public LoadRecordContinuation(IconRecordDao source, long recordId, coroutines.Continuation continuation) {
        this.source = source;
        this.recordId = recordId;
        super(2, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object p, Object p2) {
        CoroutineScope scope = (CoroutineScope) p;
        return ((LoadRecordContinuation) create((coroutines.Continuation) p2, scope)).invokeSuspend(base.Unit.INSTANCE);
    }

    @Override // continuations.ContinuationImpl
    public final coroutines.Continuation create(coroutines.Continuation continuation, Object obj) {
        return new LoadRecordContinuation(source, recordId, continuation);
    }

    @Override // continuations.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        helpers.ViewBinder.throwOnFailure(result);
        IconRecordDao iconRecordDao = source;
        return (IconRecord) DatabaseUtils.performBlocking(iconRecordDao.database, true, false, new RecordQuery(recordId, iconRecordDao, 2));
    }
}
