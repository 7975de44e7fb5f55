/*
 * Holds the mutable current and previous page and view identifiers that PageTracker rotates.
 */
package analytics

data class TrackingFields(
  var currentPage: String = "/",
  var previousPage: String? = null,
  var viewUuid: String? = null,
  var previousViewUuid: String? = null,
  var pageType: String? = null
)
