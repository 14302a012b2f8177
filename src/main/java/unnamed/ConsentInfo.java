package unnamed;

/**
 * The user's privacy answers as the adapters get them: GDPR consent, CCPA opt-out and the
 * child-directed flag. Statuses: 0 undefined, 1 accepted, 2 denied.
 */
public class ConsentInfo {
    public volatile int gdprPrivacy;
    public volatile int ccpaPrivacy;
    public volatile int coppa;
}
