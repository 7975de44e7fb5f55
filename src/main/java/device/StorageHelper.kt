package device

/** The app version that analytics reports. */
interface StorageHelper {
    fun getVersionName(): String
}
