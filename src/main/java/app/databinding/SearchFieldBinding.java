/*
 * Abstract binding for a search field row with a clear button, a label and a value view, holding
 * four bound variables in protected fields. A subclass supplies the four setters, and the getters
 * only read the string fields back.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SearchFieldBinding extends ViewDataBinding{
    @NonNull
    public final AppCompatImageButton clear;
    @NonNull
    public final AppCompatTextView label;
    @NonNull
    public final AppCompatTextView value;
    protected String defaultText;
    protected Boolean isEmpty;
    protected String text;
    protected String title;
    protected SearchFieldBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageButton clear
        , AppCompatTextView label
        , AppCompatTextView value
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clear = clear;
        this.label = label;
        this.value = value;
    }
    /**
     * Implementations decide how each value is stored and when the views refresh.
     */
    public abstract void setDefaultText(@Nullable String defaultText);
    public abstract void setEmpty(@Nullable Boolean empty);
    public abstract void setText(@Nullable String text);
    public abstract void setTitle(@Nullable String title);

    // Getters of the bound variables, as the data binding compiler writes them.
    public String getDefaultText() {
        return defaultText;
    }
    public String getText() {
        return text;
    }
    public String getTitle() {
        return title;
    }
}
