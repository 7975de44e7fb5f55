/*
 * Glide RequestBuilder subclass whose overrides call the superclass method and cast the result to
 * this class. A chain such as load, placeholder and override therefore keeps returning
 * FenreVioRequestBuilder. Each cast succeeds only while the superclass returns this builder or
 * another instance of this class; otherwise the call throws ClassCastException. Instances come
 * from FenreVioRequestManager.as, and the Glide methods decide what every option does.
 */
package com.fenrevio.core.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public class FenreVioRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {

    /**
     * The constructor is package-private, so only code in this package, such as
     * FenreVioRequestManager, can create builders.
     */
    FenreVioRequestBuilder(Glide glide,
                              RequestManager requestManager,
                              Class<TranscodeType> transcodeClass,
                              Context context) {
        // Passes the Glide instance, owning manager, target resource class and context straight to
        // RequestBuilder.
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public FenreVioRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> requestListener) {
        // Adds a listener to those already set, unlike listener, which replaces them.
        return (FenreVioRequestBuilder<TranscodeType>) super.addListener(requestListener);
    }

    @Override
    public FenreVioRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> o) {
        // Merges the given options into this builder's options.
        return (FenreVioRequestBuilder<TranscodeType>) super.apply(o);
    }

    @Override
    public FenreVioRequestBuilder<TranscodeType> clone() {
        // The cast holds only if the superclass copy keeps this runtime class.
        return (FenreVioRequestBuilder<TranscodeType>) super.clone();
    }

    /**
     * centerCrop() is not overridden here, so calling it directly returns the base type. This method casts
     * the same result to this class.
     */
    public FenreVioRequestBuilder<TranscodeType> asBitmapRequest() {
        // TranscodeType stays as it is; only the crop option is set.
        return (FenreVioRequestBuilder<TranscodeType>) super.centerCrop();
    }

    @Override
    public FenreVioRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
        return (FenreVioRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    @Override
    public FenreVioRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        // Sets which source or transformed data Glide keeps on disk for this request.
        return (FenreVioRequestBuilder<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public FenreVioRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (FenreVioRequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    @Override
    public FenreVioRequestBuilder<TranscodeType> error(int resourceId) {
        // Shown when the load fails.
        return (FenreVioRequestBuilder<TranscodeType>) super.error(resourceId);
    }

    @Override
    public FenreVioRequestBuilder<TranscodeType> error(Drawable drawable) {
        return (FenreVioRequestBuilder<TranscodeType>) super.error(drawable);
    }

    @Override
    public FenreVioRequestBuilder<TranscodeType> fallback(int resourceId) {
        // Shown when the model passed to load is null.
        return (FenreVioRequestBuilder<TranscodeType>) super.fallback(resourceId);
    }

    @Override
    public FenreVioRequestBuilder<TranscodeType> fallback(Drawable errorDrawable) {
        return (FenreVioRequestBuilder<TranscodeType>) super.fallback(errorDrawable);
    }

    @Override
    public FenreVioRequestBuilder<TranscodeType> fitCenter() {
        return (FenreVioRequestBuilder<TranscodeType>) super.fitCenter();
    }

    @Override
    public FenreVioRequestBuilder<TranscodeType> listener(
	    RequestListener<TranscodeType> imageRequest) {
        // Replaces any listeners set earlier with this one.
        return (FenreVioRequestBuilder<TranscodeType>) super.listener(imageRequest);
    }

    @Override
    public FenreVioRequestBuilder<TranscodeType> load(Object model) {
        // Sets the model to load; any type Glide has a loader for is accepted.
        return (FenreVioRequestBuilder<TranscodeType>) super.load(model);
    }

    @Override
    public FenreVioRequestBuilder<TranscodeType> load(String url) {
        return (FenreVioRequestBuilder<TranscodeType>) super.load(url);
    }

    @Override
    public FenreVioRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (FenreVioRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public FenreVioRequestBuilder<TranscodeType> optionalCenterInside() {
        return (FenreVioRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    public FenreVioRequestBuilder<TranscodeType> optionalCircleCrop() {
        return (FenreVioRequestBuilder<TranscodeType>) super.optionalCircleCrop();
    }

    @Override
    public FenreVioRequestBuilder<TranscodeType> optionalFitCenter() {
        return (FenreVioRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @Override
    public FenreVioRequestBuilder<TranscodeType> override(
	    int overrideWidth,
	    int overrideHeight) {
        // Fixes the target size in pixels instead of taking it from the view.
        return (FenreVioRequestBuilder<TranscodeType>) super.override(overrideWidth, overrideHeight);
    }

    @Override
    public FenreVioRequestBuilder<TranscodeType> placeholder(int overrideSize) {
        // Shown while the load is in progress.
        return (FenreVioRequestBuilder<TranscodeType>) super.placeholder(overrideSize);
    }

    @Override
    public FenreVioRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
        return (FenreVioRequestBuilder<TranscodeType>) super.placeholder(drawable);
    }

    @Override
    public FenreVioRequestBuilder<TranscodeType> priority(Priority priority) {
        // Orders this load against other pending loads.
        return (FenreVioRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @Override
    public <Y> FenreVioRequestBuilder<TranscodeType> set(
	    Option<Y> option,
	    Y value) {
        // Stores a value for a typed Glide Option on this request.
        return (FenreVioRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @Override
    public FenreVioRequestBuilder<TranscodeType> signature(Key key) {
        // The key becomes part of the cache key, so changing it makes cached results for the same
        // model miss.
        return (FenreVioRequestBuilder<TranscodeType>) super.signature(key);
    }

    @Override
    public FenreVioRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        // Scales the target size; Glide rejects values outside 0 to 1. Example: a 200 by 100
        // target with 0.5 loads at 100 by 50.
        return (FenreVioRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public FenreVioRequestBuilder<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
        // true skips the in-memory cache for this load; the disk cache still follows
        // diskCacheStrategy.
        return (FenreVioRequestBuilder<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    public FenreVioRequestBuilder<TranscodeType> transform(
	    Transformation<Bitmap> transformation) {
        // Applies a Bitmap transformation to the decoded image.
        return (FenreVioRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @Override
    public FenreVioRequestBuilder<TranscodeType> useAnimationPool(boolean isTransformationRequired) {
        return (FenreVioRequestBuilder<TranscodeType>) super.useAnimationPool(isTransformationRequired);
    }

    @Override
    public FenreVioRequestBuilder<TranscodeType> transition(
            TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        // Sets the animation played when the loaded resource takes the place of the placeholder.
        return (FenreVioRequestBuilder<TranscodeType>) super.transition(transitionOptions);
    }
}
