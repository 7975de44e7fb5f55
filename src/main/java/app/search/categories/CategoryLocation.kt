/*
 * Places where category lists are shown; CategoriesViewModel filters the category list differently
 * for each value.
 */
package app.search.categories

enum class CategoryLocation {
    HOME_LANDING,
    SEARCH,
    SEARCH_LANDING
}
