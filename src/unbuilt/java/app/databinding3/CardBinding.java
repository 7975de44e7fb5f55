/*
 * Abstract data binding base for the card layout: it holds references to the layout's views as
 * final fields and declares the expanded variable, which a generated subclass implements. Both
 * inflate overloads go through ViewDataBinding.inflateInternal with the card layout resource; the
 * three-argument form supplies DataBindingUtil's default component. The subclass constructor
 * supplies the view references, unpacking them from the array filled by mapBindings.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ids.LayoutRes;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.fenrevio.core.views.ClickableLinkTextView;

public abstract class CardBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton acceptButton;

    @NonNull
    public final MaterialButton declineButton;

    @NonNull
    public final ClickableLinkTextView linkText;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final TextView bodyView;

    @NonNull
    public final TextView footerView;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; CardBindingImpl
     * passes 0.
     */
    protected CardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           MaterialCardView acceptButton, MaterialButton declineButton,
                           MaterialButton linkText, ClickableLinkTextView secondaryButton,
                           MaterialButton rootLayout, ConstraintLayout titleView, TextView actionButton,
                           MaterialButton bodyView, TextView footerView, TextView actionsView,
                           TextView extraText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptButton = declineButton;
        this.declineButton = linkText;
        this.linkText = secondaryButton;
        this.secondaryButton = rootLayout;
        this.rootLayout = titleView;
        this.titleView = actionButton;
        this.actionButton = bodyView;
        this.bodyView = footerView;
        this.footerView = actionsView;
    }

    /**
     * Implemented by the subclass; its setVariable routes the layout's expanded variable here.
     */
    public abstract void setExpanded(@Nullable Boolean expanded);

    public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the card layout and returns the binding the data binding mapper
        // creates for it, which is then cast to this type.
        return (CardBinding) inflateInternal(inflater, LayoutRes.card, root, attachToRoot, component);
    }
}
