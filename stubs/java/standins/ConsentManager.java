package standins;

/**
 * Stand-in for the consent management platform that the app starts from its core component: its
 * code is not in this program. It holds no consent until one is given.
 */
public final class ConsentManager {
    private String consent;

    public String getConsent() {
        return consent;
    }

    public void setConsent(String consent) {
        this.consent = consent;
    }
}
