/*
 * Prefixes a label with a count, showing "1,000+" for any count above 1000.
 */
package app.geo

object CountFormatter {
    fun formatCount(count: Int, appendedStr: String): String {
        return if (count > 1000) {
            "1,000+ $appendedStr"
        } else {
            "$count $appendedStr"
        }
    }
}
