/*
 * Receives mediation adapter listener calls over Binder and relays some of them to a rewarded-ad
 * listener proxy, each tagged with a wrapped MediationListener. dispatchTransaction decodes an
 * incoming code and reads its arguments. It then calls an on* method, forwards the call directly,
 * or only consumes the arguments. Every relayed call goes through remote: the callback is wrapped
 * in an ObjectWrapper and written as a strong interface first, any extra arguments follow, and
 * transactOneway sends it under the proxy's own code. When remote is null nothing is relayed, yet
 * incoming calls still get a normal reply.
 */
package ads.mediation;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import api.MediationListener;
import client.AdImpressionData;
import wrapper.ObjectWrapper;

public final class MediationAdapterListenerStub extends BaseStub implements IMediationAdapterListener {
    /**
     * Identity sent to the remote side with every relayed call; a fresh ObjectWrapper is made
     * around it each time.
     */
    public final MediationListener callback;
    /**
     * Target of all relayed calls. It may be null, and then every forwarding branch is skipped.
     */
    public final RewardedAdListenerProxy remote;

    public MediationAdapterListenerStub(MediationListener callback, RewardedAdListenerProxy remote) {
        super("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
        this.callback = callback;
        this.remote = remote;
    }

    /**
     * Turns a binder into the listener interface. A null binder gives null. A binder in this
     * process registered under the same descriptor is returned as its local object. Any other
     * binder is wrapped in a MediationAdapterListenerProxy for remote calls.
     */
    public static IMediationAdapterListener asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
        return queryLocalInterface instanceof IMediationAdapterListener ? (IMediationAdapterListener) queryLocalInterface : new MediationAdapterListenerProxy(iBinder);
    }

    @Override // ads.mediation.IMediationAdapterListener
    public final void onAdLoaded() {
        // Relayed as remote code 3 with the wrapped callback as its only argument. The other
        // forwarding methods differ only in their code.
        BinderProxy binderProxy = this.remote;
        if (binderProxy != null) {
            ObjectWrapper listenerWrapper = new ObjectWrapper(this.callback);
            Parcel obtainRequestParcel = binderProxy.obtainRequestParcel();
            ParcelUtils.writeStrongInterface(obtainRequestParcel, listenerWrapper);
            binderProxy.transactOneway(obtainRequestParcel, 3);
        }
    }

    @Override // ads.mediation.IMediationAdapterListener
    public final void onAdClicked() {
        BinderProxy binderProxy = this.remote;
        if (binderProxy != null) {
            ObjectWrapper listenerWrapper = new ObjectWrapper(this.callback);
            Parcel obtainRequestParcel = binderProxy.obtainRequestParcel();
            ParcelUtils.writeStrongInterface(obtainRequestParcel, listenerWrapper);
            binderProxy.transactOneway(obtainRequestParcel, 4);
        }
    }

    @Override // ads.mediation.IMediationAdapterListener
    public final void onAdClosed() {
        BinderProxy binderProxy = this.remote;
        if (binderProxy != null) {
            ObjectWrapper listenerWrapper = new ObjectWrapper(this.callback);
            Parcel obtainRequestParcel = binderProxy.obtainRequestParcel();
            ParcelUtils.writeStrongInterface(obtainRequestParcel, listenerWrapper);
            binderProxy.transactOneway(obtainRequestParcel, 8);
        }
    }

    @Override // ads.mediation.IMediationAdapterListener
    public final void onAdFailedToLoad(int i) {
        BinderProxy binderProxy = this.remote;
        if (binderProxy != null) {
            ObjectWrapper objectWrapper = new ObjectWrapper(this.callback);
            Parcel obtainRequestParcel = binderProxy.obtainRequestParcel();
            ParcelUtils.writeStrongInterface(obtainRequestParcel, objectWrapper);
            // The error code follows the wrapper. For example, onAdFailedToLoad(3) sends the
            // wrapper and then 3 under code 9.
            obtainRequestParcel.writeInt(i);
            binderProxy.transactOneway(obtainRequestParcel, 9);
        }
    }

