package androidx.lifecycle;

import kotlin.jvm.internal.Intrinsics;

public final class x_2 {
   public Lifecycle.State a;
   public LifecycleEventObserver b;

   public final void a(LifecycleOwner owner, Lifecycle.Event event) {
      Lifecycle.State targetState = event.getTargetState();
      Lifecycle.State currentState = this.a;
      Intrinsics.checkNotNullParameter(currentState, "state1");
      // While b.onStateChanged runs, a holds the lower of the old and target states.
      this.a = targetState.compareTo(currentState) < 0 ? targetState : currentState;
      this.b.onStateChanged(owner, event);
      this.a = targetState;
   }
}
