/*
 * Abstract base for bindings that show one title TextView, kept as a public field. It declares
 * setTitleModel for a TextViewDecoration, which can be held in the protected titleModel field.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import decoration.TextViewDecoration;

public abstract class TitleBaseBinding extends ViewDataBinding  {
    protected TextViewDecoration titleModel;
    public final TextView titleText;

    protected TitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.titleText = titleText;
    }

    public abstract void setTitleModel(@Nullable TextViewDecoration TitleModel);

}
