package ads.mediation;

/** Stand-in for the ads SDK's ad configuration that AdMediationOptions keeps; only its type is used. */
public final class AdConfiguration {
}
