/*
 * Abstract data-binding base whose constructor accepts a container layout, two card views and a
 * text view, but passes only the component, root and field count on to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CardListBinding extends ViewDataBinding {

    protected CardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout cardContainerLayout,
        com.google.android.material.card.MaterialCardView firstCard,
        com.google.android.material.card.MaterialCardView secondCard,
        android.widget.TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
