/*
 * Abstract binding base for an expandable image item. It holds the frame, expand layout and
 * thumbnail views plus a title string and an image request listener, and it declares the setters a
 * concrete binding implements to store those values and schedule a rebind.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.request.RequestListener;

public abstract class ExpandableImageBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final RelativeLayout expandLayout;

    @NonNull
    public final ImageView thumbnailImage;

    @Nullable
    protected String titleValue;

    /**
     * Glide listener passed on to the image loader so a caller can observe load results; may be
     * null.
     */
    @Nullable
    protected RequestListener<Drawable> imageRequest;


    protected ExpandableImageBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView expandButton
        , FrameLayout frameLayout
        , ImageView thumbnailImage
        , RelativeLayout expandLayout) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.thumbnailImage = thumbnailImage;
        this.expandLayout = expandLayout;
    }

    /**
     * The concrete binding stores the value, marks it dirty and requests a rebind.
     */
    public abstract void setTitle(@Nullable String title);

    public abstract void setImageRequest(@Nullable RequestListener<Drawable> imageRequest);


}
