/*
 * Base holder for an empty-state card with a title, a message and a cash-back button. Only the
 * button is exposed as a public field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class EmptyViewBinding extends ViewDataBinding {

    public final MaterialButton seeCashbackButton;

    protected EmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView emptyViewMessage, TextView emptyViewTitle, MaterialButton seeCashbackButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seeCashbackButton = seeCashbackButton;
    }
}
