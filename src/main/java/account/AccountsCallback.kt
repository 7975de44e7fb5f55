package account

import auth.Account2

/** Hears the device's accounts whenever they change. */
fun interface AccountsCallback {
    fun onAccounts(accounts: Array<Account2>?)
}
