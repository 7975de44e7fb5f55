/*
 * Redemption types, of which only PRINTABLE and UNKNOWN are flagged as not being a direct
 * outclick.
 */
package com.fenrevio.eltetra.model

enum class RedemptionType {
    CASHBACK,
    SALE,
    CODE,
    PRINTABLE {
        override val isDirectOutclick: Boolean = false
    },
    UNKNOWN {
        override val isDirectOutclick: Boolean = false
    };

    open val isDirectOutclick = true
}
