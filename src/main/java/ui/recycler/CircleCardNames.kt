package ui.recycler

import app.databinding2.CircleCardBinding

// The store card holder names the card's views as its layout does; the binding holds them under these.

internal val CircleCardBinding.circleCardIv get() = avatarView
internal val CircleCardBinding.circleCardTv get() = titleView
internal val CircleCardBinding.circleCardCboPill get() = rootLayout
