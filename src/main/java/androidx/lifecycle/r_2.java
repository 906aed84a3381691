package androidx.lifecycle;

public final class r_2 implements u_2, c3.v_2 {
   public final y_2 b;
   public final F2.i_2 c;

   public r_2(y_2 lifecycle, F2.i_2 coroutineContext) {
      R2.h.e(coroutineContext, "coroutineContext");
      this.b = lifecycle;
      this.c = coroutineContext;
      // A lifecycle already DESTROYED here gives the context's job g(null) at once, without
      // waiting for an event.
      if (lifecycle.d == p_2.DESTROYED) {
         c3.Z_2 job = (c3.Z_2) coroutineContext.m(c3.s_2.c);
         if (job != null) {
            job.g(null);
         }
      }
   }

   @Override
   public final void l(w_2 source, o_2 event) {
      y_2 lifecycle = this.b;
      // Checked on every event, and acts at DESTROYED or below.
      if (lifecycle.d.compareTo(p_2.DESTROYED) <= 0) {
         lifecycle.f(this);
         c3.s_2 jobKey = c3.s_2.c;
         c3.Z_2 job = (c3.Z_2) this.c.m(jobKey);
         if (job != null) {
            job.g(null);
         }
      }
   }

   @Override
   public final F2.i_2 w() {
      return this.c;
   }
}
