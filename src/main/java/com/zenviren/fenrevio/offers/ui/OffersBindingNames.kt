package com.zenviren.fenrevio.offers.ui

import app.databinding.FragmentOffersBinding

// The offers screen names the views of its layout as the layout does; the binding class holds the
// same views under these fields.

internal val FragmentOffersBinding.fragmentOffersRecycler get() = offersRecycler
internal val FragmentOffersBinding.loadingSkeleton get() = scrollContainer
internal val FragmentOffersBinding.offersLoadingSkeleton get() = footerInclude
internal val FragmentOffersBinding.errorView get() = toolbarInclude
internal val FragmentOffersBinding.noConnectivityView get() = emptyStateInclude
internal val FragmentOffersBinding.emptyView get() = headerInclude
