/*
 * Abstract data binding base for the detail layout: it keeps references to the layout's views and
 * a SignUpViewModel variable that a generated subclass sets and binds. Both inflate overloads
 * resolve to ViewDataBinding.inflateInternal with the detail layout resource, and the shorter one
 * uses DataBindingUtil's default component. The subclass builds the view references from the array
 * produced by mapBindings and passes them to the constructor.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.factory.SignUpViewModel;
import app.ids.LayoutRes;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public abstract class DetailBinding extends ViewDataBinding {

    public final AppCompatEditText inputField;

    /**
     * Set by the subclass's setModel and read in its executeBindings; null is allowed.
     */
    protected SignUpViewModel model;
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final Button closeButton;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * _localFieldCount is passed straight to ViewDataBinding; DetailBindingImpl passes 0.
     */
    protected DetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             AppCompatEditText inputField, LinearLayout firstRow,
                             TextView labelText, TextView subtitleText, TextView titleText,
                             MaterialButton primaryButton, MaterialButton secondaryButton,
                             TextView bodyText, Toolbar toolbar, AppBarLayout appBar,
                             TextView captionText, TextView footerText, Button closeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = inputField;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.bodyText = bodyText;
        this.toolbar = toolbar;
        this.appBar = appBar;
        this.captionText = captionText;
        this.footerText = footerText;
        this.closeButton = closeButton;
    }

    /**
     * The subclass's setVariable forwards the layout's model variable here.
     */
    public abstract void setModel(@Nullable SignUpViewModel model);

    /**
     * Passes DataBindingUtil.getDefaultComponent() as the component, so callers need not supply
     * one.
     */
    public static DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable Object component) {
        // The result comes from the data binding mapper registered for this layout and is cast to
        // this type.
        return (DetailBinding) inflateInternal(inflater, LayoutRes.detail, root, attachToRoot, component);
    }
}
