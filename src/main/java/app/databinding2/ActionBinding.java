/*
 * Abstract data-binding base for an action row. It holds six views in public final fields, from an
 * icon and a spacer to a button and two text views. It also holds four variables that a subclass
 * sets through the abstract setters and reads when it binds. The constructor passes the binding
 * component, root and observable field count to ViewDataBinding, then stores each view it is
 * handed.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActionBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    public final android.view.View spacerView;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    public final com.google.android.material.button.MaterialButton actionButton;
    public final androidx.appcompat.widget.AppCompatTextView detailView;
    /**
     * Last values given to the setters. Null is accepted for each, and the subclass's binding pass
     * reads null as a state of its own.
     */
    protected Boolean flag;
    protected String label;
    protected String subtitle;
    protected String title;

    public abstract void setFlag(Boolean flag);
    public abstract void setLabel(String label);
    public abstract void setSubtitle(String subtitle);
    public abstract void setTitle(String title);

    protected ActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatImageView iconView,
        android.view.View spacerView,
        androidx.constraintlayout.widget.ConstraintLayout rootLayout,
        androidx.appcompat.widget.AppCompatTextView titleView,
        com.google.android.material.button.MaterialButton actionButton,
        androidx.appcompat.widget.AppCompatTextView detailView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.spacerView = spacerView;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.detailView = detailView;
    }

}
