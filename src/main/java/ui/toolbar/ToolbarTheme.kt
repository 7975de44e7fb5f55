package ui.toolbar

/**
 * Supported toolbar animation themes
 */
enum class ToolbarTheme {
    /**
     * ToolbarAnimator maps DARK to setLightStatusBar and LIGHT to clearLightStatusBar.
     */
    DARK,
    LIGHT
}
