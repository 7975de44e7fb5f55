/*
 * Immutable snapshot posted by ConnectivityMonitor: transport code or -1, connected flag, carrier
 * name.
 */
package app.di

data class ConnectivityStatus(val connectivityType: Int, val isConnected: Boolean, val carrierName: String)
