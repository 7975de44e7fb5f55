/*
 * Holds a single top-level limit value, which Java code reaches through the DefaultLimits class.
 */
@file:JvmName("DefaultLimits")

package data.sqlite

val limit: Int = 20
