// Stand-in for Google's User Messaging Platform request parameters.
package com.google.android.ump;

public final class ConsentRequestParameters {
    public final boolean underAgeOfConsent;

    ConsentRequestParameters(boolean underAgeOfConsent) {
        this.underAgeOfConsent = underAgeOfConsent;
    }

    /**
     * This stub keeps only the under-age tag; UMP's builder also sets debug settings.
     */
    public static final class Builder {
        private boolean underAgeOfConsent;

        public Builder setTagForUnderAgeOfConsent(boolean value) {
            underAgeOfConsent = value;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(underAgeOfConsent);
        }
    }
}
