package unnamed;

/**
 * The initialization's result handed to the game: its error (null on success), the mediation
 * (or its CAS id while the settings are not read), the user's country, whether consent is
 * required and the consent flow's status.
 */
public final class InitializationResult {
    public final String error;
    public final Object manager;
    public final String countryCode;
    public final boolean consentRequired;
    public final int consentStatus;

    public InitializationResult(String error, Object manager, String countryCode, boolean consentRequired,
                                int consentStatus) {
        this.error = error;
        this.manager = manager;
        this.countryCode = countryCode;
        this.consentRequired = consentRequired;
        this.consentStatus = consentStatus;
    }
}
