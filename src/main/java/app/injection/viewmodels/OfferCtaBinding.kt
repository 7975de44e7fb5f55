/*
 * Connects a call-to-action view model to a Material button, so that each value of ctaState sets
 * the button's visibility and label while the lifecycle owner is active.
 */
package app.injection.viewmodels

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import views.hide
import views.show
import com.google.android.material.button.MaterialButton

fun OfferCtaViewModel.bindCtaButton(
    ctaButton: MaterialButton,
    lifecycleOwner: LifecycleOwner
) {
    // Observation is tied to the owner's lifecycle; each subclass already holds a value, so the
    // button is updated as soon as the owner becomes active.
    ctaState.observe(lifecycleOwner, Observer {
        updateCtaButton(ctaButton, it)
    })
}

/** The same binding, with the view model passed first. */
@JvmName("bindCtaButtonOf")
fun bindCtaButton(viewModel: OfferCtaViewModel, ctaButton: MaterialButton, lifecycleOwner: LifecycleOwner) =
    viewModel.bindCtaButton(ctaButton, lifecycleOwner)

private fun updateCtaButton(ctaButton: MaterialButton, uiModel: OfferCtaViewModel.OfferCtaUiModel) {
    if (uiModel.hasCta) ctaButton.show() else ctaButton.hide()
    // ctaText is a string resource id, so it resolves through the button's resources.
    ctaButton.setText(uiModel.ctaText)
}
