/*
 * Frame layout that stacks a logo image under a progress bar and loads a store's logo into it
 * through the shared logo loader. loadStoreLogo shows the default image when the store is missing
 * or has neither domain; otherwise it releases any previous LogoLoadCallback, installs a new one
 * and starts the load. When the loader's result gives null from b(), the image is cleared and the
 * retry task is posted to run after 2000 ms.
 */
package com.zenviren.fenrevio.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.android.volley.toolbox.n;
import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.core.ClaimEventReporter;
import com.zenviren.fenrevio.database.generated.Store;
import com.zenviren.fenrevio.util.Logger;
import com.zenviren.fenrevio.util.StoreLogoLoader;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class SquareStoreImageView extends FrameLayout {
    boolean loading = false;
    final Lock lock = new ReentrantLock();

    LogoImageView image;
    private ProgressBar progressBar;
    /**
     * Shown for a missing store or one without domains and by showDefaultImage;
     * setDefaultImageResId replaces it.
     */
    int defaultImageResId = R.drawable.default_store_logo;

    /**
     * Created once in initViews and posted again on each load that yields nothing right away.
     */
    LogoRetryTask timeoutRunnable;

    private LogoLoadCallback loadCallback;

    public SquareStoreImageView(Context context) {
        super(context);
        initViews(context);
    }

    public SquareStoreImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SquareStoreImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // The image is added before the progress bar, so the bar draws on top of it; the bar
        // starts hidden.
        image = new LogoImageView(this, context);
        image.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        addView(image);

        progressBar = new ProgressBar(context);
        progressBar.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(progressBar);

        setProgressBarVisible(false);
        timeoutRunnable = new LogoRetryTask(this, true);
    }

    public void setProgressBarVisible(boolean visible) {
        progressBar.setVisibility(visible ? VISIBLE : GONE);
    }


    public LogoImageView getImage() {
        return image;
    }

    /**
     * Passes a null response listener, so the two-argument overload must accept null.
     */
    public void loadStoreLogo(Store store) {
        loadStoreLogo(store, null);
    }

    public void loadStoreLogo(Store store, n imageResponseListener) {
        // without a domain there is no logo to load, so show the default image
        if(store == null || (TextUtils.isEmpty(store.getDomain()) && TextUtils.isEmpty(store.getImageDomain()))) {
            Logger.logWarning("SquareStoreImageView", "Empty store logo url encountered");
            image.showImageResource(defaultImageResId);
            return;
        }


        final StoreLogoLoader loader = ClaimEventReporter.getLogoLoader();
        // release the previous callback before replacing it
        if(loadCallback != null) {
            loadCallback.release();
        }

        // The new callback is kept so the next call can release it before starting another load.
        loadCallback = new LogoLoadCallback(this, imageResponseListener);

        if(loader.loadLogo(store, loadCallback, false).b() == null) {
            // nothing loaded right away: clear the image and run the timeout task after two seconds
            image.setImage(null, false);
            postDelayed(timeoutRunnable, 2000);
        }
    }

    public void setDefaultImageResId(int defaultImageResId) {
        this.defaultImageResId = defaultImageResId;
    }

    public void showDefaultImage() {
        image.showImageResource(defaultImageResId);
    }
}
