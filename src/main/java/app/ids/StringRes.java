/*
 * Exposes selected R.string ids as static int fields so code can reach them through this class.
 * The fields hold only the int ids, so callers still resolve the text through a Context or
 * Resources.
 */
package app.ids;

import com.zenviren.fenrevio.R;

/** String resource ids; each points at the app's R.string entry. */
public final class StringRes {
    /**
     * Fields follow the resource names, apart from the one below.
     */
    public static final int email_exists_message = R.string.email_exists_message;
    public static final int email_unavailable_message = R.string.email_unavailable_message;
    public static final int email_unverified_message = R.string.email_unverified_message;
    public static final int facebook_login = R.string.facebook_login;
    public static final int google_login = R.string.google_login;
    public static final int has_account_prompt = R.string.has_account_prompt;
    public static final int message_reset_fail = R.string.message_reset_fail;
    public static final int message_reset_success = R.string.message_reset_success;
    public static final int missing_email_conflict_message = R.string.missing_email_conflict_message;
    public static final int no_account_prompt = R.string.no_account_prompt;
    /**
     * This is the only field whose name differs from its resource: oktaActivationTitle points at
     * okta_activation_title. A search by resource name will not find it here.
     */
    public static final int oktaActivationTitle = R.string.okta_activation_title;
    public static final int permissions_declined_message = R.string.permissions_declined_message;
    public static final int permissions_declined_title = R.string.permissions_declined_title;
    public static final int sign_in = R.string.sign_in;
    public static final int sign_up = R.string.sign_up;
    public static final int social_error_message = R.string.social_error_message;
    public static final int social_error_title = R.string.social_error_title;

    /**
     * The private constructor keeps this holder of constants from being instantiated.
     */
    private StringRes() {
    }
}
