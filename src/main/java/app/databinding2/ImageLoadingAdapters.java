/*
 * Static helpers that load images into views with Glide. loadSizedImage defers to
 * loadSizedImageNow through View.post, so the view's width and height are read only when the
 * queued task runs. Those sizes go to ImageUrls to build the URL and also size the request.
 * loadImage loads a URL directly with an optional bitmap transformation, and loadCircleImage hands
 * everything to CircleCardImageView. The first two cross-fade the loaded drawable in.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrevio.core.views.CircleCardImageView;

import app.image.ImageUrls;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;

public class ImageLoadingAdapters {
    /** Loads a URL sized to the view once it has been laid out. */
    public static void loadSizedImage(@NonNull ImageView imageView,
            @Nullable String primaryImage,
            @Nullable String fallbackImage,
            @Nullable Drawable circle,
            @Nullable Drawable error,
            @Nullable Drawable placeholder,
            float cornerRadiusPx,
            @Nullable Boolean rotated,
            @Nullable String biasStr,
            @Nullable String ratioStr) {
        // The RequestManager is obtained now for this view and captured by the posted task.
        final RequestManager requestManager = Glide.with(imageView);
        imageView.post(() -> loadSizedImageNow(imageView, primaryImage, fallbackImage, rotated, biasStr, ratioStr, requestManager, cornerRadiusPx, circle, error, placeholder));
    }

    public static void loadImage(@NonNull ImageView imageView,
            @Nullable String primaryImage,
            @Nullable Drawable marker,
            @Nullable Drawable error,
            @Nullable Drawable placeholder,
            @Nullable BitmapTransformation corner,
            @Nullable RequestListener<Drawable> listener) {
        // In Glide, placeholder shows while loading, fallback shows when the URL is null, and
        // error shows when loading fails. Here those three receive marker, error and placeholder,
        // in that order.
        final RequestBuilder<Drawable> requestBuilder = Glide.with(imageView).load(primaryImage);
        ((corner != null) ? requestBuilder.transform(corner) : requestBuilder).listener(listener).placeholder(marker).fallback(error).error(placeholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    public static void loadCircleImage(@NonNull CircleCardImageView imageView,
            @Nullable String primaryImage,
            @Nullable String fallbackImage,
            @Nullable Drawable marker,
            @Nullable Drawable error,
            @Nullable RequestListener<Drawable> listener) {
        // Both URLs, both drawables and the listener go to the view unchanged.
        imageView.setImageWithDrawables(primaryImage, fallbackImage, marker, error, listener);
    }

    private static void loadSizedImageNow(ImageView imageView, String primaryImage, String fallbackImage, Boolean rotated, String biasStr, String ratioStr, RequestManager requestManager, float cornerRadiusPx, Drawable circle, Drawable error, Drawable placeholder) {
        // Width and height are read when this runs, and a view not yet laid out reports 0 for
        // both. A corner radius of 0 skips rounding; any other radius is cut to an int, so 7.8
        // becomes 7.
        final RequestBuilder<Drawable> request = requestManager.load(ImageUrls.INSTANCE.buildImageUrl(imageView.getWidth(), imageView.getHeight(), primaryImage, fallbackImage, rotated, biasStr, ratioStr));
        ((cornerRadiusPx != 0.0f) ? request.transform(new RoundedCorners((int) cornerRadiusPx)) : request)
                .placeholder(circle).fallback(error).override(imageView.getWidth(), imageView.getHeight()).error(placeholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }
}
