package androidx.lifecycle;

import java.util.concurrent.CancellationException;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

public final class r_2 implements u_2, c3.v_2 {
   public final y_2 b;
   public final F2.i_2 c;

   public r_2(y_2 lifecycle, F2.i_2 coroutineContext) {
      Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
      this.b = lifecycle;
      this.c = coroutineContext;
      // A lifecycle already DESTROYED here gives the context's job g(null) at once, without
      // waiting for an event.
      if (lifecycle.d == p_2.DESTROYED) {
         Job job = (Job) coroutineContext.m(Job.Key);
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
         Job job = (Job) this.c.m(jobKey);
         if (job != null) {
            job.cancel((CancellationException) null);
         }
      }
   }

   @Override
   public final F2.i_2 w() {
      return this.c;
   }
}
