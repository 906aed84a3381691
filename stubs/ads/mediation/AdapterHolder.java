package ads.mediation;

/** Stand-in for the ads SDK's adapter holder that RtbCallbackAdapter is given; only its type is used. */
public final class AdapterHolder {
}
