/*
 * On each activity creation it calls ReportFragment.injectIfNeededIn for that activity, and leaves
 * every other lifecycle callback empty.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class DispatcherActivityCallback extends EmptyActivityLifecycleCallbacks {
   @Override
   public void onActivityCreated(Activity activity, Bundle bundle) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      ReportFragment.injectIfNeededIn(activity);
   }
}
