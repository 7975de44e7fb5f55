/*
 * Base binding for an image-and-title row. It holds the four bindable values, a title text and
 * three drawables, plus the two views every subclass binds; subclasses supply the setters that
 * store a value and schedule a rebind.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTitleBinding extends ViewDataBinding {
    // fields
    @Bindable
    protected String text;
    @Bindable
    protected Drawable imageDrawable;
    @Bindable
    protected Drawable iconDrawable;
    @Bindable
    protected Drawable badgeDrawable;

    // views
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleView;

    /**
     * Only the icon image and title views are fixed here; a subclass may capture more views of its
     * own.
     */
    protected ImageTitleBinding(Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull ImageView imageView, @NonNull TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
    }

    public abstract void setText(@Nullable String text);

    public abstract void setIconDrawable(@Nullable Drawable iconDrawable);

    public abstract void setBadgeDrawable(@Nullable Drawable badgeDrawable);
}
