package x1;

import android.os.IInterface;

/** Stand-in for the ads SDK's IAppEventListener binder interface under its shrunk name (client.AppEventListener extends it). */
public interface B_2 extends IInterface {
}
