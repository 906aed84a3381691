/*
 * Coroutine body for FirstFragment whose work depends on kind. Kind 0 registers OptionsMenuHandler
 * kind 0 on the host activity as a menu provider tied to the fragment's view lifecycle owner. Kind
 * 1 gets the database singleton for the fragment's context and returns every icon record. invoke
 * creates a fresh copy for the given continuation and runs it. For kind 0 it returns Unit
 * regardless of the result; for kind 1 it returns the query result.
 */
package app.iconify.ui;

import android.content.Context;

import fragments.BaseFragment;

import jobs.CoroutineScope;

import com.belrorex.iconify2.FirstFragment;
import com.belrorex.iconify2.domain.IconRecordDatabase;

public final class LoadIconsContinuation extends continuations.ContinuationImpl implements functions.Function2 {
    public final int kind;
    public final FirstFragment fragment;

    public LoadIconsContinuation(FirstFragment fragment, coroutines.Continuation continuation, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        super(2, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        CoroutineScope scope = (CoroutineScope) p1;
        coroutines.Continuation continuation = (coroutines.Continuation) p2;
        switch (kind) {
            case 0: {
                LoadIconsContinuation task = (LoadIconsContinuation) create(continuation, scope);
                base.Unit unit = base.Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            default:
                return ((LoadIconsContinuation) create(continuation, scope)).invokeSuspend(base.Unit.INSTANCE);
        }
    }

    @Override // continuations.ContinuationImpl
    public final coroutines.Continuation create(coroutines.Continuation continuation, Object obj) {
        switch (kind) {
            case 0:
                return new LoadIconsContinuation(fragment, continuation, 0);
            default:
                return new LoadIconsContinuation(fragment, continuation, 1);
        }
    }

    @Override // continuations.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        switch (kind) {
            case 0: {
                helpers.ViewBinder.throwOnFailure(result);
                BaseFragment host = fragment;
                // Passing the view lifecycle owner lets AndroidX remove the provider when the view
                // is destroyed, so a recreated view does not add the home menu a second time.
                host.requireActivity().addMenuProvider(new OptionsMenuHandler(0, host), host.getViewLifecycleOwner());
                return base.Unit.INSTANCE;
            }
            default: {
                helpers.ViewBinder.throwOnFailure(result);
                Context context = fragment.requireContext();
                return IconRecordDatabase.holder.getInstance(context).iconRecordDao().getAll();
            }
        }
    }
}
