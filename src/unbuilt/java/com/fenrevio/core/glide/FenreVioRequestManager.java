package com.fenrevio.core.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import e5.l_2;
import e5.q_2;

import h5.f_2;

/**
 * Hands out FenreVioRequestBuilder instances and keeps its stored options as
 * FenreVioRequestOptions.
 */
public class FenreVioRequestManager extends RequestManager {

    public FenreVioRequestManager(Glide glide,
				     l_2 lifecycle,
				     q_2 treeNode,
				     Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> com.fenrevio.core.glide.FenreVioRequestBuilder<ResourceType> b(
	    Class<ResourceType> resourceType) {
        // Every builder made through b() is this package's subclass. The casts in c(), j(), o()
        // and p() hold only if those methods build their requests through b().
        return new com.fenrevio.core.glide.FenreVioRequestBuilder<>(a, this, resourceType, b);
    }

    @Override
    public FenreVioRequestBuilder<Bitmap> c() {
        return (FenreVioRequestBuilder<Bitmap>) super.c();
    }

    @Override
    public com.fenrevio.core.glide.FenreVioRequestBuilder<Drawable> j() {
        return (com.fenrevio.core.glide.FenreVioRequestBuilder<Drawable>) super.j();
    }

    @Override
    public com.fenrevio.core.glide.FenreVioRequestBuilder<Drawable> o(
            Object model) {
        return (com.fenrevio.core.glide.FenreVioRequestBuilder<Drawable>) super.o(model);
    }

    @Override
    public com.fenrevio.core.glide.FenreVioRequestBuilder<Drawable> p(
            String string) {
        return (com.fenrevio.core.glide.FenreVioRequestBuilder<Drawable>) super.p(string);
    }

    @Override
    protected void u(f_2 toSet) {
        // Options already of this type are stored as given. Any other kind is first passed to a()
        // on a new FenreVioRequestOptions.
        if (toSet instanceof FenreVioRequestOptions) {
            super.u(toSet);
        } else {
            super.u(new FenreVioRequestOptions().a(toSet));
        }
    }
}