    @Override // ads.mediation.IMediationAdapterListener
    public final void onAdLeftApplication() {
    }

    @Override // ads.mediation.IMediationAdapterListener
    public final void onAdOpened() {
        BinderProxy binderProxy = this.remote;
        if (binderProxy != null) {
            ObjectWrapper listenerWrapper = new ObjectWrapper(this.callback);
            Parcel obtainRequestParcel = binderProxy.obtainRequestParcel();
            ParcelUtils.writeStrongInterface(obtainRequestParcel, listenerWrapper);
            binderProxy.transactOneway(obtainRequestParcel, 6);
        }
    }

    @Override // ads.mediation.IMediationAdapterListener
    public final void onAdMetadata(MediationResponseMetadata mediationResponseMetadata, String s) {
    }

    @Override // ads.mediation.IMediationAdapterListener
    public final void onAdImpression(AdImpressionData adImpressionData) {
    }

    @Override // ads.mediation.IMediationAdapterListener
    public final void onAppEvent(String s, String s2) {
    }

    @Override // ads.mediation.IMediationAdapterListener
    public final void onRewardEarned(String str, int i) {
    }

    @Override // ads.mediation.BaseStub
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        MediationListener mediationListener = this.callback;
        BinderProxy binderProxy2 = this.remote;
        // Incoming and outgoing codes differ: 1 (closed) goes out as 8, 2 (opened) as 6, 3 (failed
        // to load) as 9, 5 (clicked) as 4 and 6 (loaded) as 3. Codes 13, 16, 18 and 25 are relayed
        // directly as 5, 7, 11 and 13.
        switch (i) {
            case 1:
                onAdClosed();
                break;
            case 2:
                onAdOpened();
                break;
            case 3: {
                // Arguments are read in the order the caller wrote them. enforceNoDataAvail runs
                // after the last read and before any action is taken.
                int readInt = parcel.readInt();
                ParcelUtils.enforceNoDataAvail(parcel);
                onAdFailedToLoad(readInt);
                break;
            }
            // No arguments are read for these codes; they are only answered with an empty reply.
            case 4:
            case 8:
            case 11:
            case 15:
            case 20:
                break;
            case 5:
                onAdClicked();
                break;
            case 6:
                onAdLoaded();
                break;
            case 7: {
                // Codes 7, 9, 10, 12, 14, 17, 19 and 21 to 24 only read their arguments and relay
                // nothing. The local interface lookup here is discarded.
                IBinder readStrongBinder = parcel.readStrongBinder();
                if (readStrongBinder != null) {
                    readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationResponseMetadata");
                }
                ParcelUtils.enforceNoDataAvail(parcel);
                break;
            }
            case 9: {
                parcel.readString();
                parcel.readString();
                ParcelUtils.enforceNoDataAvail(parcel);
                break;
            }
            case 10: {
                IBinder readStrongBinder = parcel.readStrongBinder();
                if (readStrongBinder != null) {
                    readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
                }
                parcel.readString();
                ParcelUtils.enforceNoDataAvail(parcel);
                break;
            }
            case 12: {
                parcel.readString();
                ParcelUtils.enforceNoDataAvail(parcel);
                break;
            }
            case 13:
                if (binderProxy2 != null) {
                    ObjectWrapper objectWrapper = new ObjectWrapper(mediationListener);
                    Parcel obtainRequestParcel = binderProxy2.obtainRequestParcel();
                    ParcelUtils.writeStrongInterface(obtainRequestParcel, objectWrapper);
                    binderProxy2.transactOneway(obtainRequestParcel, 5);
                }
                break;
            case 14: {
                ParcelUtils.readParcelable(parcel, RewardItem.CREATOR);
                ParcelUtils.enforceNoDataAvail(parcel);
                break;
            }
            case 16: {
                IBinder readStrongBinder2 = parcel.readStrongBinder();
                BinderProxy rewardItemProxy;
                // A null binder leaves rewardItemProxy null, so the reward is later sent as null.
                // A same-process object that is already a RewardItemProxy is reused. Otherwise a
                // new proxy is built with the reward item descriptor in mode 0.
                if (readStrongBinder2 == null) {
                    rewardItemProxy = null;
                } else {
                    IInterface queryLocalInterface = readStrongBinder2.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
                    rewardItemProxy = queryLocalInterface instanceof RewardItemProxy ? (RewardItemProxy) queryLocalInterface : new RewardItemProxy(readStrongBinder2, "com.google.android.gms.ads.internal.rewarded.client.IRewardItem", 0);
                }
                ParcelUtils.enforceNoDataAvail(parcel);
                if (binderProxy2 != null) {
                    ObjectWrapper objectWrapper = new ObjectWrapper(mediationListener);
                    // reward type is read with code 1, reward amount with code 2; without a reward
                    // item binder the reward is forwarded as null.
                    RewardItem rewardItem = null;
                    // These are two synchronous round trips, and each reply is recycled as soon as
                    // its value is read. A failure in either call leaves dispatchTransaction
                    // unchecked before any reply is written, and nothing is relayed.
                    if (rewardItemProxy != null) {
                        Parcel typeReply = rewardItemProxy.transactAndReadResponse(rewardItemProxy.obtainRequestParcel(), 1);
                        String type = typeReply.readString();
                        typeReply.recycle();
                        Parcel amountReply = rewardItemProxy.transactAndReadResponse(rewardItemProxy.obtainRequestParcel(), 2);
                        int amount = amountReply.readInt();
                        amountReply.recycle();
                        rewardItem = new RewardItem(type, amount);
                    }
                    Parcel obtainRequestParcel = binderProxy2.obtainRequestParcel();
                    ParcelUtils.writeStrongInterface(obtainRequestParcel, objectWrapper);
                    // The reward item follows the wrapper. For example, type coins with amount 10
                    // becomes RewardItem(coins, 10) and is sent under code 7.
                    ParcelUtils.writeParcelable(obtainRequestParcel, rewardItem);
                    binderProxy2.transactOneway(obtainRequestParcel, 7);
                }
                break;
            }
            case 17: {
                parcel.readInt();
                ParcelUtils.enforceNoDataAvail(parcel);
                break;
            }
            case 18:
                if (binderProxy2 != null) {
                    ObjectWrapper objectWrapper = new ObjectWrapper(mediationListener);
                    Parcel obtainRequestParcel = binderProxy2.obtainRequestParcel();
                    ParcelUtils.writeStrongInterface(obtainRequestParcel, objectWrapper);
                    binderProxy2.transactOneway(obtainRequestParcel, 11);
                }
                break;
            case 19: {
                ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(parcel);
                break;
            }
            case 21: {
                parcel.readString();
                ParcelUtils.enforceNoDataAvail(parcel);
                break;
            }
            case 22: {
                parcel.readInt();
                parcel.readString();
                ParcelUtils.enforceNoDataAvail(parcel);
                break;
            }
            case 23: {
                ParcelUtils.readParcelable(parcel, AdImpressionData.CREATOR);
                ParcelUtils.enforceNoDataAvail(parcel);
                break;
            }
            case 24: {
                ParcelUtils.readParcelable(parcel, AdImpressionData.CREATOR);
                ParcelUtils.enforceNoDataAvail(parcel);
                break;
            }
            case 25:
                if (binderProxy2 != null) {
                    ObjectWrapper objectWrapper = new ObjectWrapper(mediationListener);
                    Parcel obtainRequestParcel = binderProxy2.obtainRequestParcel();
                    ParcelUtils.writeStrongInterface(obtainRequestParcel, objectWrapper);
                    binderProxy2.transactOneway(obtainRequestParcel, 13);
                }
                break;
            // Unknown codes return false without writing a reply, and onTransact passes that false
            // back to Binder.
            default:
                return false;
        }
        // Every handled code that completes reaches this line, including codes that only consume
        // arguments, so the caller sees no exception.
        parcel2.writeNoException();
        return true;
    }
}
