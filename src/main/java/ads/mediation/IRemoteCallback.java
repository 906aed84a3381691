/*
 * Marker interface adding no methods to IInterface; implemented by callback stubs and proxies.
 */
package ads.mediation;

import android.os.IInterface;

public interface IRemoteCallback extends IInterface
{
}
