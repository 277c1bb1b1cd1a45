// Stand-in for UMP's ConsentRequestParameters: the under-age-of-consent tag.
package com.google.android.ump;

/**
 * Keeps only the tag, as a public field; UMP also carries debug settings.
 */
public class ConsentRequestParameters {
    public boolean tagForUnderAgeOfConsent;

    public static class Builder {
        public boolean tagForUnderAgeOfConsent;

        public Builder setTagForUnderAgeOfConsent(boolean tag) {
            tagForUnderAgeOfConsent = tag;
            return this;
        }

        public ConsentRequestParameters build() {
            ConsentRequestParameters params = new ConsentRequestParameters();
            params.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
            return params;
        }
    }
}
