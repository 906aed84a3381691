package androidx.lifecycle;

import android.app.Activity;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class s_2 extends i_2 {
   @Override
   public void onActivityCreated(Activity activity, Bundle bundle) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      // Reading the field makes sure O_2 is initialized.
      int ignored = O_2.c;
      M_2.b(activity);
   }
}
