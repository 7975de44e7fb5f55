/*
 * Lists the barcode formats a gift card may carry, including NONE.
 */
package com.calvavik.giftcards.android.dtos;

public enum BarcodeType {
    NONE,
    CODE_128,
    PDF417,
    QR_CODE
}
