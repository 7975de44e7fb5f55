package analytics

/**
 * Equality and hashing use both the view instance uuid and the page name.
 */
data class PageInfo(val viewInstanceUuid: String, val pageName: String)
