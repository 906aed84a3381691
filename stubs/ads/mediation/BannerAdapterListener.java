package ads.mediation;

/**
 * Stand-in for the ads SDK's banner-adapter listener (play-services-ads is not served here):
 * listenerBridge holds the listener bridge.
 */
public final class BannerAdapterListener {
    public final Object listenerBridge;

    public BannerAdapterListener(Object listenerBridge) {
        this.listenerBridge = listenerBridge;
    }
}
