package result;

import client.AdImpressionData;

/** Stand-in for the ads SDK's ad result, with the member RtbCallbackAdapter reads. */
public interface AdResult {
    AdImpressionData getImpressionData();
}
