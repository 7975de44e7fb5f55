package com.zenviren.fenrevio.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;

import com.android.volley.toolbox.j;
import com.android.volley.toolbox.m;
import com.zenviren.fenrevio.images.NetworkImageListener;

/**
 * <p>
 * An ImageView that loads its image from the network and hands an optional fallback URL
 * to the listener of the request.
 * </p>
 */
public class NetworkFallbackImageView extends ImageView {

	/** The URL of the network image to load */
	private String url = null;
	/**
	 * Set by setImageUrls and cleared on every setImageUrl. loadImage requests it only when url is
	 * empty.
	 */
	private String fallbackUrl = null;
	
	private int defaultImageResId = 0;
	
	/**
	 * The image loader to use. This should only be set in
	 * {@link #setImageUrl(String, j)} or {@link #setImageUrls(String, String, j)}.
	 */
	private j imageLoader = null;
	
	/** Current request container. */
	private m imageContainer = null;
	
	/**
	 * Set on every loadImage call, including ones that return early; read through isFromLayout.
	 */
	private boolean fromLayout = false;
	private NetworkImageListener networkImageListener = null;
	
	/**
	 * Constructs a new NetworkFallbackImageView
	 */
	public NetworkFallbackImageView(Context context) {
		this(context, null);
	}

	/**
	 * Constructs a new NetworkFallbackImageView
	 */
	public NetworkFallbackImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Constructs a new NetworkFallbackImageView
	 */
	public NetworkFallbackImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setImageUrl(String url, j imageLoader) {
		// No fallback, so an earlier fallback is never paired with the new URL.
		setImageUrls(url, null, imageLoader);
	}

	/**
	 * Sets the URL and its fallback: the fallback is requested when url is empty and otherwise
	 * handed to the listener of the primary request.
	 */
	public void setImageUrls(String url, String fallbackUrl, j imageLoader) {
		this.url = url;
		this.fallbackUrl = fallbackUrl;
		this.imageLoader = imageLoader;
		// If the view has no size yet, this returns early and the next onLayout tries again.
		loadImage(false);
	}
	
	public void setNetworkImageListener(NetworkImageListener networkImageListener) {
		this.networkImageListener = networkImageListener;
		if (this.networkImageListener != null) {
			// Passing null only clears the reference. A listener attached earlier is not notified.
			this.networkImageListener.attachTo(this);
		}
	}
	
	/**
	 * Sets the default image resource ID handed to the listener of the image request.
	 */
	public void setDefaultImageResId(int defaultImage) {
		// Read when a request is built, so it only affects later requests.
		defaultImageResId = defaultImage;
	}
	
	/**
	 * Loads the image for the view if it isn't already loaded.
	 * @param createImageOnLayout True if the load was triggered by a layout pass.
	 */
	private void loadImage(boolean createImageOnLayout) {
		final int width = getWidth();
		final int height = getHeight();
		
		fromLayout = createImageOnLayout;
		// getLayoutParams() must be non-null here, so the view needs layout params before
		// setImageUrl is called.
		final boolean isFullyWrapContent = getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT
				&& getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT;
		// if the view's bounds aren't known yet, and this is not a wrap-content/wrap-content
		// view, hold off on loading the image.
		boolean isFullyBounded = width != 0 || height != 0; 
		// Either dimension counts as a bound: 0x120 proceeds, and only 0x0 waits unless both sides
		// are wrap_content.
		if (!isFullyBounded && !isFullyWrapContent) {
			return;
		}
		
		// if the URL to be loaded in this view is empty, cancel any old request.
		if (TextUtils.isEmpty(url) && TextUtils.isEmpty(fallbackUrl)) {
			if (imageContainer != null) {
				imageContainer.a();
				imageContainer = null;
				setImageBitmap(null);
			}
			return;
		}

		// if there was an old request in this view, check if it needs to be canceled.
		if (imageContainer != null && imageContainer.c() != null) {
			final String cachedUrl = imageContainer.c();
			// Matching either URL keeps a running request, so repeated layout passes do not
			// restart it.
			if (cachedUrl.equals(url) || cachedUrl.equals(fallbackUrl)) {
				// if the request is from the same URL, return.
				return;
			} else {
				// if there is a pre-existing request, cancel it if it's fetching a different URL.
				imageContainer.a();
				// Clears the old bitmap so it is not shown while the new URL loads.
				setImageBitmap(null);
			}
		}
		
		// The primary URL wins whenever it is non-empty.
		final String urlToFetch = !TextUtils.isEmpty(url) ? url : fallbackUrl;
		requestImage(urlToFetch, createImageOnLayout);
	}
	
	void requestImage(String requestUrl, boolean createImageOnLayout) {
		// the fallback URL is only passed along when the primary URL is requested.
		if (imageLoader != null && URLUtil.isNetworkUrl(requestUrl)) {
			String requestFallbackUrl = requestUrl.equals(this.url) ? this.fallbackUrl : null;
			imageContainer = imageLoader.a(
					requestUrl,
					new FallbackImageListener(
							this,
							requestFallbackUrl,
							defaultImageResId,
							networkImageListener),
					createImageOnLayout);
		}
	}
	
	boolean isFromLayout() {
		return fromLayout;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Runs on every layout pass; the same-URL check above keeps these calls from issuing new
		// requests.
		loadImage(true);
	}

	@Override
	protected void onDetachedFromWindow() {
		if (imageContainer != null) {
			// If the view was bound to an image request, cancel it and clear
			// out the image from the view.
			imageContainer.a();
			setImageBitmap(null);
			// also clear out the container.
			imageContainer = null;
		}
		super.onDetachedFromWindow();
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		invalidate();
	}
}
