/*
 * Rebuilds a UserInfo from the values an account manager stores for an account. Required values
 * are unwrapped with !!, so any missing one throws. The catch block logs, asks the manager to
 * remove the account and returns null. Optional values stay null, and the account type falls back
 * to EMAIL when it cannot be read.
 */
package account.user

import auth.Account2
import auth.AccountManager2
import login.AccountType
import logging.Logger

class UserInfoUtil {
    companion object {
        fun fromAccount(
                accountManager: AccountManager2,
                account: Account2
        ): UserInfo? =
                try {
                    // A null username, secret, user id or uuid throws here. A non-numeric user id
                    // throws NumberFormatException. The catch below handles both.
                    val username: String = accountManager.getUserData(account, "user_username")!!
                    val secret: String = accountManager.getSecret(account)!!
                    val userId: Long = accountManager.getUserData(account, "user_userid")!!.toLong()
                    val uuid: String = accountManager.getUserData(account, "user_uuid")!!
                    val email: String? = accountManager.getUserData(account, "user_email")
                    val fingerPrint: String? = accountManager.getUserData(account, "user_fingerprint")

                    // A missing flag counts as "false".
                    val isFacebookString: String = accountManager.getUserData(account, "is_facebook_login") ?: "false"
                    val sessionId: String? = accountManager.getUserData(account, "user_session_id")

                    val accountTypeString: String? = accountManager.getUserData(account, "account_type")
                    // without a stored account type, fall back to the facebook login flag
                    val accountType = if (accountTypeString == null) {
                        // toBoolean is true only for "true", ignoring case, so any other text
                        // gives EMAIL.
                        if (isFacebookString.toBoolean()) AccountType.FACEBOOK else AccountType.EMAIL
                    } else {
                        try {
                            // An unknown stored name falls back to EMAIL rather than failing the
                            // whole read.
                            AccountType.valueOf(accountTypeString)
                        } catch (iae: IllegalArgumentException) {
                            AccountType.EMAIL
                        }
                    }
                    UserInfo(userId, uuid, username, email, secret, fingerPrint, accountType, sessionId)
                } catch (e: Exception) {
                    Logger.getInstance().e("UserInfoUtil", "Account exists but userInfo info is corrupted. User account may have been deleted from the device settings. Attempt to clear account info")
                    // The callback only logs a failed removal. Null is returned whatever its
                    // outcome.
                    accountManager.removeAccount(account) { success ->
                        if (!success) {
                            Logger.getInstance().e("UserInfoUtil", "Error deleting account from account manager", e)
                        }
                    }
                    null
                }
    }
}
