package ui.recycler

import app.databinding2.ItemMerchantBinding

// The removable store card (item_merchant) under the names RemovableViewHolder reads: the store's
// logo, its title, and the second image, which removes the store.
internal val ItemMerchantBinding.circleCardIv get() = logoImage
internal val ItemMerchantBinding.circleCardTv get() = titleView
internal val ItemMerchantBinding.removeBtn get() = thumbnailImage
