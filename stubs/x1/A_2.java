package x1;

import android.os.IBinder;

/** Stand-in for the ads SDK's IAppEventListener proxy under its shrunk name, on the ads files' proxy base. */
public final class A_2 extends ads.mediation.BinderProxy implements B_2 {
    public A_2(IBinder binder, String descriptor, int mode) {
        super(binder, descriptor, mode);
    }
}
