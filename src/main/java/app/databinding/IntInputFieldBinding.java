/*
 * Base holder for a labeled numeric input with a delete button. It declares four bound variables
 * whose abstract setters the implementation fills in, and exposes the delete button, label and
 * input views. The protected m-fields hold the last values set; the implementation reads them
 * during its binding pass and the getters return them.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class IntInputFieldBinding extends ViewDataBinding {

    /**
     * Boxed types allow null. The implementation treats a null enabled as false and skips a null
     * count.
     */
    protected Integer mCount;
    protected String mText;
    protected Boolean mEnabled;
    protected Integer mDefaultValue;
    public final AppCompatImageButton delete;
    public final AppCompatTextView label;
    public final EditText input;

    protected IntInputFieldBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton delete, AppCompatTextView label, EditText input) {
        super(_bindingComponent, _root, _localFieldCount);
        this.delete = delete;
        this.label = label;
        this.input = input;
    }

    public abstract void setCount(Integer count);

    public abstract void setText(String text);

    public abstract void setEnabled(Boolean enabled);

    public abstract void setDefaultValue(Integer defaultValue);

    // Getters of the bound variables, as the data binding compiler writes them.
    public Integer getCount() {
        return mCount;
    }
    public String getText() {
        return mText;
    }
    public Boolean getEnabled() {
        return mEnabled;
    }
    public Integer getDefaultValue() {
        return mDefaultValue;
    }
}
