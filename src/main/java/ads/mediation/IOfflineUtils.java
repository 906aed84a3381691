/*
 * Marker interface with no methods beyond IInterface, used to type offline-utils binders.
 */
package ads.mediation;

import android.os.IInterface;

public interface IOfflineUtils extends IInterface {
}
