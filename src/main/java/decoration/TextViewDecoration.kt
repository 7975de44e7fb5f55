package decoration

/**
 * Only text and textColor are required. Background and drawables default to null.
 */
data class TextViewDecoration(
    val text: String,
    val textColor: Int,
    val bgColor: Int? = null,
    val startDrawable: Int? = null,
    val endDrawable: Int? = null
)
