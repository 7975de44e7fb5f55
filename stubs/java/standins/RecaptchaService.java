package standins;

/**
 * Stand-in for Google's reCAPTCHA service (SafetyNet), which no registry serves: it is not rebuilt
 * here. It answers every verification with a token that names the app and the site key, which the
 * sign-in server's stand-in (stubs/charon.py) takes as the real server takes a reCAPTCHA token.
 */
public final class RecaptchaService {
    private RecaptchaService() {
    }

    /** The token of a passed verification; an empty site key is refused, as the service does. */
    public static String verify(String packageName, String siteKey) {
        if (siteKey == null || siteKey.isEmpty()) {
            throw new IllegalArgumentException("No reCAPTCHA site key");
        }
        return "stand-in:" + packageName + ":" + Integer.toHexString(siteKey.hashCode());
    }
}
