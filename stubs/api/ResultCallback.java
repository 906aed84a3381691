package api;

import result.AdResult;

/** Stand-in for the ads SDK's callback that receives an ad result (play-services-ads is not served here). */
public interface ResultCallback {
    void deliverResult(AdResult result);
}
