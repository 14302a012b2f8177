package unnamed;

/** Hears the consent flow's status. */
public interface ConsentResult {
    void onConsentFlowDismissed(int status);
}
