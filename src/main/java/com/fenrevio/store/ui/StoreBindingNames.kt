/*
 * Gives the store screens' generated bindings the view names the screens use. Each extension
 * property is a getter that reads the matching binding field on every access, so nothing is cached
 * and the value is whatever view the binding holds at that moment. Being internal, the names are
 * visible only inside this module.
 */
package com.fenrevio.store.ui

import app.databinding2.ImageButtonRowBinding
import app.databinding2.MaterialButtonBinding
import app.storepage.ui.CouponCardBinding
import app.storepage.ui.ItemHeaderBinding
import app.storepage.ui.OfferCardBaseBinding
import app.storepage.ui.OfferPreviewBinding
import app.storepage.ui.ShimmerSkeletonBinding
import app.storepage.ui.StoreBinding

// The store screens name the views of their layouts as the layouts do; the binding classes hold
// the same views under these fields.

internal val StoreBinding.storeRoot get() = coordinatorLayout
internal val StoreBinding.header get() = contentLayout
internal val StoreBinding.contentContainer get() = linearLayout
internal val StoreBinding.storeTitleSection get() = titleText
internal val StoreBinding.storeLogoImage get() = logoImage
internal val StoreBinding.faveBtnFrame get() = frameContainer
internal val StoreBinding.favoriteBtn get() = lottieView
internal val StoreBinding.filters get() = tabLayout
internal val StoreBinding.filtersLoadingSkeleton get() = storeHeaderSkeleton
internal val StoreBinding.storeOfferPager get() = offersPager
internal val StoreBinding.offersLoadingSkeleton get() = offersContainer
internal val StoreBinding.cboStackingHeaderCard get() = cardView
internal val StoreBinding.cashbackStackingText get() = titleView
internal val StoreBinding.action get() = button
/**
 * offlineView and errorView read two different fields, storeHeader and noConnectivityView, so a
 * screen can show or hide them separately.
 */
internal val StoreBinding.offlineView get() = storeHeader
internal val StoreBinding.errorView get() = noConnectivityView

/**
 * Both retryButton properties share a name but extend different binding types, so Kotlin picks one
 * by the receiver. A MaterialButtonBinding gives its button, and an ImageButtonRowBinding gives
 * its actionButton.
 */
internal val MaterialButtonBinding.retryButton get() = button
internal val ImageButtonRowBinding.retryButton get() = actionButton
/**
 * headerSkeleton and filtersSkeleton both read a contentLayout field, but from two different
 * binding classes, so they are separate views.
 */
internal val OfferCardBaseBinding.headerSkeleton get() = contentLayout
internal val ShimmerSkeletonBinding.filtersSkeleton get() = contentLayout

internal val OfferPreviewBinding.cboStackingText get() = anchorLabel
internal val CouponCardBinding.actionButton get() = button
internal val ItemHeaderBinding.emptyText get() = titleText
