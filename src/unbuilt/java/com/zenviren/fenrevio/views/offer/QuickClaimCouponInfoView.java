/*
 * Shows a coupon whose code is fetched for each claim. The posted setup binds the views, fires API
 * request 5 for the offer with this view as its listener, and fills in the description and save
 * state. onSaveResponse stores the claim token and detail read from the saved dataset row, and
 * onRequestFailed stores an error message taken from the response body. Tapping the action button
 * opens a dialog. If no error was recorded, confirming copies the claim detail and opens the
 * merchant outclick URL; otherwise the dialog shows the error. The offer must be set before the
 * posted runnable runs.
 */
package com.zenviren.fenrevio.views.offer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenviren.fenrevio.App;
import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.database.generated.DaoSession;
import com.zenviren.fenrevio.database.generated.DatasetDao;
import com.zenviren.fenrevio.database.generated.Offer;
import com.zenviren.fenrevio.api.ApiExecutor;
import com.zenviren.fenrevio.api.ApiRequest;
import com.zenviren.fenrevio.api.ApiTask;
import com.zenviren.fenrevio.api.ClaimListener;
import com.zenviren.fenrevio.analytics.AnalyticsTracker;
import com.zenviren.fenrevio.util.ClipboardHelper;
import com.zenviren.fenrevio.util.OfferTracker;
import com.zenviren.fenrevio.util.OutclickUrlBuilder;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class QuickClaimCouponInfoView extends RelativeLayout implements View.OnClickListener, ClaimListener {


    Offer offer;
    TextView descriptionView;
    TextView typeView;
    protected TextView expirationView;

    protected Button actionButton;
    Button saveButton;
    private boolean trackAsFeatured;
    private boolean autoSaveCoupon;

    /**
     * Both values are filled by onSaveResponse and stay null until the response to request 5 has
     * been saved.
     */
    String claimToken;
    String claimDetail;
    /**
     * Null means no failure was recorded; a non-null value switches the action dialog to the error
     * form.
     */
    private String claimError = null;

    String adUnitUuid;

    public QuickClaimCouponInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public QuickClaimCouponInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }

    public QuickClaimCouponInfoView(Context context) {
        super(context);
        setup();
    }

    /**
     * Binds the child views, requests the single use claim and populates the view once it has been laid out.
     */
    public void setup() {
        // Deferred so that the children exist and the offer set after construction is available
        // when the claim request is built.
        post(new Runnable() {
            @Override
            public void run() {
                actionButton = (Button) findViewById(R.id.action_button);
                saveButton = (Button) findViewById(R.id.save_button);
                descriptionView = (TextView) findViewById(R.id.coupon_description);
                expirationView = (TextView) findViewById(R.id.coupon_expiration);
                typeView = (TextView) findViewById(R.id.coupon_type);

                saveButton.setOnClickListener(QuickClaimCouponInfoView.this);
                actionButton.setOnClickListener(QuickClaimCouponInfoView.this);
                actionButton.setEnabled(true);

                saveButton.setSelected(offer.getIsSaved());
                // Request type 5 carries the offer id; the results come back through this view's
                // ClaimListener callbacks, which check for the same type 5.
                ApiExecutor.execute(new ApiRequest(5, offer.getId(), QuickClaimCouponInfoView.this));
                populate();
            }
        });
    }

    /**
     * The channel path handed to save and unsave tracking; subclasses can override it.
     */
    protected String getAnalyticsChannel() {
        return "/offer/";
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        OfferTracker.codeFor(offer, "online");
        switch (id) {
            case R.id.action_button:
                AlertDialog alert;
                final Activity context = (Activity) getContext();
                // Which dialog appears depends only on whether onRequestFailed has recorded an
                // error.
                if (claimError == null) {
                    final String headline, subtext, cancel;
                    // The claim detail goes into the title, and the store's domain goes into the
                    // message.
                    headline = String.format(getResources().getString(R.string.coupon_action_quick_claim_title), claimDetail);
                    subtext = String.format(getResources().getString(R.string.coupon_action_quick_claim_message),
                                            offer.getStore().getDomain());
                    cancel = getResources().getString(R.string.ok);
                    // Created before the dialog so the outclick URL built on confirm carries the
                    // same id.
                    final String trackingId = UUID.randomUUID().toString();
                    // Fire off sequential tracking events
                    AnalyticsTracker.trackEvent(getTrackerPagePath(),
                                                offer, headline, subtext);
                    // Sent together with the page-path event above, before the dialog is shown.
                    AnalyticsTracker.trackEvent(offer, claimToken, adUnitUuid);
                    // Build the dialog
                    alert = new AlertDialog.Builder(context).setTitle(headline).setMessage(subtext)
                                                            .setPositiveButton(cancel,
                                                                               new DialogInterface.OnClickListener() {
                                                                                   @Override
                                                                                   public void onClick(DialogInterface dialogInterface, int i) {
                                                                                       // The detail is copied to the clipboard only when a
                                                                                       // claim token was received.
                                                                                       if (!TextUtils.isEmpty(claimToken)) {
                                                                                           ClipboardHelper.copyToClipboard(App.getAppContext(), "Coupon Code", claimDetail);
                                                                                       }
                                                                                       AnalyticsTracker.trackEvent(cancel, offer, adUnitUuid);
                                                                                       actionButton.setEnabled(true);
                                                                                       // Opens the merchant outclick URL through
                                                                                       // ACTION_VIEW, tagged with this tap's tracking id
                                                                                       // and the ad unit id, then applies a slide-in
                                                                                       // transition.
                                                                                       Intent goToMerchant = new Intent(Intent.ACTION_VIEW, OutclickUrlBuilder.build(OfferTracker.outclickBase
                                                                                                                                                                             (offer),
                                                                                                                                                                     trackingId,
                                                                                                                                                                     adUnitUuid));
                                                                                       context.startActivity(goToMerchant);
                                                                                       context.overridePendingTransition(R.anim.legacy_slide_in_left,
                                                                                                                         R.anim.legacy_hold);
                                                                                       actionButton.setEnabled(true);
                                                                                       dialogInterface.dismiss();
                                                                                   }
                                                                               }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            // Re-enables the action button when the dialog is dismissed without
                            // confirming.
                            actionButton.setEnabled(true);
                        }
                    }).show();
                } else {
                    final String subtext, cancel;
                    subtext = claimError;
                    cancel = getResources().getString(R.string.ok);
                    // The recorded claimError string is used as the dialog message.
                    alert = new AlertDialog.Builder(context).setTitle("Uh Oh!").setMessage(subtext).setPositiveButton(cancel, new DialogInterface
                            .OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            actionButton.setEnabled(true);
                        }
                    }).show();
                }

                //Have to use this funky call to center titleview
                int alertTitleId = context.getResources().getIdentifier("alertTitle", "id", "android");

                // The framework exposes no public id for the alert title, so it is looked up by
                // name; lookup only works after show(), and the null check covers themes without
                // that view.
                TextView titleView = (TextView) alert.findViewById(alertTitleId);
                if (titleView != null) {
                    titleView.setGravity(Gravity.CENTER);
                }

                //Center textview.
                TextView messageView = (TextView) alert.findViewById(android.R.id.message);
                // The message view is centered the same way, and skipped if it is absent.
                if (messageView != null) {
                    messageView.setGravity(Gravity.CENTER);
                }


                break;
            case R.id.save_button:
                saveCoupon();
                break;
        }
    }

    /**
     * Saves or unsaves depending on the offer's current saved flag.
     */
    private void saveCoupon() {
        if (!offer.getIsSaved()) {
            OfferTracker.saveOffer(offer, saveButton, getAnalyticsChannel());
        } else {
            OfferTracker.unsaveOffer(offer, saveButton, getAnalyticsChannel());
        }
    }


    public void setTrackAsFeatured(boolean trackAsFeatured) {
        this.trackAsFeatured = trackAsFeatured;
    }

    public void setAutoSaveCoupon(boolean autoSaveCoupon) {
        this.autoSaveCoupon = autoSaveCoupon;
    }

    public String getTrackerPagePath() {
        // Example: an offer with id 42 gives "/offer/42".
        return "/offer/" + offer.getId();
    }

    public void setOffer(Offer offer) {
        this.offer = offer;
    }

    /**
     * The main method to populate this view. Will do the basics like set the correct text on the Views.
     */
    final void populate() {


        if (offer.getIsSaved()) {
            saveButton.setText(getResources().getString(R.string.saved));
        }

        // The flag is cleared first so a repeated populate saves only once.
        if (autoSaveCoupon) {
            autoSaveCoupon = false;
            if (!offer.getIsSaved()) {
                saveCoupon();
            }
        }

        // An empty or null description falls back to the no-description prefix followed by the
        // offer title.
        descriptionView.setText(TextUtils.isEmpty(offer.getDescription()) ?
                                        getResources().getString(R.string.coupon_no_description_prefix) + offer.getTitle() :
                                        offer.getDescription());

    }


    @Override
    public boolean onSaveResponse(int taskId, DaoSession daoSession, ApiTask task) {
        DatasetDao datasetDao = daoSession.getDatasetDao();
        // Only task 5 is handled: the dataset row tagged "single_use_claim_" plus the offer id
        // (for example "single_use_claim_42") provides the placement string that
        // SingleUseClaimLookup parses into the token and detail.
        if (taskId == 5) {
            String token = datasetDao.queryBuilder().where(DatasetDao.Properties.Tag.a("single_use_claim_" + offer.getId())).limit(1).unique()
                                     .getPlacement().toString();
            SingleUseClaimLookup lookup = new SingleUseClaimLookup(this, token);
            claimToken = lookup.getClaimToken();
            claimDetail = lookup.getClaimDetail();
        }
        return false;
    }

    @Override
    public void onRequestFinished(int i, boolean success, ApiTask task) {

    }

    @Override
    public void onRequestFailed(int requestType, ApiTask task) {
        // Only failures of request 5 with response code -1001 are parsed. The body is decoded as
        // UTF-8 JSON, and its "error" field becomes claimError. If parsing fails, the stack trace
        // is printed and claimError is left unchanged.
        if (requestType == 5 && task.getResponse().code == -1001) {
            try {
                JSONObject errorObject = new JSONObject(new String(task.getResponse().body.data, "UTF-8"));
                claimError = errorObject.get("error").toString();

            } catch (JSONException je) {
                je.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    public void setAdUnitUuid(String adUnitUuid) {
        this.adUnitUuid = adUnitUuid;
    }
}
