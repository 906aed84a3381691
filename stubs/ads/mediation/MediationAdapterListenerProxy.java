package ads.mediation;

import android.os.IBinder;
import android.os.Parcel;

import client.AdImpressionData;

/**
 * Stand-in for the ads SDK's IMediationAdapterListener proxy (play-services-ads is not served
 * here). Each call goes out with the code that MediationAdapterListenerStub dispatches to the same
 * method: 1 closed, 2 opened, 3 failed (with the error code), 5 clicked, 6 loaded, and 9 for an
 * app event, the one code that carries two strings. The stub shows no code for the other four
 * methods, so they throw rather than send a guessed one.
 */
public final class MediationAdapterListenerProxy extends BinderProxy implements IMediationAdapterListener {
    public MediationAdapterListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener", 0);
    }

    @Override
    public void onAdLoaded() {
        transactOneway(obtainRequestParcel(), 6);
    }

    @Override
    public void onAdClicked() {
        transactOneway(obtainRequestParcel(), 5);
    }

    @Override
    public void onAdClosed() {
        transactOneway(obtainRequestParcel(), 1);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Parcel data = obtainRequestParcel();
        data.writeInt(errorCode);
        transactOneway(data, 3);
    }

    @Override
    public void onAdOpened() {
        transactOneway(obtainRequestParcel(), 2);
    }

    @Override
    public void onAppEvent(String name, String data) {
        Parcel request = obtainRequestParcel();
        request.writeString(name);
        request.writeString(data);
        transactOneway(request, 9);
    }

    @Override
    public void onAdLeftApplication() {
        throw noCode("onAdLeftApplication");
    }

    @Override
    public void onAdMetadata(MediationResponseMetadata metadata, String s) {
        throw noCode("onAdMetadata");
    }

    @Override
    public void onAdImpression(AdImpressionData impressionData) {
        throw noCode("onAdImpression");
    }

    @Override
    public void onRewardEarned(String type, int amount) {
        throw noCode("onRewardEarned");
    }

    private static UnsupportedOperationException noCode(String method) {
        return new UnsupportedOperationException("No transaction code is known for " + method);
    }
}
