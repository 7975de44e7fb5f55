/*
 * Builds the account store, user controller, sign-in clients and auth controller. createAccount
 * sets AccountManager2's shared logger before making the store, and the companion's logger reads
 * that same slot. Service interfaces are Retrofit clients on base URLs from EnvironmentManager,
 * and the OIDC clients all use a discovery URI derived from the OKTA_AUTHENTICATION value. OktaApi
 * gathers these clients, and AuthController takes OktaApi, the listener and ElteTraApi as Lazy.
 */
package app.account.auth

import activation.ActivationApi
import android.app.Application
import android.content.Context
import app.advertising.AdvertisingIdTracker
import app.auth.AuthenticationService
import app.auth.OktaApi
import app.auth.OktaRegistrationApi
import app.auth.PasswordRecovery
import app.callbacks.AuthController
import app.core.CoroutineDispatchers
import app.environment.EnvironmentManager
import app.request.ElteTraApi
import app.util.ConfigSource
import app.util.Device
import app.util.Logger
import app.util.PreferencesProvider
import auth.AccountManager2
import com.facebook.login.LoginManager
import com.fenrevio.core.externalservices.ExternalService
import com.fenrevio.core.preferences.DebugPrefs
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.okta.authn.sdk.client.AuthenticationClient
import com.okta.oidc.clients.AuthClient
import com.okta.oidc.clients.web.WebAuthClient
import dagger.Lazy
import java.util.UUID
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standins.SignInService
import user.UserController
import app.geo.Logger as AppLog

/**
 * Provides the accounts, the user, the sign-in providers and the auth controller. The accounts
 * store needs the application, so the module is built with it.
 */
class AuthModule(private val application: Application) {

    /**
     * error and wtf both go to logErrorWithThrowable, so the two levels log the same way.
     */
    fun createLogger(): Logger = object : Logger {
        override fun debug(tag: String, message: String) = AppLog.logDebug(tag, message)
        override fun error(tag: String, message: String, throwable: Throwable?) =
            AppLog.logErrorWithThrowable(tag, message, throwable)
        override fun wtf(tag: String, message: String, throwable: Throwable?) =
            AppLog.logErrorWithThrowable(tag, message, throwable)
    }

    /**
     * Assigns the static logger before building the store. The logger is shared, so a later call
     * replaces it for every reader, the companion's logger included.
     */
    fun createAccount(logger: Logger): AccountManager2 {
        AccountManager2.logger = logger
        return AccountManagerAccountStore(application)
    }

    /**
     * Same store type on the given context, but leaves the static logger untouched.
     */
    fun createAccountManager(context: Context): AccountManager2 = AccountManagerAccountStore(context)

    /**
     * Each name maps to a private SharedPreferences file, and the same name returns the same file.
     */
    fun createPersistenceFactory(context: Context): PreferencesProvider =
        PreferencesProvider { name -> context.getSharedPreferences(name, Context.MODE_PRIVATE) }

    /** A new install's id, in the form the analytics schemas validate (udid: 36-40 characters); DeviceStore keeps it. */
    fun createDeviceIdProvider(context: Context): Device = object : Device {
        // Each read draws a new random UUID. Its string form is 32 hex digits plus 4 hyphens,
        // which makes 36 characters.
        override val deviceId: String
            get() = UUID.randomUUID().toString()
    }

    /**
     * Builds the controller, then initialize wires in the accounts, preferences and device before
     * anything else sees it.
     */
    fun createUserInfoStore(
        accountManager: AccountManager2,
        platformAccounts: AccountManager2,
        preferences: PreferencesProvider,
        device: Device,
    ): UserController = UserController().apply { initialize(accountManager, preferences, device) }

    /**
     * LoginManager logs out only when the ConfigSource runs, not when it is created.
     */
    fun createFacebookLogoutHandler(): ConfigSource = ConfigSource { LoginManager.getInstance().logOut() }

    /**
     * Each run builds a Google sign-in client with default options and signs it out.
     */
    fun createGoogleLogoutHandler(context: Context): ConfigSource = ConfigSource {
        GoogleSignIn.getClient(context, GoogleSignInOptions.DEFAULT_SIGN_IN).signOut()
    }

