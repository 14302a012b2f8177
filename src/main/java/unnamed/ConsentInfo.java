package unnamed;

/**
 * The user's privacy answers and the region's rules. GDPR: 0 undefined, 1 accepted, 2 denied.
 * CCPA: 0 undefined, 1 opted out of sale, 2 opted in. Child-directed: 0 undefined, 1 yes, 2 no.
 * geoCode is the region whose rules apply: "gdpr", "ccpa", another region, or null while unknown.
 */
public class ConsentInfo {
    public volatile int gdprPrivacy;
    public volatile int ccpaPrivacy;
    public volatile int coppa;
    public volatile String geoCode;
    /** Whether the region could not be found (no connection to the settings). */
    public volatile boolean unavailable;

    public final Boolean getCoppa() {
        return coppa == 0 ? null : coppa == 1;
    }

    public final boolean isGdprRequired() {
        return "gdpr".equals(geoCode);
    }

    public final boolean isCcpaRequired() {
        return "ccpa".equals(geoCode);
    }

    public final boolean isGdprApplies() {
        return isGdprRequired();
    }

    public final boolean isUnavailable() {
        return unavailable;
    }

    /** The stored GDPR answer, or null when the user was not asked. */
    public final Boolean getGdprConsent() {
        return gdprPrivacy == 0 ? null : gdprPrivacy == 1;
    }

    /** The IAB US Privacy string of the CCPA answer, or null when there is none. */
    public final String getUsPrivacy() {
        if (ccpaPrivacy == 0) return null;
        return "1Y" + (ccpaPrivacy == 1 ? "Y" : "N") + "N";
    }

    /** The CCPA answer as "do not sell", or null when the user was not asked. */
    public final Boolean getDoNotSell() {
        return ccpaPrivacy == 0 ? null : ccpaPrivacy == 1;
    }

    public final boolean hasUsPrivacy() {
        return ccpaPrivacy != 0;
    }

    /**
     * Whether ads must not be personalized: a child-directed app, a GDPR user without consent, or
     * a CCPA opt-out.
     */
    public final boolean isRestricted() {
        return coppa == 1 || (isGdprRequired() && gdprPrivacy != 1) || ccpaPrivacy == 1;
    }
}
