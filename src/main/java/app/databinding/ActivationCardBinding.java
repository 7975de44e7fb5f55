/*
 * Abstract view holder for an activation card layout. It exposes the card, its inner constraint
 * layout and four text views as public final fields. A subclass stores the bound RewardActivation
 * in a protected field and reads it when it writes the card's texts.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.fenrevio.eltetra.model.RewardActivation;

public abstract class ActivationCardBinding extends ViewDataBinding {
    public final TextView activatedOnText;
    public final TextView amountText;
    public final MaterialCardView card;
    public final ConstraintLayout cardContent;
    public final TextView merchantText;
    public final TextView statusText;

    /**
     * Activation to display, null until a subclass setter stores one. In ActivationCardBindingImpl
     * a null value leaves every bound text empty.
     */
    protected RewardActivation mActivation;

    protected ActivationCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialCardView card, ConstraintLayout cardContent, TextView amountText,
        TextView activatedOnText, TextView statusText, TextView merchantText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.cardContent = cardContent;
        this.amountText = amountText;
        this.activatedOnText = activatedOnText;
        this.statusText = statusText;
        this.merchantText = merchantText;
    }
}
