package com.google.ads.mediation;

/**
 * Stand-in for the ads SDK's banner-adapter listener under its shrunk name (play-services-ads is
 * not served here): a holds the listener bridge.
 */
public final class b_2 {
    public final Object a;

    public b_2(Object a) {
        this.a = a;
    }
}