    fun createMemberProfileService(environmentManager: EnvironmentManager): ActivationApi =
        retrofit(environmentManager.getServiceValue(ExternalService.SECURITY_SERVICE)).create(ActivationApi::class.java)

    fun createMemberProfileClient(activationApi: ActivationApi) = PasswordRecovery(activationApi)

    fun createOktaService(environmentManager: EnvironmentManager): OktaRegistrationApi =
        retrofit(environmentManager.getServiceValue(ExternalService.OKTA_AUTHENTICATION)).create(OktaRegistrationApi::class.java)

    fun createOktaClient(oktaRegistrationApi: OktaRegistrationApi) = AuthenticationService(oktaRegistrationApi)

    /** Okta's authentication API: a stand-in (Okta's service is not rebuilt) that refuses every request. */
    fun createOktaAuthClient(environmentManager: EnvironmentManager): AuthenticationClient =
        SignInService.authenticationClient()

    /**
     * Both AuthClient builders use the same discovery URI, as do the two WebAuthClient builders,
     * so the secure and plain clients differ only as separate instances.
     */
    fun createOidcAuthClient(context: Context, environmentManager: EnvironmentManager) =
        AuthClient(discoveryUri(environmentManager))

    fun createOidcSecureAuthClient(context: Context, environmentManager: EnvironmentManager) =
        AuthClient(discoveryUri(environmentManager))

    fun createOidcWebAuthClient(context: Context, application: Application, environmentManager: EnvironmentManager) =
        WebAuthClient(discoveryUri(environmentManager))

    fun createOidcSecureWebAuthClient(context: Context, application: Application, environmentManager: EnvironmentManager) =
        WebAuthClient(discoveryUri(environmentManager))

    fun createOktaApi(
        passwordRecovery: PasswordRecovery,
        authenticationService: AuthenticationService,
        authenticationClient: AuthenticationClient,
        authClient: AuthClient,
        secureAuthClient: AuthClient,
        webAuthClient: WebAuthClient,
        secureWebAuthClient: WebAuthClient,
    ) = OktaApi(passwordRecovery, authenticationService, authenticationClient, authClient, secureAuthClient,
        webAuthClient, secureWebAuthClient)

    /**
     * The listener, OktaApi and ElteTraApi arrive as Lazy, so each is built only when
     * AuthController first calls get() on it.
     */
    fun createAuthManager(
        accountManager: AccountManager2,
        platformAccounts: AccountManager2,
        dispatchers: CoroutineDispatchers,
        context: Context,
        debugPrefs: DebugPrefs,
        environmentManager: EnvironmentManager,
        facebookLogout: ConfigSource,
        authListener: Lazy<GlobalAuthListener>,
        googleLogout: ConfigSource,
        oktaApi: Lazy<OktaApi>,
        preferences: PreferencesProvider,
        elteTraApi: Lazy<ElteTraApi>,
        advertisingIdTracker: AdvertisingIdTracker,
    ) = AuthController(accountManager, platformAccounts, dispatchers, context, debugPrefs, environmentManager,
        facebookLogout, authListener, googleLogout, oktaApi, preferences, elteTraApi, advertisingIdTracker)

    /**
     * Reads AccountManager2's static logger, so it reflects whatever createAccount last set.
     */
    companion object {
        /** The account and auth code's logger, as the accounts store was built with it. */
        val logger: Logger get() = AccountManager2.logger
    }

    /**
     * Appends the suffix without a separator, so the service value must end in '/'. For example, a
     * value ending in /default/ gives /default/.well-known/openid-configuration.
     */
    private fun discoveryUri(environmentManager: EnvironmentManager) =
        environmentManager.getServiceValue(ExternalService.OKTA_AUTHENTICATION) + ".well-known/openid-configuration"

    /**
     * Builds a new Retrofit on each call, with a Gson converter and no OkHttpClient given, so
     * Retrofit makes its own client. baseUrl throws IllegalArgumentException on a malformed URL or
     * on one whose path lacks a trailing '/'.
     */
    private fun retrofit(baseUrl: String) = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
