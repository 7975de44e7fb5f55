/*
 * Turns an offer preview into a card model and derives two price strings from its optional list
 * and selling prices. The bold text falls back from a divider-formatted selling price, to a plain
 * price, to the caller's default text.
 */
package app.database.di

import app.geo.formatDollars
import com.fenrevio.eltetra.model.ZmgOfferPreview

fun ZmgOfferPreview.toZmgOfferUiModel(textWithDivider: String, shopNow: String) : ZmgOfferUiModel {
    return ZmgOfferUiModel(
        lifestyleImageUrl = this.imageUrl,
        merchantName = this.merchant?.title,
        offerTitle = this.offerTitle,
        strikethroughPriceText = formatStrikethroughPriceText(),
        boldPriceText = formatBoldPriceText(textWithDivider, shopNow)
    )
}

/**
 * Needs a non-null selling price, but not a positive one, plus a positive list price.
 */
fun ZmgOfferPreview.formatStrikethroughPriceText() : String? {
    return if (this.price?.sellingPrice != null && this.price?.listPrice != null && this.price?.listPrice!! > 0) {
        this.price?.listPrice?.formatDollars()
    } else {
        null
    }
}

/**
 * With selling 20 and list 30, this gives textWithDivider filled with the selling price. With
 * selling 0 and list 30, both this and the strikethrough text give the list price.
 */
fun ZmgOfferPreview.formatBoldPriceText(textWithDivider: String, defaultText: String) : String {
    return if (this.price?.sellingPrice != null && this.price?.sellingPrice!! > 0) {
        if (this.price?.listPrice != null && this.price?.listPrice!! > 0) {
            String.format(textWithDivider, this.price?.sellingPrice?.formatDollars())
        } else {
            this.price?.sellingPrice?.formatDollars().toString()
        }
    } else if (this.price?.listPrice != null && this.price?.listPrice!! > 0) {
        this.price?.listPrice?.formatDollars().toString()
    } else {
        defaultText
    }
}
