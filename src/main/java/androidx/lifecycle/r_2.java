package androidx.lifecycle;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class r_2 implements u_2, CoroutineScope {
   public final y_2 b;
   public final CoroutineContext c;

   public r_2(y_2 lifecycle, CoroutineContext coroutineContext) {
      Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
      this.b = lifecycle;
      this.c = coroutineContext;
      // A lifecycle already DESTROYED here gives the context's job cancel(null) at once, without
      // waiting for an event.
      if (lifecycle.d == p_2.DESTROYED) {
         Job job = coroutineContext.get(Job.Key);
         if (job != null) {
            job.cancel((CancellationException) null);
         }
      }
   }

   @Override
   public final void l(w_2 source, o_2 event) {
      y_2 lifecycle = this.b;
      // Checked on every event, and acts at DESTROYED or below.
      if (lifecycle.d.compareTo(p_2.DESTROYED) <= 0) {
         lifecycle.f(this);
         Job.Key jobKey = Job.Key;
         Job job = this.c.get(jobKey);
         if (job != null) {
            job.cancel((CancellationException) null);
         }
      }
   }

   @Override
   public final CoroutineContext getCoroutineContext() {
      return this.c;
   }
}
