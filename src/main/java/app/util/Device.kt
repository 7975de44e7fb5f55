package app.util

/** The identity of this device. */
interface Device {
    val deviceId: String
}
