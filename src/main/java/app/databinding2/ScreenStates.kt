package app.databinding2

import com.google.android.material.button.MaterialButton

/* The retry buttons of the screens' error and offline views, by the name the screens call them. */

val ImageButtonRowBinding?.retryButton: MaterialButton
    get() = this!!.actionButton

val MaterialButtonBinding?.retryButton: MaterialButton
    get() = this!!.button
