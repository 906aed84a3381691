package api;

import java.util.Set;

/** Stand-in for the ads SDK's mediation request options (play-services-ads is not served here). */
public interface MediationOptions {
    boolean isTestDevice();

    Set getKeywords();

    int getMaxAdCount();

    boolean isNonPersonalized();
}
