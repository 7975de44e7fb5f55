package ui.toolbar

import androidx.annotation.ColorRes

/**
 * Represents the params necessary to animate the toolbar
 */
data class ToolbarAnimationParams(
    @ColorRes val bgStartColor: Int? = null,
    @ColorRes val bgEndColor: Int? = null,
    @ColorRes val titleStartColor: Int? = null,
    @ColorRes val titleEndColor: Int? = null,
    @ColorRes val contentStartColor: Int? = null,
    @ColorRes val contentEndColor: Int? = null,
    @ColorRes val statusBarStartColor: Int? = null,
    @ColorRes val statusBarEndColor: Int? = null,
    val statusBarIconStartColor: ToolbarTheme = ToolbarTheme.DARK,
    val statusBarIconEndColor: ToolbarTheme = ToolbarTheme.DARK
)
