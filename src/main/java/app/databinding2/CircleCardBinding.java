/*
 * Abstract data binding for the circle_card layout. It exposes a FrameLayout, a
 * CircleCardImageView and an AppCompatTextView, and holds one nullable
 * RedemptionPillTextDecoration item. Both inflate overloads inflate LayoutIds.circle_card through
 * ViewDataBinding.inflateInternal and cast the result; the three-argument form supplies the
 * default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.fenrevio.core.views.CircleCardImageView;

import app.LayoutIds;
import decoration.RedemptionPillTextDecoration;

public abstract class CircleCardBinding extends ViewDataBinding {

    @Nullable
    protected RedemptionPillTextDecoration item;

    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final CircleCardImageView avatarView;
    @NonNull
    public final AppCompatTextView titleView;

    public abstract void setItem(@Nullable RedemptionPillTextDecoration item);

    @Nullable
    public RedemptionPillTextDecoration getItem() {
        // Returns the field as it stands; it stays null until something assigns it.
        return item;
    }

    protected CircleCardBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , FrameLayout rootLayout, CircleCardImageView avatarView, AppCompatTextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.avatarView = avatarView;
        this.titleView = titleView;
    }
    @NonNull
    public static CircleCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component returned by androidx.databinding.DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CircleCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // The cast assumes the binding created for circle_card extends CircleCardBinding; if it
        // does not, a ClassCastException is thrown.
        return (CircleCardBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.circle_card,
                    root, attachToRoot, bindingComponent);
    }
}
