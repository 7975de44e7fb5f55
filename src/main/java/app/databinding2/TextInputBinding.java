package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of a key shown above an input field whose hint is the current value, as the debug lists
 * show an editable entry.
 */
public abstract class TextInputBinding extends ViewDataBinding {
    @NonNull
    public final TextView keyView;
    @NonNull
    public final EditText inputField;

    @Bindable
    protected String text;
    @Bindable
    protected String hint;

    protected TextInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView keyView, EditText inputField) {
        super(_bindingComponent, _root, _localFieldCount);
        this.keyView = keyView;
        this.inputField = inputField;
    }

    public abstract void setText(@Nullable String text);

    @Nullable
    public String getText() {
        return text;
    }

    public abstract void setHint(@Nullable String hint);

    @Nullable
    public String getHint() {
        return hint;
    }
}
