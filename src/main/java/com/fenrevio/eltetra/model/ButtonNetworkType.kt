/*
 * Two-valued network type choice: DIRECT or LITE.
 */
package com.fenrevio.eltetra.model

enum class ButtonNetworkType {
    DIRECT,
    LITE
}
