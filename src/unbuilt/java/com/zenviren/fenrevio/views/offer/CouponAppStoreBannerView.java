/*
 * Shows a banner that sends the user from an offer to a store's app: a store logo, a text naming
 * the app, and a button. setOffer must be called before the posted setup runs, because the setup
 * reads the offer's store. A button tap disables the button, then either shows an instructions
 * dialog that copies the coupon code and requests the offer on confirm, or requests the offer at
 * once. The same random request id is given to the OfferRequest and to its OfferRequestListener.
 */
package com.zenviren.fenrevio.views.offer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenrevio.android.analytics.TrackingKeys;
import com.fenrevio.android.corecontent.model.Offer;
import com.zenviren.fenrevio.App;
import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.config.ConfigVariables;
import com.zenviren.fenrevio.config.FeatureFlags;
import com.zenviren.fenrevio.requests.DataLoader;
import com.zenviren.fenrevio.requests.OfferRequest;
import com.zenviren.fenrevio.tracking.AnalyticsTracker;
import com.zenviren.fenrevio.utils.AppLog;
import com.zenviren.fenrevio.utils.ClipboardUtils;
import com.zenviren.fenrevio.utils.OfferUtils;
import com.zenviren.fenrevio.utils.TemplateUtils;
import com.zenviren.fenrevio.views.SquareStoreImageView;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CouponAppStoreBannerView extends FrameLayout implements View.OnClickListener {

    public CouponAppStoreBannerView(Context context) {
        super(context);
        initViews();
    }

    public CouponAppStoreBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CouponAppStoreBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    protected boolean trackAsFeatured;
    /**
     * Read by the posted setup and by every click, so it must be set first or those paths throw.
     */
    Offer offer;
    TextView button;

    public void setOffer(Offer offer) {
        this.offer = offer;
    }

    public void setTrackAsFeatured(boolean trackAsFeatured) {
        this.trackAsFeatured = trackAsFeatured;
    }

    // the views we use here
    public void initViews() {
        // Deferred so the children exist when they are looked up; by then the caller must have
        // supplied the offer.
        this.post(new Runnable() {
            @Override
            public void run() {
                SquareStoreImageView storeImage = (SquareStoreImageView) findViewById(R.id.app_store_banner_store_logo);
                storeImage.setStore(offer.getStore());

                TextView bannerText = (TextView) findViewById(R.id.app_store_banner);
                // An empty or missing app-to-app name is shown as an empty string in the formatted
                // banner text.
                String appToAppName = "";
                if (!TextUtils.isEmpty(offer.getStore().getAppToAppName())) {
                    appToAppName = offer.getStore().getAppToAppName();
                }
                bannerText.setText(getResources().getString(R.string.offer_app_store_banner_text, appToAppName));

                button = (TextView) findViewById(R.id.app_store_banner_button);
                button.setOnClickListener(CouponAppStoreBannerView.this);
                // The button is enabled whenever setup runs, so a new tap is accepted after each
                // setup.
                button.setEnabled(true);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The coupon code is looked up under the "online" key for any clicked view, before the id
        // is checked.
        final String couponCode = OfferUtils.getCouponCode(offer, "online");
        boolean hasCouponCode = !TextUtils.isEmpty(couponCode);

        switch (id) {
            case R.id.app_store_banner_button:

                AppLog.log("AppStoreBannerView","download_now_button selected");
                // Disabling blocks repeated taps from sending duplicate requests; in this class
                // only cancelling the dialog turns the button back on.
                button.setEnabled(false);
                // request offers
                final String requestId = UUID.randomUUID().toString();
                // The dialog needs all three conditions: an online offer with a coupon code falls
                // through to a direct request when the feature flag is off, and so does an offer
                // that is not online.
                boolean shouldShowRedemptionInstructionsDialog = offer.isOnline() && hasCouponCode && FeatureFlags.REDEMPTION_INSTRUCTIONS_DIALOG.isEnabled();
                if (shouldShowRedemptionInstructionsDialog) {
                    // Keys are the placeholder tokens written in the config templates, filled with
                    // the coupon code and the store's app name.
                    Map<String, String> templateMap = new HashMap<>(2);
                    templateMap.put("{coupon_code}", couponCode);
                    templateMap.put("{app2app_name}", offer.getStore().getAppToAppName());

                    final Activity activity = (Activity) getContext();
                    String titleTemplate = ConfigVariables.APP_TO_APP_DIALOG_TITLE.getValue();
                    String messageTemplate = ConfigVariables.APP_TO_APP_DIALOG_MESSAGE.getValue();
                    String buttonTemplate = ConfigVariables.APP_TO_APP_DIALOG_BUTTON.getValue();
                    String title = TemplateUtils.replaceTokens(titleTemplate, templateMap);
                    String message = TemplateUtils.replaceTokens(messageTemplate, templateMap);
                    // Kept final because the positive-button listener also sends it as the tracked
                    // action name.
                    final String buttonText = TemplateUtils.replaceTokens(buttonTemplate, templateMap);

                    AlertDialog alertDialog = new AlertDialog.Builder(activity).setTitle(title)
                            .setMessage(message)
                            .setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(final DialogInterface dialog, int which) {
                                            AnalyticsTracker.trackAction(buttonText, offer,
                                                    TrackingKeys.DEEP_LINK_TYPE.withValue("appStore"));
                                            if (!TextUtils.isEmpty(couponCode)) {
                                                ClipboardUtils.copyToClipboard(App.getInstance(), "Coupon Code", couponCode);
                                            }
                                            // The request is sent only after the user confirms,
                                            // and after the code is on the clipboard.
                                            DataLoader.execute(new OfferRequest(0, offer.getId(), requestId, new OfferRequestListener(CouponAppStoreBannerView.this, requestId), false));
                                            dialog.dismiss();
                                        }
                                    }
                            ).setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(final DialogInterface dialog) {
                                    // Cancelling by back or by tapping outside re-enables the
                                    // button, since no request was sent.
                                    button.setEnabled(true);
                                    AnalyticsTracker.trackAction("Back", offer,
                                            TrackingKeys.DEEP_LINK_TYPE.withValue("appStore"));
                                }
                            }).show();
                    // These lookups come after show() so the dialog's views exist; the title id is
                    // resolved by name from the platform package and may not be found, hence the
                    // null checks.
                    TextView offerCodeTextView = (TextView) alertDialog.findViewById(
                            activity.getResources().getIdentifier("alertTitle", "id", "android"));
                    if (offerCodeTextView != null) {
                        offerCodeTextView.setGravity(Gravity.CENTER);
                    }
                    TextView offerMessageTextView = (TextView) alertDialog.findViewById(android.R.id.message);
                    if (offerMessageTextView != null) {
                        offerMessageTextView.setGravity(Gravity.CENTER);
                    }
                } else {
                    // Without the dialog the request goes out at once and the button stays
                    // disabled.
                    DataLoader.execute(new OfferRequest(0, offer.getId(), requestId, new OfferRequestListener(this, requestId), false));
                }

                break;
        }
    }
}
