/*
 * Abstract binding base that keeps the reveal button and a nullable button model; subclasses read
 * the model in their binding pass and write its values onto the button.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.injection.viewmodels.OfferCtaViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonRevealBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton revealButton;

    /**
     * Protected so a subclass's executeBindings can read it; null until a model is set, and the
     * concrete binding then hides the button.
     */
    @Nullable
    protected OfferCtaViewModel.OfferCtaUiModel buttonModel;


    protected ButtonRevealBinding(Object bindingComponent, View root, int localFieldCount
        , MaterialButton revealButton
        , MaterialButton root2) {
        super(bindingComponent, root, localFieldCount);
        this.revealButton = revealButton;
    }


}
