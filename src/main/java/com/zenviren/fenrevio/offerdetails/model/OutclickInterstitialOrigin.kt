/*
 * Enumerates three origins for an outclick interstitial: cashback, code or sale.
 */
package com.zenviren.fenrevio.offerdetails.model

enum class OutclickInterstitialOrigin { CASHBACK, CODE, SALE }
