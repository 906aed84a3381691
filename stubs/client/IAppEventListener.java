package client;

import android.os.IInterface;

/** Stand-in for the ads SDK's IAppEventListener binder interface as ListenerParcelable names it (client.AppEventListener extends it). */
public interface IAppEventListener extends IInterface {
}
