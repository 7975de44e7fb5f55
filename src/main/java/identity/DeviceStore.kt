/*
 * Persists a device id and a mobile uid in preferences. On construction, a blank stored id is
 * replaced with the device's id, and only this class can write that id.
 */
package identity

import app.util.Device
import app.util.PreferencesProvider

class DeviceStore(private val persistence: PreferencesProvider, device: Device) {

    private val prefs by lazy { persistence.open(DEVICE_ID) }

    var deviceId: String
        get() = prefs.getString(DEVICE_ID, "") ?: ""
        private set(value) {
            prefs.edit().putString(DEVICE_ID, value).apply()
        }

    fun getForterMobileUid() = prefs.getString("forter_mobile_uid", "") ?: ""

    fun saveForterMobileUid(value: String) {
        prefs.edit().putString("forter_mobile_uid", value).apply()
    }

    init {
        // An id that is already stored is never overwritten.
        if (deviceId.isBlank()) {
            deviceId = device.deviceId
        }
    }

    companion object {
        private const val DEVICE_ID = "device_id"
    }
}
