package ads.mediation;

import android.os.IInterface;

import client.AdImpressionData;

/**
 * Stand-in for the ads SDK's IMediationAdapterListener binder interface (play-services-ads is not
 * served here), with the methods MediationAdapterListenerStub implements.
 */
public interface IMediationAdapterListener extends IInterface {
    void onAdLoaded();

    void onAdClicked();

    void onAdClosed();

    void onAdFailedToLoad(int errorCode);

    void onAdLeftApplication();

    void onAdOpened();

    void onAdMetadata(MediationResponseMetadata metadata, String s);

    void onAdImpression(AdImpressionData impressionData);

    void onAppEvent(String name, String data);

    void onRewardEarned(String type, int amount);
}
