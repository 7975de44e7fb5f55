/*
 * Holds the current user's UserInfo, mirrors it into an AccountManager2 account and keeps
 * anonymous credentials in UserPrefs. initialize must run first, because it restores the user from
 * the current account and creates the lateinit userPersistence and devicePersistence that
 * setCredentials and logout write to. Every change to userInfo goes through its setter, which
 * tells the registered UserListener set. The userInfo accessors, setCredentials and addListener
 * all synchronize on this instance.
 */
package user

import account.user.AnonymousUserInfo
import account.user.UserInfo
import account.user.UserInfoUtil
import auth.Account2
import auth.AccountManager2
import login.AccountType
import app.util.Device
import app.util.PreferencesProvider
import identity.DeviceStore
import identity.UserPrefs
import logging.Logger
import uuid.UuidFormatter
import java.util.LinkedHashSet
import java.util.UUID

/**
 * This class tracks the state of the current user.
 */
class UserController {

    var userInfo: UserInfo? = null
        @Synchronized get
        /**
         * Listeners run inside this synchronized setter on the caller's thread. onUserRemoved
         * fires only when a user was present, and onUserSet fires only when the new value differs
         * by equals, so assigning an equal user sends nothing.
         */
        @Synchronized set(userInfo) {
            Logger.instance.d(TAG, "setUserInfo: $userInfo")
            if (userInfo == null) {
                val removedUser = field
                if (removedUser != null) {
                    field = null
                    notifyUserRemoved(removedUser)
                }
            } else {
                val currentUser = field
                if (currentUser == null || currentUser != userInfo) {
                    field = userInfo
                    notifyUserSet(userInfo)
                }
            }
        }
    var accountManager: AccountManager2? = null
        private set
    lateinit var userPersistence: UserPrefs
    lateinit var devicePersistence: DeviceStore
    private var credentials: AnonymousUserInfo? = null
    /**
     * Listeners are kept in registration order, and adding the same listener twice has no effect.
     */
    private val listeners = LinkedHashSet<UserListener>()

    private fun saveAccount(userInfo: UserInfo) {
        // The user is assigned, and listeners are told, before the account is stored, so onUserSet
        // can run before the account exists.
        this.userInfo = userInfo

        // A blank userName falls back to email, and a null email becomes an empty account name
        // through orEmpty.
        val username = if (userInfo.userName.isBlank()) userInfo.email else userInfo.userName
        val account = Account2(username.orEmpty(), "com.zenviren.fenrevio.auth")

        // With no account manager both calls are skipped, and the user exists only in memory.
        accountManager?.addAccount(account, userInfo.secret, userInfo)
        accountManager?.setAccessToken(account, "Full access", userInfo.sessionId)
    }

    private fun notifyUserRemoved(userInfo: UserInfo) {
        for (listener in listeners) {
            listener.onUserRemoved(userInfo)
        }
    }

    private fun notifyUserSet(userInfo: UserInfo) {
        for (listener in listeners) {
            listener.onUserSet(userInfo)
        }
    }

    @Synchronized
    fun addListener(listener: UserListener) {
        listeners.add(listener)
    }

    fun upgradeToCharon() {
        Logger.instance.d(TAG, "Upgrading Account to Charon.")
        val secret = userInfo?.secret
        // Only EMAIL users with a non-blank secret have their stored password replaced by an empty
        // string.
        if (userInfo?.accountType == AccountType.EMAIL && !secret.isNullOrBlank()) {
            updatePassword("")
        }
        val account = accountManager?.currentAccount()
        if (account != null) {
            // This sets to null the user_session_id value that isCharonUpgradeNeeded reads.
            accountManager?.setUserData(account, "user_session_id", null)
        }
    }

    /**
     * @return whether or not all accounts supplied have the same information as the current userInfo;
     * true when there is no account manager.
     */
    fun allAccountsMatchUser(accounts: List<Account2>): Boolean {
        // The result starts true, so an empty list or a missing account manager both return true.
        var allMatch = true
        accountManager?.let { manager ->
            for (account in accounts) {
                val accountUser = UserInfoUtil.fromAccount(manager, account)
                if (accountUser == null || accountUser != userInfo) {
                    allMatch = false
                }
            }
        }
        return allMatch
    }

