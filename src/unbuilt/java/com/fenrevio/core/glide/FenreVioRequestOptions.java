package com.fenrevio.core.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import h5.f_2;

/**
 * Every override only narrows the return type, so chained calls keep this class. The casts succeed
 * only while the superclass returns the receiver or another instance of this class; anything else
 * throws ClassCastException. FenreVioRequestManager wraps options of other classes in this
 * class before storing them.
 */
public final class FenreVioRequestOptions extends f_2 {

    @Override
    public FenreVioRequestOptions a(h5.a_2<?> o) {
        return (FenreVioRequestOptions) super.a(o);
    }

    @Override
    public FenreVioRequestOptions b() {
        return (FenreVioRequestOptions) super.b();
    }

    @Override
    public FenreVioRequestOptions c() {
        return (FenreVioRequestOptions) super.c();
    }

    @Override
    public FenreVioRequestOptions clone() {
        // Copies made by clone() must also be FenreVioRequestOptions, or any chained call on a
        // copy fails its cast.
        return (FenreVioRequestOptions) super.clone();
    }

    @Override
    public FenreVioRequestOptions e(Class<?> resourceClass) {
        return (FenreVioRequestOptions) super.e(resourceClass);
    }

    @Override
    public FenreVioRequestOptions f(s4.a_2 diskCacheStrategy) {
        return (FenreVioRequestOptions) super.f(diskCacheStrategy);
    }

    @Override
    public FenreVioRequestOptions g(DownsampleStrategy downsampleStrategy) {
        return (FenreVioRequestOptions) super.g(downsampleStrategy);
    }

    @Override
    public FenreVioRequestOptions h(int resourceId) {
        return (FenreVioRequestOptions) super.h(resourceId);
    }

    @Override
    public FenreVioRequestOptions i(Drawable drawable) {
        return (FenreVioRequestOptions) super.i(drawable);
    }

    @Override
    public FenreVioRequestOptions j(int resourceId) {
        return (FenreVioRequestOptions) super.j(resourceId);
    }

    @Override
    public FenreVioRequestOptions l(Drawable drawable) {
        return (FenreVioRequestOptions) super.l(drawable);
    }

    @Override
    public FenreVioRequestOptions R() {
        return (FenreVioRequestOptions) super.R();
    }

    @Override
    public FenreVioRequestOptions S() {
        return (FenreVioRequestOptions) super.S();
    }

    @Override
    public FenreVioRequestOptions T() {
        return (FenreVioRequestOptions) super.T();
    }

    @Override
    public FenreVioRequestOptions U() {
        return (FenreVioRequestOptions) super.U();
    }

    @Override
    public FenreVioRequestOptions X(int overrideWidth, int overrideHeight) {
        return (FenreVioRequestOptions) super.X(overrideWidth, overrideHeight);
    }

    @Override
    public FenreVioRequestOptions Y(int overrideSize) {
        return (FenreVioRequestOptions) super.Y(overrideSize);
    }

    @Override
    public FenreVioRequestOptions Z(Drawable drawable) {
        return (FenreVioRequestOptions) super.Z(drawable);
    }

    @Override
    public FenreVioRequestOptions a0(Priority priority) {
        return (FenreVioRequestOptions) super.a0(priority);
    }

    /**
     * Y ties the value to the option's type, so the compiler rejects a mismatched pair.
     */
    @Override
    public <Y> FenreVioRequestOptions f0(q4.c_2<Y> option, Y value) {
        return (FenreVioRequestOptions) super.f0(option, value);
    }

    @Override
    public FenreVioRequestOptions g0(q4.b_2 key) {
        return (FenreVioRequestOptions) super.g0(key);
    }

    @Override
    public FenreVioRequestOptions h0(float sizeMultiplier) {
        return (FenreVioRequestOptions) super.h0(sizeMultiplier);
    }

    @Override
    public FenreVioRequestOptions i0(boolean skipMemoryCache) {
        return (FenreVioRequestOptions) super.i0(skipMemoryCache);
    }

    @Override
    public FenreVioRequestOptions l0(q4.f_2<Bitmap> transformation) {
        return (FenreVioRequestOptions) super.l0(transformation);
    }

    @Override
    public FenreVioRequestOptions n0(boolean isTransformationRequired) {
        return (FenreVioRequestOptions) super.n0(isTransformationRequired);
    }
}
