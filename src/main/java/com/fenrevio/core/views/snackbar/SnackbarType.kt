/*
 * Chooses which icon applyStyle shows; DEFAULT shows none.
 */
package com.fenrevio.core.views.snackbar

enum class SnackbarType {
    DEFAULT,
    SUCCESS,
    ERROR,
    FAVORITE_SUCCESS
}
