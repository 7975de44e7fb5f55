package search

/** Where a category leads: its native page, a modular page, a deep link or a web page. */
interface CategoryDestination
