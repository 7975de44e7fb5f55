package app.injection.browser

/** What the in-app browser does when a page's script asks the user to log in. */
interface LoginDelegate {
    fun requestLogin()
}
