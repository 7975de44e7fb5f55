/*
 * Exposes selected R.id values as static int fields so other code can refer to them through this
 * class. Each field copies its R.id value when the class is initialised.
 */
package app.ids;

import com.zenviren.fenrevio.R;

/** View and navigation ids; each points at the app's R.id entry. */
public final class IdRes {
    public static final int appBarLayout = R.id.appBarLayout;
    public static final int toolbar = R.id.toolbar;
    public static final int toolbarButton = R.id.toolbarButton;
    public static final int navHostFragment = R.id.navHostFragment;
    /**
     * Field names match their R.id names one to one, so renaming a resource means renaming the
     * field here too.
     */
    public static final int locationValuePropFragment = R.id.locationValuePropFragment;
    public static final int loginValuePropFragment = R.id.loginValuePropFragment;
    public static final int loginFragment = R.id.loginFragment;
    public static final int accountVerificationFragment = R.id.accountVerificationFragment;
    public static final int oktaVerificationFragment = R.id.oktaVerificationFragment;
    public static final int onboardingFinished = R.id.onboardingFinished;
    public static final int forgotPasswordFragment = R.id.forgotPasswordFragment;

    /**
     * The private constructor keeps this holder of constants from being instantiated.
     */
    private IdRes() {
    }
}
