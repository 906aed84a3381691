/*
 * Cancels a coroutine context's job once its lifecycle is destroyed. The check runs once in the
 * constructor and again on each event the observer receives. When an event finds the state at
 * DESTROYED or below, the observer first removes itself, so later events never reach it. A context
 * without a Job has nothing to cancel, but the observer is still removed.
 */
package androidx.lifecycle;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class LifecycleBoundScope implements LifecycleEventObserver, CoroutineScope {
   /**
    * Only getCurrentState and removeObserver are called on it here. The class never adds itself as
    * an observer, so its caller must do that.
    */
   public final LifecycleRegistry lifecycle;
   public final CoroutineContext coroutineContext;

   public LifecycleBoundScope(LifecycleRegistry lifecycle, CoroutineContext coroutineContext) {
      Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
      this.lifecycle = lifecycle;
      this.coroutineContext = coroutineContext;
      // A lifecycle already DESTROYED here gives the context's job cancel(null) at once, without
      // waiting for an event.
      if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
         Job job = coroutineContext.get(Job.Key);
         if (job != null) {
            job.cancel((CancellationException) null);
         }
      }
   }

   @Override
   public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
      LifecycleRegistry lifecycle = this.lifecycle;
      // Checked on every event, and acts at DESTROYED or below.
      if (lifecycle.getCurrentState().compareTo(Lifecycle.State.DESTROYED) <= 0) {
         lifecycle.removeObserver(this);
         Job job = this.coroutineContext.get(Job.Key);
         if (job != null) {
            job.cancel((CancellationException) null);
         }
      }
   }

   @Override
   public final CoroutineContext getCoroutineContext() {
      return this.coroutineContext;
   }
}
