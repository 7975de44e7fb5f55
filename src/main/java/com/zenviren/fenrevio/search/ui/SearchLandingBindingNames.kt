/*
 * Internal extension properties that give the search landing binding's views the names the screen
 * uses; each getter forwards to a binding field on every read.
 */
package com.zenviren.fenrevio.search.ui

import android.view.View
import app.databinding.AbstractSearchBarBinding
import app.databinding.SearchLandingBinding
import app.databinding2.AdPreviewBaseBinding
import com.zenviren.fenrevio.R

// The search landing screen names the views of its layout as the layout does; the binding holds
// the same views under these fields.

internal val SearchLandingBinding.ad get() = adPreviewBinding
internal val SearchLandingBinding.searchToolbar get() = searchBinding
internal val SearchLandingBinding.scrollView get() = nestedScrollView
internal val SearchLandingBinding.categoriesSection get() = firstLayout
internal val SearchLandingBinding.categoriesContainer get() = recyclerView
/**
 * Categories pair with shimmerBinding and merchants with shimmerBinding2.
 */
internal val SearchLandingBinding.searchLandingCategoriesLoadingSkeleton get() = shimmerBinding
internal val SearchLandingBinding.merchantsSection get() = secondLayout
internal val SearchLandingBinding.searchLandingMerchantsContainer get() = secondRecyclerView
internal val SearchLandingBinding.searchLandingMerchantsLoadingSkeleton get() = shimmerBinding2
internal val SearchLandingBinding.searchLandingMerchantsHeaderTv get() = actionBinding

internal val AdPreviewBaseBinding.adCard get() = spotlightCard
/**
 * Unlike the others, backButton looks up back_button under the root on every read instead of
 * reading a binding field, so the search bar's layout must contain a view with that id.
 */
internal val AbstractSearchBarBinding.backButton: View get() = root.findViewById(R.id.back_button)
