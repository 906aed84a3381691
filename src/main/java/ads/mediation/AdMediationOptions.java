/*
 * Holds the options for one mediated ad request in final fields, and exposes four of them through
 * the MediationOptions getters. The constructor sorts the given tag strings into two groups. An
 * entry of the form custom:name:true or custom:name:false becomes a Boolean in customParams under
 * that name. Any string without the custom: prefix goes into extras unchanged.
 */
package ads.mediation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import api.MediationOptions;

public final class AdMediationOptions implements MediationOptions
{
    public final HashMap customParams;
    public final Set keywords;
    public final boolean testDevice;
    public final int maxAdCount;
    public final AdConfiguration adConfig;
    public final ArrayList extras;
    public final boolean nonPersonalized;

    /**
     * keywords, adConfig and the flags are stored as given. customTagStrings may be null, which
     * leaves both extras and customParams empty.
     */
    public AdMediationOptions(HashSet keywords, boolean testDevice, int maxAdCount, AdConfiguration adConfig, ArrayList customTagStrings, boolean nonPersonalized) {
        extras = new ArrayList();
        customParams = new HashMap();
        this.keywords = keywords;
        this.testDevice = testDevice;
        this.maxAdCount = maxAdCount;
        this.adConfig = adConfig;
        this.nonPersonalized = nonPersonalized;
        if (customTagStrings != null) {
            for (int i = 0, size = customTagStrings.size(); i < size; i++) {
                String customTagString = (String) customTagStrings.get(i);
                if (customTagString.startsWith("custom:")) {
                    // The limit of 3 keeps any later colons in the value part. For example,
                    // custom:a:b:c splits into custom, a and b:c, and b:c is neither true nor
                    // false, so that tag is skipped. custom:flag yields only two parts and is
                    // dropped as well.
                    String[] tag = customTagString.split(":", 3);
                    if (tag.length == 3) {
                        Boolean bool;
                        if ("true".equals(tag[2])) {
                            bool = Boolean.TRUE;
                        } else if ("false".equals(tag[2])) {
                            bool = Boolean.FALSE;
                        } else {
                            continue;
                        }
                        // Only an exact lowercase true or false is stored. If a name repeats, the
                        // value from its last valid entry wins.
                        customParams.put(tag[1], bool);
                    }
                } else {
                    // Strings without the prefix keep their input order. A prefixed string never
                    // reaches extras, even when it is malformed.
                    extras.add(customTagString);
                }
            }
        }
    }

    @Override
    public final boolean isTestDevice() {
        return testDevice;
    }

    @Override
    public final Set getKeywords() {
        return keywords;
    }

    @Override
    public final int getMaxAdCount() {
        return maxAdCount;
    }

    @Override
    public final boolean isNonPersonalized() {
        return nonPersonalized;
    }
}
