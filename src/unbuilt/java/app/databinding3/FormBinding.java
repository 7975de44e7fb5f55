/*
 * Abstract data binding base for the form layout: it holds references to the layout's many rows,
 * texts and inputs, plus a SignInViewModel that a generated subclass binds. The subclass fills the
 * references from the array built by mapBindings and implements setModel. Both inflate overloads
 * go through ViewDataBinding.inflateInternal with the form layout resource, and the shorter one
 * supplies DataBindingUtil's default component. Callers reach the views directly through the
 * public fields once a binding exists.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.factory.SignInViewModel;
import app.ids.LayoutRes;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormBinding extends ViewDataBinding {

    public final TextView titleText;

    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final LinearLayout secondRow;

    @NonNull
    public final TextView infoText;

    public final AppCompatEditText nameInput;

    @NonNull
    public final LinearLayout thirdRow;

    @NonNull
    public final TextView labelText;

    public final Button saveButton;

    @NonNull
    public final LinearLayout fourthRow;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final LinearLayout fifthRow;

    public final TextInputEditText emailInput;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final LinearLayout actionRow;

    @NonNull
    public final TextView footerText;

    /**
     * Set through the subclass's setModel and read during executeBindings. It may be null; the
     * subclass then binds the same strings it uses when isSignUp is false.
     */
    protected SignInViewModel model;
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Arguments arrive in the order FormBindingImpl unpacks them from its 20-slot bindings array;
     * _localFieldCount goes to ViewDataBinding and is 0 from that subclass.
     */
    protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           TextView titleText, LinearLayout firstRow, AppBarLayout appBar,
                           LinearLayout secondRow, TextView infoText, AppCompatEditText nameInput,
                           LinearLayout thirdRow, TextView labelText, Button saveButton,
                           LinearLayout fourthRow, TextView hintText, LinearLayout fifthRow,
                           TextInputEditText emailInput, TextInputLayout emailLayout,
                           TextView errorText, LinearLayout actionRow,
                           TextView footerText, NestedScrollView scrollView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.infoText = infoText;
        this.nameInput = nameInput;
        this.thirdRow = thirdRow;
        this.labelText = labelText;
        this.saveButton = saveButton;
        this.fourthRow = fourthRow;
        this.hintText = hintText;
        this.fifthRow = fifthRow;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.errorText = errorText;
        this.actionRow = actionRow;
        this.footerText = footerText;
        this.scrollView = scrollView;
    }

    /**
     * The subclass's setVariable forwards the layout's model variable here.
     */
    public abstract void setModel(@Nullable SignInViewModel model);

    public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, so callers without a custom
        // component use this overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the form layout and returns the binding the mapper creates for
        // it; the cast assumes that binding extends this class.
        return (FormBinding) inflateInternal(inflater, LayoutRes.form, root, attachToRoot, component);
    }
}
