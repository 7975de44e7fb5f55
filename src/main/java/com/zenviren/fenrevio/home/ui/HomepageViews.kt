/*
 * Read-only extension properties that give the home screen's binding views other names; each
 * getter returns the binding's field on every read, so nothing is cached.
 */
package com.zenviren.fenrevio.home.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HomepageBinding
import app.databinding.AbstractSearchBarBinding
import app.databinding.HomepageGreetingBinding
import app.databinding2.MaterialButtonBinding
import com.google.android.material.chip.ChipGroup

/* The home screen's views (fragment_homepage, homepage_greeting) by the names the home feed calls them. */

val HomepageBinding.recommenderListRecycler: RecyclerView
    get() = recycler

val HomepageBinding.homepageGreeting: HomepageGreetingBinding
    get() = greeting

val HomepageBinding.homepageSearchbarLayout: View
    get() = search.root

val HomepageBinding.categoriesChipGroup: ChipGroup
    get() = chips

/**
 * homepageLoadingSkeleton returns the binding's scrollView, so showing or hiding it acts on that
 * whole view.
 */
val HomepageBinding.homepageLoadingSkeleton: View
    get() = scrollView

val HomepageBinding.offlineView: MaterialButtonBinding
    get() = noConnectivityView

val HomepageGreetingBinding.homepageGreetingTitle
    get() = greetingTitle

val HomepageGreetingBinding.homepageGreetingSubtitle
    get() = greetingMessage

val HomepageGreetingBinding.homepageGreetingRewardsBtn
    get() = rewardsButton

val HomepageGreetingBinding.homepageGreetingAnonymousRewardsBtn
    get() = anonymousRewardsButton

/**
 * The receiver is nullable but is dereferenced with !!, so reading searchField on a null binding
 * throws NullPointerException.
 */
val AbstractSearchBarBinding?.searchField: View
    get() = this!!.frame
