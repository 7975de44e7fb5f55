package device

/** What analytics reports about the device. */
interface DeviceInfo {
    fun getOsVersion(): String
    fun getManufacturer(): String
    fun isTablet(): Boolean
    fun getModel(): String
}
