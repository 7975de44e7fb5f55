package app

/** Values that the app's requests and analytics context send about the platform. */
object HttpConstants {
    const val OS_NAME = "android"
}
