package androidx.lifecycle;

import kotlin.jvm.internal.Intrinsics;

public final class x_2 {
   public p_2 a;
   public u_2 b;

   public final void a(w_2 owner, o_2 event) {
      p_2 targetState = event.a();
      p_2 currentState = this.a;
      Intrinsics.checkNotNullParameter(currentState, "state1");
      // While b.l runs, a holds the lower of the old and target states.
      this.a = targetState.compareTo(currentState) < 0 ? targetState : currentState;
      this.b.l(owner, event);
      this.a = targetState;
   }
}
