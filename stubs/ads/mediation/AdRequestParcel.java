package ads.mediation;

import android.os.IInterface;

/**
 * Stand-in for the ads SDK binder interface that OfflineUtilsServiceProxy sends as a strong
 * interface; only its type is used.
 */
public interface AdRequestParcel extends IInterface {
}
