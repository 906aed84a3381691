package api;

/** Stand-in for the ads SDK's mediation listener that is sent wrapped in an ObjectWrapper; only its type is used. */
public interface MediationListener {
}
