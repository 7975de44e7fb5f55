@file:JvmName("CurrencyFormatCalls")

package app.geo

/** [formatDollars] as the price texts call it, on the amount. */
fun Double.formatDollars(): String = formatDollars(this)
