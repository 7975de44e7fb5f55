/*
 * A FrameLayout that fills its coupon_banner child with an app-to-app banner naming the offer
 * store's app. Callers set the offer and the installed flag, then call updateBanner once the child
 * views exist. When the flag is false, the text is left as it was.
 */
package com.zenviren.fenrevio.views.offer;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.database.generated.Offer;

public class CouponBannerView extends FrameLayout {

    private TextView bannerText;
    private Offer offer;
    private boolean appToAppInstalled;

    public CouponBannerView(final Context context) {
        super(context);
    }

    public CouponBannerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public CouponBannerView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAppToAppInstalled(boolean appToAppInstalled) {
        this.appToAppInstalled = appToAppInstalled;
    }

    public void setOffer(Offer offer) {
        this.offer = offer;
    }

    public void updateBanner() {
        bannerText = (TextView) findViewById(R.id.coupon_banner);
        // The offer must be set on this branch, since its store is read here. It is not touched
        // when the flag is false.
        if (appToAppInstalled) {
            // A null or empty app name leaves the empty string as the argument to the formatted
            // banner.
            String appName = "";
            if (!TextUtils.isEmpty(offer.getStore().getAppToAppName())) {
                appName = offer.getStore().getAppToAppName();
            }
            bannerText.setText(getResources().getString(R.string.offer_app_to_app_banner, appName));
        }
    }
}
