package app.databinding2;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrevio.core.views.CircleCardImageView;

import app.image.ImageLoader;
import app.image.ImageUrlsKt;
import transition.ImageTransitionFactory;

/**
 * Static binding helpers that pass image URLs to Glide requests.
 */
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
        // The request manager is obtained before posting, and the posted task reuses it.
        final com.bumptech.glide.k_2 requestManager = ImageLoader.with(imageView);
        // Posted so the size is read after layout; before layout, getWidth and getHeight return 0.
        imageView.post(() -> loadSizedImageNow(imageView, primaryImage, fallbackImage, rotated, biasStr, ratioStr, requestManager, cornerRadiusPx, circle, error, placeholder));
    }

    public static void loadImage(@NonNull ImageView imageView,
            @Nullable String primaryImage,
            @Nullable Drawable marker,
            @Nullable Drawable error,
            @Nullable Drawable placeholder,
            @Nullable com.bumptech.glide.load.resource.bitmap.f_2 corner,
            @Nullable com.bumptech.glide.request.RequestListener<Drawable> listener) {
        // A null corner skips the transform. The other drawables and the listener are passed on
        // even when null.
        final com.bumptech.glide.j_2 requestBuilder = ImageLoader.with(imageView).p(primaryImage);
        ((com.bumptech.glide.j_2) ((com.bumptech.glide.j_2) ((com.bumptech.glide.j_2) ((corner != null) ? (com.bumptech.glide.j_2) requestBuilder.l0(corner) : requestBuilder).B0(listener).Z(marker)).l(error)).i(placeholder)).I0(a5.c_2.e(new ImageTransitionFactory()))
                .z0(imageView);
    }

    public static void loadCircleImage(@NonNull CircleCardImageView imageView,
            @Nullable String primaryImage,
            @Nullable String fallbackImage,
            @Nullable Drawable marker,
            @Nullable Drawable error,
            @Nullable com.bumptech.glide.request.RequestListener<Drawable> listener) {
        // Delegates everything to the view, including the fallback URL.
        imageView.setImageWithDrawables(primaryImage, fallbackImage, marker, error, listener);
    }

    private static void loadSizedImageNow(ImageView imageView, String primaryImage, String fallbackImage, Boolean rotated, String biasStr, String ratioStr, com.bumptech.glide.k_2 requestManager, float cornerRadiusPx, Drawable circle, Drawable error, Drawable placeholder) {
        // The URL is built from the width and height at the moment the posted task runs.
        final h5.a_2 request = requestManager.p(ImageUrlsKt.buildImageUrl(imageView.getWidth(), imageView.getHeight(), primaryImage, fallbackImage, rotated, biasStr, ratioStr));
        ((com.bumptech.glide.j_2) ((com.bumptech.glide.j_2) ((com.bumptech.glide.j_2) ((com.bumptech.glide.j_2) ((cornerRadiusPx != 0.0f) ? (com.bumptech.glide.j_2) request.l0(new com.bumptech.glide.load.resource.bitmap.y_2((int) cornerRadiusPx)) : request)
                .Z(circle)).l(error)).X(imageView.getWidth(), imageView.getHeight())).i(placeholder)).I0(a5.c_2.e(new ImageTransitionFactory()))
                .z0(imageView);
    }
}
