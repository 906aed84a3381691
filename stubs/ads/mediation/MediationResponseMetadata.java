package ads.mediation;

import android.os.IInterface;

/** Stand-in for the ads SDK's IMediationResponseMetadata binder interface; only its type is used. */
public interface MediationResponseMetadata extends IInterface {
}
