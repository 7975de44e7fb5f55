/*
 * Abstract view holder for a bonus submission card. It exposes the card, its inner constraint
 * layout and the title, amount, status and date text views as public final fields, and keeps the
 * bound BonusSubmission in a protected field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.fenrevio.eltetra.model.BonusSubmission;

public abstract class BonusSubmissionCardBinding extends ViewDataBinding {
    public final TextView amountText;
    public final MaterialCardView card;
    public final ConstraintLayout cardContent;
    public final TextView dateText;
    public final TextView statusText;
    public final TextView titleText;

    /**
     * Bound submission, null until a subclass assigns one; this class only stores it.
     */
    protected BonusSubmission mBonusSubmission;

    /**
     * The parameter order differs from the field order, so match each view to its field by name
     * when changing the call.
     */
    protected BonusSubmissionCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, MaterialCardView card, ConstraintLayout cardContent,
        TextView amountText, TextView statusText, TextView dateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.card = card;
        this.cardContent = cardContent;
        this.amountText = amountText;
        this.statusText = statusText;
        this.dateText = dateText;
    }

}
