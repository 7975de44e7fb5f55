package auth

import account.AccountsCallback
import account.user.UserInfo

/** The device's accounts of this app, as the user and auth code read and write them. */
interface AccountManager2 {
    fun invalidateAuthToken2(type: String?, token: String?)
    fun addAccountsListener(callback: AccountsCallback?)
    fun getPassword(account: Account2): String?
    fun removeAccount(account: Account2, callback: (Boolean) -> Unit)
    fun setPassword(account: Account2, password: String?)
    fun addAccount(account: Account2, password: String, userInfo: UserInfo): Boolean
    fun getUserData(account: Account2, key: String?): String?
    fun setUserData(account: Account2, key: String?, value: String?)
    fun getAccountsByType(type: String?): Array<Account2>
    fun peekAuthToken(account: Account2, authTokenType: String?): String?
    fun setAuthToken(account: Account2, authTokenType: String, authToken: String?)

    /** The app's one signed-in account, or null. */
    fun currentAccount(): Account2? = getAccountsByType(ACCOUNT_TYPE).firstOrNull()

    fun getSecret(account: Account2): String? = getPassword(account)

    fun setAccessToken(account: Account2, authTokenType: String, authToken: String?) =
        setAuthToken(account, authTokenType, authToken)

    /** The app's one signed-in account, or null. */
    val account: Account2? get() = currentAccount()

    /** Asks the account type's authenticator to add an account (it opens the login step). */
    fun addAccount(accountType: String, authTokenType: String?)

    /** Removes the account with everything stored for it. */
    fun removeAll(account: Account2, callback: (Boolean) -> Unit) = removeAccount(account, callback)

    /** Signs the user out: at the sign-in server, then here. */
    fun signOut()

    /** Clears the stored token of that type from every account of the given type. */
    fun removeAccessToken(accountType: String, authTokenType: String) {
        for (account in getAccountsByType(accountType)) {
            invalidateAuthToken2(accountType, peekAuthToken(account, authTokenType))
        }
    }

    companion object {
        const val ACCOUNT_TYPE = "com.zenviren.fenrevio.auth"

        /** The logger of the account and auth code, set when the accounts store is built. */
        lateinit var logger: app.util.Logger

        fun logger(): app.util.Logger = logger
    }
}
