/*
 * Pill text, style and elevation; the style defaults to the standard appearance.
 */
package decoration

import app.AppStyles

data class RedemptionPillTextDecoration(
    val text: String?,
    val textAppearance: Int? = AppStyles.textAppearanceDefault,
    val elevation: Int?)
