/*
 * Abstract binding for a reward details toolbar layout with several status rows, text views and a
 * toolbar, plus one variable, a RewardDetails click listener. Subclasses supply the views and
 * implement setClickListener; the base only stores the references and returns the listener.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.di.factories.RewardDetailsViewModel;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {

    public final StatusBindingBase headerRow;
    public final StatusBindingBase notifyRow;
    public final StatusBindingBase toggleRow;
    public final TextView titleText;
    public final StatusBindingBase rowTwo;
    public final StatusBindingBase rowThree;
    public final StatusBindingBase rowFour;
    public final StatusBindingBase rowFive;
    public final TextView subtitleText;
    public final TextView footerText;
    public final TextView hintText;
    public final StatusBindingBase footerRow;
    public final Toolbar toolbar;

    // fields
    protected RewardDetailsViewModel.RewardDetails mClickListener;

    protected ToolbarLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            StatusBindingBase headerRow, StatusBindingBase notifyRow, StatusBindingBase toggleRow, TextView titleText, StatusBindingBase rowTwo, StatusBindingBase rowThree, StatusBindingBase rowFour, StatusBindingBase rowFive, TextView subtitleText, LinearLayout calendarActions, TextView footerText, TextView hintText, StatusBindingBase footerRow, Toolbar toolbar) {
        // localFieldCount passes straight to ViewDataBinding, which sizes its table of observed
        // fields from it.
        super(bindingComponent, root, localFieldCount);

        this.headerRow = headerRow;
        this.notifyRow = notifyRow;
        this.toggleRow = toggleRow;

        this.titleText = titleText;

        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;

        this.subtitleText = subtitleText;

        this.footerText = footerText;
        this.hintText = hintText;

        this.footerRow = footerRow;

        this.toolbar = toolbar;
    }

    public abstract void setClickListener(RewardDetailsViewModel.RewardDetails clickListener);

    /**
     * Returns null until a subclass assigns mClickListener; the base class never writes it.
     */
    public RewardDetailsViewModel.RewardDetails getClickListener() {
        return mClickListener;
    }

}
