/*
 * Adapts Android's AccountManager to the AccountManager2 interface. Each call rebuilds a platform
 * Account from the Account2 name and type, and results are mapped back the same way. The system
 * AccountManager is fetched lazily from the context on first use. Asynchronous platform callbacks
 * for account updates and removal are turned into Account2 arrays or a plain Boolean. Sign-out
 * does not go through AccountManager at all; it is handed to the core component's auth controller.
 */
package app.account.auth

import auth.Account2
import auth.AccountManager2
import account.AccountsCallback
import account.user.UserInfo
import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AccountManagerFuture
import android.content.Context
import android.os.Bundle
import app.CoreComponentLocator

public class AccountManagerAccountStore(val context: Context) : AccountManager2 {
    /**
     * Kotlin's default lazy is synchronized, so AccountManager.get runs once, on the first
     * property access from any thread.
     */
    private val accountManagerLazy: Lazy<AccountManager> = lazy { AccountManager.get(context) }

    private val accountManager: AccountManager
        get() = accountManagerLazy.value

    /**
     * A null callback drops the update. A null accounts array reaches onAccounts as null, not as
     * an empty array.
     */
    private fun onAccountsUpdated(callback: AccountsCallback?, accounts: Array<Account>?) {
        if (null != callback) {
            callback.onAccounts(accounts?.map { account ->
                Account2(
                    account.name,
                    account.type
                )
            }?.toTypedArray())
        }
    }

    private fun handleRemoveResult(
        callback: (Boolean) -> Unit,
        accountManagerFuture: AccountManagerFuture<Boolean?>?,
    ) {
        try {
            // Reading result blocks until the removal finishes. A null future or null result is
            // reported as false, and so is any thrown error, such as cancellation or an IO
            // failure.
            val result = accountManagerFuture?.result
            callback(result ?: false)
        } catch (e: Exception) {
            callback(false)
        }
    }

    override fun invalidateAuthToken2(type: String?, token: String?) {
        accountManager.invalidateAuthToken(type, token)
    }

    override fun addAccountsListener(callback: AccountsCallback?) {
        // With a null handler the listener runs on the main thread, and true makes it fire at once
        // with the current accounts. Each call registers a new listener.
        accountManager.addOnAccountsUpdatedListener(
            { onAccountsUpdated(callback, it) },
            null,
            true
        )
    }

    override fun getPassword(account: Account2): String {
        return accountManager.getPassword(Account(account.name, account.type))
    }

    override fun removeAccount(account: Account2, callback: (Boolean) -> Unit) {
        accountManager.removeAccount(
            Account(account.name, account.type),
            { handleRemoveResult(callback, it) },
            null
        )
    }

    override fun setPassword(account: Account2, password: String?) {
        accountManager.setPassword(Account(account.name, account.type), password)
    }

    override fun addAccount(account: Account2, password: String, userInfo: UserInfo): Boolean {
        val userData = Bundle()
        userData.putString("user_fingerprint", userInfo.fingerprint)
        // User data holds only strings, so the Long id is stored in decimal form; for example, 42
        // becomes "42".
        userData.putString("user_userid", java.lang.Long.toString(userInfo.userId))
        userData.putString("user_uuid", userInfo.uuid)
        userData.putString("user_username", userInfo.userName)
        userData.putString("user_email", userInfo.email)
        // The enum constant's name is stored, not its ordinal.
        userData.putString("account_type", userInfo.accountType.name)
        userData.putString("user_session_id", userInfo.sessionId)
        // This returns false when the platform refuses the add, for example when the account
        // already exists; the user data is then not stored.
        return accountManager.addAccountExplicitly(
            Account(account.name, account.type),
            password,
            userData
        )
    }

    override fun addAccount(accountType: String, authTokenType: String?) {
        // No features, options, activity, callback or handler are passed, so the platform's result
        // is not observed here.
        accountManager.addAccount(accountType, authTokenType, null, null, null, null, null)
    }

    override fun signOut() {
        // If the core component has no auth controller, nothing happens.
        CoreComponentLocator.getCoreComponent(context.applicationContext).authController?.logout()
    }

    override fun getUserData(account: Account2, key: String?): String? {
        return accountManager.getUserData(Account(account.name, account.type), key)
    }

    override fun setUserData(account: Account2, key: String?, value: String?) {
        accountManager.setUserData(Account(account.name, account.type), key, value)
    }

    override fun getAccountsByType(type: String?): Array<Account2> {
        return accountManager.getAccountsByType(type)
            .map { account -> Account2(account.name, account.type) }.toTypedArray()
    }

    override fun peekAuthToken(account: Account2, authTokenType: String?): String? {
        return accountManager.peekAuthToken(Account(account.name, account.type), authTokenType)
    }

    override fun setAuthToken(account: Account2, authTokenType: String, authToken: String?) {
        accountManager.setAuthToken(
            Account(account.name, account.type),
            authTokenType,
            authToken
        )
    }
}
