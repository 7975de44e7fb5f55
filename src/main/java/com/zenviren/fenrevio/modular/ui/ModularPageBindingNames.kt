package com.zenviren.fenrevio.modular.ui

import app.databinding.ModularPageFragmentBinding

// The modular page names the views of its layout as the layout does; the binding class holds the
// same views under these fields.

internal val ModularPageFragmentBinding.errorStates get() = contentScroll
internal val ModularPageFragmentBinding.errorView get() = emptyOffers
internal val ModularPageFragmentBinding.offlineView get() = includedNoConnectivity
internal val ModularPageFragmentBinding.modularPageLoadingSkeleton get() = nestedScrollView
internal val ModularPageFragmentBinding.headerLoadingSkeleton get() = includedIconSeparator
internal val ModularPageFragmentBinding.loadingSkeleton get() = includedLoadingSkeleton
internal val ModularPageFragmentBinding.headerImage get() = heroImage