    /**
     * Generate a new user qualifier.
     *
     * @return A newly generated identifier
     */
    fun generateUserQualifier(): String {
        val newUserQualifier = UuidFormatter.format(UUID.randomUUID())
        Logger.instance.d(TAG, "Generated userQualifier: $newUserQualifier")
        return newUserQualifier
    }

    fun getUserId(): String? {
        return if (userInfo == null) {
            null
        } else {
            // The id returned is the user's email.
            userInfo!!.email
        }
    }

    fun isLoggedIn(): Boolean = userInfo != null

    /**
     * The JvmName stops this getter from clashing on the JVM with the isLoggedIn() function, which
     * has the same signature.
     */
    @get:JvmName("loggedIn")
    val isLoggedIn: Boolean get() = isLoggedIn()

    /**
     * Returns true only when a user is set, a current account exists and its user_session_id data
     * is non-blank.
     */
    fun isCharonUpgradeNeeded(): Boolean {
        val foundAccount = accountManager?.currentAccount()
        if (userInfo == null || foundAccount == null) {
            return false
        }

        val oldSession = accountManager?.getUserData(foundAccount, "user_session_id")
        if (oldSession.isNullOrBlank()) {
            Logger.instance.d(TAG, "Old Session is null or empty, ignoring Charon upgrade")
            return false
        }
        return true
    }

    fun initialize(
        accountManager: AccountManager2?,
        persistenceFactory: PreferencesProvider,
        device: Device
    ) {
        this.accountManager = accountManager
        if (accountManager != null) {
            val foundAccount = accountManager.currentAccount()
            if (foundAccount != null) {
                // userInfo is set before UserPrefs is built, so that UserPrefs receives the
                // restored user.
                userInfo = UserInfoUtil.fromAccount(accountManager, foundAccount)
            }
        }
        userPersistence = UserPrefs(persistenceFactory, this, userInfo)
        // Credentials are restored only when both token and bucket are stored; otherwise both are
        // cleared, so a single leftover value is not kept.
        if (userPersistence.anonymousUserAuthToken != null && userPersistence.anonymousUserBucket != null) {
            val bucket = userPersistence.anonymousUserBucket!!
            val authToken = userPersistence.anonymousUserAuthToken!!
            setCredentials(AnonymousUserInfo(bucket, authToken))
        } else {
            userPersistence.anonymousUserAuthToken = null
            userPersistence.anonymousUserBucket = null
        }
        devicePersistence = DeviceStore(persistenceFactory, device)
    }

    fun logout() {
        // This needs initialize to have run, because reading the unset lateinit userPersistence
        // throws.
        val foundAccount = accountManager?.currentAccount()
        foundAccount?.let {
            accountManager?.removeAccount(it) {}
        }
        accountManager?.removeAccessToken("com.zenviren.fenrevio.auth", "Full access")

        // Generate new anonymous qualifier and clear auth token
        userPersistence.userQualifier = generateUserQualifier()
        setCredentials(null)

        // The user is cleared last, so onUserRemoved listeners find the account, token and
        // credentials already removed.
        userInfo = null
    }

    /**
     * Passing null clears both persisted fields.
     */
    @Synchronized fun setCredentials(credentials: AnonymousUserInfo?) {
        this.credentials = credentials
        userPersistence.anonymousUserAuthToken = this.credentials?.token
        userPersistence.anonymousUserBucket = this.credentials?.bucket
    }

    fun updateEmail(email: String) {
        // The in-memory user and the account data are updated separately, and each is skipped when
        // absent.
        userInfo?.let {
            it.updateEmail(email)
        }
        val account = accountManager?.currentAccount()
        account?.let {
            accountManager?.setUserData(it, "user_email", email)
        }
    }

    fun updatePassword(newPass: String) {
        val account = accountManager?.currentAccount()
        account?.let {
            accountManager?.setPassword(it, newPass)
        }
    }

    fun saveUserIfAbsent(userInfo: UserInfo) {
        // With no account manager, currentAccount is null, so the user is still set in memory but
        // nothing is stored.
        val foundAccount = accountManager?.currentAccount()
        if (foundAccount == null) {
            saveAccount(userInfo)
        }
    }

    companion object {
        private const val TAG = "UserController"
    }

    fun updateUsername(userName: String) {
        userInfo?.let {
            it.userName = userName
        }
        val account = accountManager?.currentAccount()
        account?.let {
            accountManager?.setUserData(it, "user_username", userName)
        }
    }
}
