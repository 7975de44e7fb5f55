/*
 * Glide RequestOptions subclass that FenreVioRequestManager uses for its stored default options.
 * Settings are made by chaining calls on one object, and apply merges another options object into
 * it. Each call hands the work to RequestOptions and returns the cast result, so the chain can
 * continue on this type.
 */
package com.fenrevio.core.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Every override only narrows the return type, so chained calls keep this class. The casts succeed
 * only while the superclass returns the receiver or another instance of this class; anything else
 * throws ClassCastException. FenreVioRequestManager wraps options of other classes in this
 * class before storing them.
 */
public final class FenreVioRequestOptions extends RequestOptions {

    @Override
    public FenreVioRequestOptions apply(BaseRequestOptions<?> o) {
        // Copies the settings made on o into this object; anything o leaves unset keeps its
        // current value.
        return (FenreVioRequestOptions) super.apply(o);
    }

    @Override
    public FenreVioRequestOptions autoClone() {
        // Locks the options so any later setter works on a copy instead of this object.
        return (FenreVioRequestOptions) super.autoClone();
    }

    @Override
    public FenreVioRequestOptions centerCrop() {
        // Scales the image to fill the target and crops what overflows.
        return (FenreVioRequestOptions) super.centerCrop();
    }

    @Override
    public FenreVioRequestOptions clone() {
        // Copies made by clone() must also be FenreVioRequestOptions, or any chained call on a
        // copy fails its cast.
        return (FenreVioRequestOptions) super.clone();
    }

    @Override
    public FenreVioRequestOptions decode(Class<?> resourceClass) {
        return (FenreVioRequestOptions) super.decode(resourceClass);
    }

    @Override
    public FenreVioRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        // Chooses which data Glide writes to its disk cache for loads using these options.
        return (FenreVioRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public FenreVioRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (FenreVioRequestOptions) super.downsample(downsampleStrategy);
    }

    @Override
    public FenreVioRequestOptions error(int resourceId) {
        return (FenreVioRequestOptions) super.error(resourceId);
    }

    @Override
    public FenreVioRequestOptions error(Drawable drawable) {
        return (FenreVioRequestOptions) super.error(drawable);
    }

    @Override
    public FenreVioRequestOptions fallback(int resourceId) {
        return (FenreVioRequestOptions) super.fallback(resourceId);
    }

    @Override
    public FenreVioRequestOptions fallback(Drawable drawable) {
        return (FenreVioRequestOptions) super.fallback(drawable);
    }

    @Override
    public FenreVioRequestOptions optionalCenterCrop() {
        // The optional variants apply the transformation only to resource types they support and
        // skip other types instead of throwing.
        return (FenreVioRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public FenreVioRequestOptions optionalCenterInside() {
        return (FenreVioRequestOptions) super.optionalCenterInside();
    }

    @Override
    public FenreVioRequestOptions optionalCircleCrop() {
        return (FenreVioRequestOptions) super.optionalCircleCrop();
    }

    @Override
    public FenreVioRequestOptions optionalFitCenter() {
        return (FenreVioRequestOptions) super.optionalFitCenter();
    }

    @Override
    public FenreVioRequestOptions override(int overrideWidth, int overrideHeight) {
        // Width and height in pixels replace the size measured from the target.
        return (FenreVioRequestOptions) super.override(overrideWidth, overrideHeight);
    }

    @Override
    public FenreVioRequestOptions placeholder(int overrideSize) {
        return (FenreVioRequestOptions) super.placeholder(overrideSize);
    }

    @Override
    public FenreVioRequestOptions placeholder(Drawable drawable) {
        return (FenreVioRequestOptions) super.placeholder(drawable);
    }

    @Override
    public FenreVioRequestOptions priority(Priority priority) {
        return (FenreVioRequestOptions) super.priority(priority);
    }

    @Override
    public <Y> FenreVioRequestOptions set(Option<Y> option, Y value) {
        return (FenreVioRequestOptions) super.set(option, value);
    }

    @Override
    public FenreVioRequestOptions signature(Key key) {
        // Adds the key to cache keys, so results cached under another signature are not reused.
        return (FenreVioRequestOptions) super.signature(key);
    }

    @Override
    public FenreVioRequestOptions sizeMultiplier(float sizeMultiplier) {
        // Glide rejects multipliers outside 0 to 1.
        return (FenreVioRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public FenreVioRequestOptions skipMemoryCache(boolean skipMemoryCache) {
        // true skips the memory cache; the disk cache still follows diskCacheStrategy.
        return (FenreVioRequestOptions) super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    public FenreVioRequestOptions transform(Transformation<Bitmap> transformation) {
        return (FenreVioRequestOptions) super.transform(transformation);
    }

    @Override
    public FenreVioRequestOptions useAnimationPool(boolean isTransformationRequired) {
        // true makes the load run on Glide's animation executor.
        return (FenreVioRequestOptions) super.useAnimationPool(isTransformationRequired);
    }
}
