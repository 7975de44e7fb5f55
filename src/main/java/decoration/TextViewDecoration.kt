/*
 * Styling for a text view: text, color, optional background and start/end drawables; the badge
 * constructor puts the icon at the start.
 */
package decoration

data class TextViewDecoration(
    val text: String,
    val textColor: Int,
    val bgColor: Int? = null,
    val startDrawable: Int? = null,
    val endDrawable: Int? = null
) {
    /** A badge: its message, colors and icon. */
    constructor(message: String, textColor: Int, backgroundColor: Int?, iconResource: Int?) :
        this(text = message, textColor = textColor, bgColor = backgroundColor, startDrawable = iconResource)
}
