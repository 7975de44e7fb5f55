package com.zenviren.fenrevio.foryou.ui

import app.databinding.ForYouBinding
import app.databinding.NotificationToggleBinding
import app.databinding.ShimmerBinding

// The For You screen names the views of its layout as the layout does; the binding classes hold
// the same views under these fields.

internal val ForYouBinding.skeleton get() = loadingSkeleton
internal val ForYouBinding.offlineView get() = noConnectivityView
internal val ShimmerBinding.headerShimmer get() = shimmerBottom
internal val ShimmerBinding.listShimmer get() = shimmerTop
internal val NotificationToggleBinding.notificationSwitch get() = toggleSwitch
internal var NotificationToggleBinding.notificationsEnabled: Boolean?
    get() = enabled
    set(value) = setEnabled(value)
