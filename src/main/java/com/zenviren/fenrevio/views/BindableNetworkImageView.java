/*
 * Volley NetworkImageView whose image URL comes either from the first attribute of the
 * ResourceIds.BindableNetworkImageView styleable in XML or from setUrl. Both paths load through
 * the shared ImageLoaderProvider loader.
 */
package com.zenviren.fenrevio.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;
import com.zenviren.fenrevio.ResourceIds;
import com.zenviren.fenrevio.imaging.ImageLoaderProvider;

public class BindableNetworkImageView extends NetworkImageView {
	public BindableNetworkImageView(Context context) {
		super(context);
	}

	public BindableNetworkImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyAttributes(context.getTheme().obtainStyledAttributes(attrs, ResourceIds.BindableNetworkImageView, 0, 0));
	}

	public BindableNetworkImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyAttributes(context.getTheme().obtainStyledAttributes(attrs, ResourceIds.BindableNetworkImageView, defStyle, 0));
	}

	private void applyAttributes(final TypedArray typedArray) {
		try {
			setImageUrl(typedArray.getString(0), ImageLoaderProvider.getImageLoader());
		}
		finally {
			// Recycling in finally returns the TypedArray even when setImageUrl throws; an absent
			// attribute reaches setImageUrl as a null URL.
			typedArray.recycle();
		}
	}



	public void setUrl(String imageUrl) {
		setImageUrl(imageUrl, ImageLoaderProvider.getImageLoader());
	}
}
