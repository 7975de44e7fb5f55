package app.util

/** Signs the user out of one sign-in provider when the app logs out. */
fun interface ConfigSource {
    fun logout()
}
