package com.zenviren.fenrevio.rewards.ui

import app.databinding.EmptyViewBinding
import app.databinding.FragmentRewardsBinding
import app.di.factories.RewardActivationsViewModel
import app.di.factories.RewardsBalanceViewModel
import app.home.injection.NavControllerProvider

// The rewards screen names the views of its layout as the layout does; the binding classes hold
// the same views under these fields. The view models and the host hand out under these names
// what they hold under others.

internal val FragmentRewardsBinding.appbarLayout get() = appBar
internal val FragmentRewardsBinding.headerContainer get() = contentLayout
internal val FragmentRewardsBinding.rewardsHeaderLayout get() = emptyStateLayout
internal val FragmentRewardsBinding.rewardsLoading get() = progressView
internal val FragmentRewardsBinding.rewardsUnavailable get() = footerLayout
internal val FragmentRewardsBinding.pendingRewards get() = statusText
internal val FragmentRewardsBinding.lifetimeRewards get() = balanceText
internal val FragmentRewardsBinding.redeemRewardsBtn get() = retryButton
internal val FragmentRewardsBinding.recView get() = recyclerView
internal val FragmentRewardsBinding.loadingSkeleton get() = scrollView
internal val FragmentRewardsBinding.emptyView get() = rewardsHeader
internal val FragmentRewardsBinding.errorView get() = loadingView
internal val FragmentRewardsBinding.noConnectivityView get() = errorState

internal val EmptyViewBinding.actionButton get() = seeCashbackButton

internal val RewardActivationsViewModel.cashBackActivations get() = getCashBackActivations()
internal val RewardActivationsViewModel.asyncStatus get() = getAsyncStatus()
internal val RewardActivationsViewModel.hasActivations get() = hasActivationsAvailable
internal val RewardsBalanceViewModel.allowedTypes get() = getAllowedTypes()

internal val NavControllerProvider.navController get() = getNavController()
