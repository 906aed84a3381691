/*
 * Pairs an observer with its last known lifecycle state and passes each event on to it. Once the
 * callback returns, state is raised to the event's target.
 */
package androidx.lifecycle;

import kotlin.jvm.internal.Intrinsics;

public final class ObserverWithState {
   public Lifecycle.State state;
   public LifecycleEventObserver lifecycleObserver;

   public final void dispatchEvent(LifecycleOwner owner, Lifecycle.Event event) {
      Lifecycle.State targetState = event.getTargetState();
      Lifecycle.State currentState = this.state;
      Intrinsics.checkNotNullParameter(currentState, "state1");
      // While lifecycleObserver.onStateChanged runs, state holds the lower of the old and target
      // states.
      this.state = targetState.compareTo(currentState) < 0 ? targetState : currentState;
      this.lifecycleObserver.onStateChanged(owner, event);
      // This runs only after onStateChanged returns normally. If the callback throws, state keeps
      // the lowered value.
      this.state = targetState;
   }
}
