/*
 * Presents a rebate offer's details and its two actions: starting receipt capture and saving the
 * offer. Setup is posted so the redemption-type view is found before the parent's setup runs, and
 * setOffer must come first because population and the clicks read the offer. The action button
 * launches receipt capture only when camera permission is granted, and otherwise asks for it; the
 * save button passes this view's tracking flags and channel to OfferUtils.
 */
package com.zenviren.fenrevio.views.offer;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenrevio.android.corecontent.model.Offer;
import com.fenrevio.android.designstandards.views.CustomFontTextView;
import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.activities.MainActivity;
import com.zenviren.fenrevio.activities.ReceiptCaptureActivity;
import com.zenviren.fenrevio.permissions.LocationService;
import com.zenviren.fenrevio.settings.Preferences;
import com.zenviren.fenrevio.tracking.AnalyticsTracker;
import com.zenviren.fenrevio.utils.DateUtils;
import com.zenviren.fenrevio.utils.OfferUtils;
import com.zenviren.fenrevio.utils.attributes.OfferAttributes;

/**
 * Controller view for basic offer information, including title, description, expiration
 */
public class RebateInfoView extends CouponInfoView {

    public RebateInfoView(Context context) {
        super(context);
        initViews();
    }

    public RebateInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public RebateInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    TextView redemptionTypeView;

    @Override
    public void initViews() {
        post(new Runnable() {
            @Override
            public void run() {
                // The found view must be a CustomFontTextView or this cast throws.
                redemptionTypeView = (CustomFontTextView) findViewById(R.id.rebate_redemption_type);
                // Called after the field is assigned so that populateViews, which writes to
                // redemptionTypeView, finds it set.
                RebateInfoView.super.initViews();
            }
        });
    }

    /**
     * Blocks the button for 1000 ms so a quick double tap cannot start receipt capture twice.
     */
    public void disableButtonTemporarily(final Button button) {
        button.setEnabled(false);
        RebateInfoView.this.postDelayed(new Runnable() {

            @Override
            public void run() {
                button.setEnabled(true);
            }
        }, 1000);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        switch (i) {
            case R.id.action_button:
                // Receipt capture starts only when the camera permission is granted. Otherwise this
                // tap only asks for the permission.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    disableButtonTemporarily(actionButton);
                    launchReceiptCapture();
                } else {
                    // Without the permission, prompt by showing the system dialog
                    Activity activity = MainActivity.getCurrentActivity();
                    if (activity != null) {
                        // The result goes to that activity's permission callback with request code
                        // 0; this view does not start capture after a grant, so the user taps
                        // again.
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 0);

                        // set current time as last shown
                        Preferences.trackCameraPermissionRequestLastShown();
                    }
                }
                break;
            case R.id.save_button:
                saveOffer();
                break;
        }
    }

    private void launchReceiptCapture() {
        // legacy analytics
        AnalyticsTracker.trackEvent("Photograph Receipt");

        // actual start activity
        Intent intent = new Intent(getContext(), ReceiptCaptureActivity.class);
        // The offer is passed to the capture screen through the arguments built by
        // ReceiptCaptureActivity.
        intent.putExtras(ReceiptCaptureActivity.createArguments(offer));
        getContext().startActivity(intent);
    }

    @Override
    protected String getAnalyticsChannel() {
        // Also used as the channel when saving, so saves from this view are tagged as rebates.
        return "/rebates/";
    }

    private void saveOffer() {
        OfferUtils.saveOffer(offer, saveContext, getAnalyticsChannel(), trackAsFeatured);
    }

    @Override
    public void setTrackAsFeatured(boolean trackAsFeatured) {
        this.trackAsFeatured = trackAsFeatured;
    }

    @Override
    public void setTrackAsConquested(boolean trackAsConquested) {
        this.trackAsConquested = trackAsConquested;
    }

    @Override
    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    public void setAdUnitUuid(String adUnitUuid) {
        this.adUnitUuid = adUnitUuid;
    }

    protected String getAdUnitUuid() {
        return adUnitUuid;
    }

    @Override
    public String getTrackerPagePath() {
        // Needs a non-null offer; the path has the form /offer/ followed by the offer id.
        return "/offer/" + offer.getId();
    }

    @Override
    public void setOffer(Offer offer) {
        this.offer = offer;
        // offerInfo is recomputed on every setOffer so it always matches the current offer.
        offerInfo = OfferUtils.getOfferInfo(this.offer);
    }

    @Override
    protected void populateViews() {
        // Only the saved state changes the label; an unsaved offer keeps whatever text the button
        // already has.
        if (offer.isSaved()) {
            saveButton.setText(getResources().getString(R.string.saved));
        }

        actionButton.setVisibility(VISIBLE);

        // description
        descriptionView.setText(TextUtils.isEmpty(offer.getDescription()) ?
                getResources().getString(R.string.coupon_no_description_prefix) + offer.getTitle()
                : offer.getDescription());

        //populate text
        String paymentInfo = TextUtils.isEmpty(OfferAttributes.getValue(offer, "rebatePaymentInfo")) ? "" : OfferAttributes.getValue(offer, "rebatePaymentInfo");

        redemptionTypeView.setText(paymentInfo);

        DateUtils.setExpirationText(expirationView, offer.getEndDate());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases LocationService state when the view leaves the window.
        LocationService.getInstance().cleanup();
    }
}
