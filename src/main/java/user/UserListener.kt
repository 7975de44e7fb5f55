package user

import account.user.UserInfo

/**
 * Interface for classes that listen for [UserInfo] changes in [UserController].
 */
interface UserListener {

    /**
     * Called when a new [UserInfo] instance is available.
     *
     * @param user A new instance of [UserInfo].
     */
    fun onUserSet(user: UserInfo)

    /**
     * Called when any [UserInfo] instance is no longer available.
     *
     * @param user The previous instance of [UserInfo].
     */
    fun onUserRemoved(user: UserInfo)

    /**
     * Default callback for when a [UserInfo] is present.
     */
    fun withUser(user: UserInfo) {
        /* do nothing by default */
    }
}
