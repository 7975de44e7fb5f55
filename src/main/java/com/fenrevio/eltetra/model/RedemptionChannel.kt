/*
 * Redemption channels, mapped to and from their lowercase strings, with UNKNOWN as the catch-all
 * value.
 */
package com.fenrevio.eltetra.model

import annotations.ExposedApi

enum class RedemptionChannel {
    INSTORE {
        // Display text differs from the enum name here, while ONLINE and UNKNOWN keep their
        // default names.
        override fun toString(): String {
            return "IN-STORE"
        }
    },
    ONLINE,
    UNKNOWN;

    fun toChannelString(): String {
        return when (this) {
            INSTORE -> "instore"
            ONLINE -> "online"
            UNKNOWN -> "unknown"
        }
    }

    companion object {
        @JvmStatic
        @ExposedApi
        fun fromChannelString(channel: String): RedemptionChannel {
            // The match is exact and case-sensitive, so "IN-STORE" or "Online" become UNKNOWN,
            // while every toChannelString output maps back to its own constant.
            return when (channel) {
                "instore" -> INSTORE
                "online" -> ONLINE
                else -> UNKNOWN
            }
        }
    }

}
