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

import h5.e_2;

import q4.f_2;

/**
 * Narrows every inherited return type to this class so chained calls keep it. These casts are
 * unchecked for TranscodeType. Because generics are erased, only the raw class is checked at run
 * time, and a wrong type argument would only surface later, where the result is used.
 */
public class FenreVioRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {

    /**
     * The constructor is package-private, so only code in this package, such as
     * FenreVioRequestManager, can create builders.
     */
    FenreVioRequestBuilder(Glide glide,
                              RequestManager requestManager,
                              Class<TranscodeType> transcodeClass,
                              Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public FenreVioRequestBuilder<TranscodeType> o0(e_2<TranscodeType> gImageRequest) {
        return (FenreVioRequestBuilder<TranscodeType>) super.o0(gImageRequest);
    }

    @Override
    public FenreVioRequestBuilder<TranscodeType> a(h5.a_2<?> o) {
        return (FenreVioRequestBuilder<TranscodeType>) super.a(o);
    }

    /**
     * A clone must stay this class for the cast to hold.
     */
    @Override
    public FenreVioRequestBuilder<TranscodeType> clone() {
        return (FenreVioRequestBuilder<TranscodeType>) super.clone();
    }

    /**
     * c() is not overridden here, so calling it directly returns the base type. This method casts
     * the same result to this class.
     */
    public FenreVioRequestBuilder<TranscodeType> asBitmapRequest() {
        return (FenreVioRequestBuilder<TranscodeType>) super.c();
    }

    @Override
    public FenreVioRequestBuilder<TranscodeType> e(Class<?> resourceClass) {
        return (FenreVioRequestBuilder<TranscodeType>) super.e(resourceClass);
    }

    @Override
    public FenreVioRequestBuilder<TranscodeType> f(s4.a_2 diskCacheStrategy) {
        return (FenreVioRequestBuilder<TranscodeType>) super.f(diskCacheStrategy);
    }

    @Override
    public FenreVioRequestBuilder<TranscodeType> g(DownsampleStrategy strategy) {
        return (FenreVioRequestBuilder<TranscodeType>) super.g(strategy);
    }

    @Override
    public FenreVioRequestBuilder<TranscodeType> h(int resourceId) {
        return (FenreVioRequestBuilder<TranscodeType>) super.h(resourceId);
    }

    @Override
    public FenreVioRequestBuilder<TranscodeType> i(Drawable drawable) {
        return (FenreVioRequestBuilder<TranscodeType>) super.i(drawable);
    }

    @Override
    public FenreVioRequestBuilder<TranscodeType> j(int resourceId) {
        return (FenreVioRequestBuilder<TranscodeType>) super.j(resourceId);
    }

    @Override
    public FenreVioRequestBuilder<TranscodeType> l(Drawable errorDrawable) {
        return (FenreVioRequestBuilder<TranscodeType>) super.l(errorDrawable);
    }

    @Override
    public FenreVioRequestBuilder<TranscodeType> m() {
        return (FenreVioRequestBuilder<TranscodeType>) super.m();
    }

    @Override
    public FenreVioRequestBuilder<TranscodeType> B0(
	    e_2<TranscodeType> imageRequest) {
        return (FenreVioRequestBuilder<TranscodeType>) super.B0(imageRequest);
    }

    @Override
    public FenreVioRequestBuilder<TranscodeType> C0(Object model) {
        return (FenreVioRequestBuilder<TranscodeType>) super.C0(model);
    }

    @Override
    public FenreVioRequestBuilder<TranscodeType> D0(String url) {
        return (FenreVioRequestBuilder<TranscodeType>) super.D0(url);
    }

    @Override
    public FenreVioRequestBuilder<TranscodeType> R() {
        return (FenreVioRequestBuilder<TranscodeType>) super.R();
    }

    @Override
    public FenreVioRequestBuilder<TranscodeType> S() {
        return (FenreVioRequestBuilder<TranscodeType>) super.S();
    }

    @Override
    public FenreVioRequestBuilder<TranscodeType> T() {
        return (FenreVioRequestBuilder<TranscodeType>) super.T();
    }

    @Override
    public FenreVioRequestBuilder<TranscodeType> U() {
        return (FenreVioRequestBuilder<TranscodeType>) super.U();
    }

    @Override
    public FenreVioRequestBuilder<TranscodeType> X(
	    int overrideWidth,
	    int overrideHeight) {
        return (FenreVioRequestBuilder<TranscodeType>) super.X(overrideWidth, overrideHeight);
    }

    @Override
    public FenreVioRequestBuilder<TranscodeType> Y(int overrideSize) {
        return (FenreVioRequestBuilder<TranscodeType>) super.Y(overrideSize);
    }

    @Override
    public FenreVioRequestBuilder<TranscodeType> Z(Drawable drawable) {
        return (FenreVioRequestBuilder<TranscodeType>) super.Z(drawable);
    }

    @Override
    public FenreVioRequestBuilder<TranscodeType> a0(Priority priority) {
        return (FenreVioRequestBuilder<TranscodeType>) super.a0(priority);
    }

    /**
     * Y ties the value to the option's type, so a mismatched pair fails to compile.
     */
    @Override
    public <Y> FenreVioRequestBuilder<TranscodeType> f0(
	    q4.c_2<Y> option,
	    Y value) {
        return (FenreVioRequestBuilder<TranscodeType>) super.f0(option, value);
    }

    @Override
    public FenreVioRequestBuilder<TranscodeType> g0(q4.b_2 key) {
        return (FenreVioRequestBuilder<TranscodeType>) super.g0(key);
    }

    @Override
    public FenreVioRequestBuilder<TranscodeType> h0(float sizeMultiplier) {
        return (FenreVioRequestBuilder<TranscodeType>) super.h0(sizeMultiplier);
    }

    @Override
    public FenreVioRequestBuilder<TranscodeType> i0(boolean skipMemoryCache) {
        return (FenreVioRequestBuilder<TranscodeType>) super.i0(skipMemoryCache);
    }

    @Override
    public FenreVioRequestBuilder<TranscodeType> l0(
	    f_2<Bitmap> transformation) {
        return (FenreVioRequestBuilder<TranscodeType>) super.l0(transformation);
    }

    @Override
    public FenreVioRequestBuilder<TranscodeType> n0(boolean isTransformationRequired) {
        return (FenreVioRequestBuilder<TranscodeType>) super.n0(isTransformationRequired);
    }

    /**
     * The ? super TranscodeType bound accepts transitions written for any supertype of the
     * resource type.
     */
    @Override
    public FenreVioRequestBuilder<TranscodeType> I0(
            TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (FenreVioRequestBuilder<TranscodeType>) super.I0(transitionOptions);
    }
}
