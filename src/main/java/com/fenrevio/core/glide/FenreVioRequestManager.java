/*
 * Glide RequestManager subclass. Its as() builds each builder directly with this manager's Glide
 * instance and context. asBitmap, asDrawable and both load methods take the superclass result and
 * cast it, so they succeed only if the superclass reaches the overridden as(). Default options of
 * another class are wrapped before storage, so later chained calls on them keep the subclass type.
 */
package com.fenrevio.core.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import com.bumptech.glide.request.RequestOptions;

/**
 * Hands out FenreVioRequestBuilder instances and keeps its stored options as
 * FenreVioRequestOptions.
 */
public class FenreVioRequestManager extends RequestManager {

    public FenreVioRequestManager(Glide glide,
				     Lifecycle lifecycle,
				     RequestManagerTreeNode treeNode,
				     Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> com.fenrevio.core.glide.FenreVioRequestBuilder<ResourceType> as(
	    Class<ResourceType> resourceType) {
        // Passes this manager in as the owner of the new builder.
        return new com.fenrevio.core.glide.FenreVioRequestBuilder<>(glide, this, resourceType, context);
    }

    @Override
    public FenreVioRequestBuilder<Bitmap> asBitmap() {
        return (FenreVioRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public com.fenrevio.core.glide.FenreVioRequestBuilder<Drawable> asDrawable() {
        return (com.fenrevio.core.glide.FenreVioRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public com.fenrevio.core.glide.FenreVioRequestBuilder<Drawable> load(
            Object model) {
        // Loads as a Drawable, the resource type these load methods return.
        return (com.fenrevio.core.glide.FenreVioRequestBuilder<Drawable>) super.load(model);
    }

    @Override
    public com.fenrevio.core.glide.FenreVioRequestBuilder<Drawable> load(
            String string) {
        return (com.fenrevio.core.glide.FenreVioRequestBuilder<Drawable>) super.load(string);
    }

    @Override
    protected void setRequestOptions(RequestOptions toSet) {
        // Options already of this type are stored as given. Any other kind is first passed to a()
        // on a new FenreVioRequestOptions.
        if (toSet instanceof FenreVioRequestOptions) {
            super.setRequestOptions(toSet);
        } else {
            // apply copies the given options into the new object; the object passed in is not
            // changed.
            super.setRequestOptions(new FenreVioRequestOptions().apply(toSet));
        }
    }
}
