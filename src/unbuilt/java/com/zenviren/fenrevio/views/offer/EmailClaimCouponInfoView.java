/*
 * Shows an offer's coupon description with a save button and an email field, and claims the coupon
 * by sending the entered address to the server. The constructors post a lookup of the child views,
 * which then fills them through refreshView, so the offer must be set through setOffer before that
 * posted step runs. A tap on the action button either shows an error dialog or queues a claim
 * request with id 5. That request's outcome comes back through onRequestSucceeded or
 * onRequestFailed and is shown in a centered dialog. The address used for a claim is stored per
 * offer in GeofenceDismissals and checked on the next tap.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.account.AccountSession;
import com.zenviren.fenrevio.database.generated.DaoSession;
import com.zenviren.fenrevio.database.generated.Dataset;
import com.zenviren.fenrevio.database.generated.DatasetDao;
import com.zenviren.fenrevio.database.generated.Offer;
import com.zenviren.fenrevio.storage.GeofenceDismissals;
import com.zenviren.fenrevio.api.ApiExecutor;
import com.zenviren.fenrevio.api.ApiRequest;
import com.zenviren.fenrevio.api.CouponClaimRequest;
import com.zenviren.fenrevio.api.ClaimListener;
import com.zenviren.fenrevio.analytics.AnalyticsTracker;
import com.zenviren.fenrevio.util.OfferTracker;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener and as the ClaimListener for the claim request it sends, so both
 * paths share the offer and the view fields.
 */
public class EmailClaimCouponInfoView extends RelativeLayout implements View.OnClickListener, ClaimListener{
    TextView descriptionView;
    protected TextView expirationView;
    Button saveButton;
    EditText emailField;
    Offer offer;
    private boolean trackAsFeatured;
    /**
     * Read by refreshView, which clears it before saving, so a single request to auto-save causes
     * at most one save.
     */
    private boolean autoSaveCoupon;
    private String trackingKey;
    protected Button actionButton;

    public EmailClaimCouponInfoView(Context context) {
        super(context);
        initViews();
    }

    public EmailClaimCouponInfoView(Context context, AttributeSet attrs){
        super(context, attrs);
        initViews();
    }

    public EmailClaimCouponInfoView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        initViews();
    }

    public void initViews(){
        // The lookup is posted rather than done in the constructor so it runs after the children
        // are added; it reads offer, so setOffer has to be called before the message queue reaches
        // this step.
        post(new Runnable() {
            @Override
            public void run() {
                actionButton = (Button)findViewById(R.id.action_button);
                saveButton = (Button)findViewById(R.id.save_button);
                descriptionView = (TextView)findViewById(R.id.coupon_description);
                expirationView = (TextView)findViewById(R.id.coupon_expiration);
                typeView = (TextView)findViewById(R.id.coupon_type);
                emailField = (EditText)findViewById(R.id.email_address);
                saveButton.setOnClickListener(EmailClaimCouponInfoView.this);
                actionButton.setOnClickListener(EmailClaimCouponInfoView.this);
                // The button starts enabled; the dialogs below re-enable it when they are
                // dismissed or cancelled.
                actionButton.setEnabled(true);
                saveButton.setSelected(offer.getIsSaved());
                refreshView();
            }
        });
    }

    TextView typeView;
    @Override
    public void onClick(View v) {
        switch(v.getId()) {
        case R.id.action_button:
            final String okText = getResources().getString(R.string.ok);
            // Address stored for this offer by an earlier claim outcome; it may be empty or null
            // when nothing was recorded.
            String claimedEmail = GeofenceDismissals.getClaimEmail(offer.getId().toString());
            String enteredEmail = emailField.getText().toString();
            // A different address than the one already used for this offer, or none, is rejected
            if (!TextUtils.isEmpty(claimedEmail) && !enteredEmail.equals(claimedEmail) || TextUtils.isEmpty(enteredEmail)) {
                final String title;
                final String message;
                if (!TextUtils.isEmpty(enteredEmail) && !enteredEmail.equals(claimedEmail)) {
                    title = getResources().getString(R.string.coupon_action_email_claim_title_failed);
                    message = getResources().getString(R.string.coupon_action_email_claim_message_failed);
                } else {
                    title = getResources().getString(R.string.coupon_action_email_claim_title_failed);
                    message = getResources().getString(R.string.coupon_action_email_claim_empty);
                }
                // The cast assumes the view lives in an Activity; the dialog is then built on that
                // Activity's UI thread.
                final Activity context = (Activity)getContext();

                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AlertDialog myAlertDialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(okText, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                actionButton.setEnabled(true);
                                arg0.dismiss();
                            }
                        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                            public void onCancel(DialogInterface arg0) {
                                actionButton.setEnabled(true);
                            }
                        }).show();

                        // The title view has no public id, so it is looked up by name in the
                        // platform's resources; both lookups are null-checked because the dialog
                        // layout may lack them.
                        TextView tv1 = (TextView)myAlertDialog.findViewById(context.getResources().getIdentifier("alertTitle", "id", "android"));
                        if (tv1 != null)
                            tv1.setGravity(Gravity.CENTER);

                        TextView tv = (TextView)myAlertDialog.findViewById(android.R.id.message);
                        if (tv != null)
                            tv.setGravity(Gravity.CENTER);
                    }
                });
                // Leaves the switch, so no claim request is sent after an error dialog.
                break;
            }
            // Both callbacks test for id 5, so only the outcome of this kind of request is acted
            // on.
            pendingClaimRequest = new CouponClaimRequest(5, emailField.getText().toString(), offer.getId(), this);
            ApiExecutor.execute(pendingClaimRequest);
            // After the first send the label offers a resend; a later tap sends the same kind of
            // request again with the current field text.
            actionButton.setText(getResources().getString(R.string.resend_code));
            AnalyticsTracker.trackOfferAction("email code", offer, "");
            break;
        case R.id.save_button:
            trackView();
            break;
        default:
            break;
        }
    }
    /**
     * Channel passed to OfferTracker when saving; subclasses may override it.
     */
    protected String getAnalyticsChannel() {
        return "/offer/";
    }

    /**
     * Saves the offer through OfferTracker, choosing the featured variant when
     * setTrackAsFeatured(true) was called, and hands over the save button and the channel.
     */
    private void trackView() {
        if (trackAsFeatured) {
            OfferTracker.saveFeaturedOffer(offer, saveButton, getAnalyticsChannel());
        } else {
            OfferTracker.saveOffer(offer, saveButton, getAnalyticsChannel());
        }
    }


    public void setTrackAsFeatured(boolean featured) {
        trackAsFeatured = featured;
    }

    public void setAutoSaveCoupon(boolean autoSave) {
        autoSaveCoupon = autoSave;
    }

    /**
     * Example: an offer with id 42 gives "/offer/42"; this path is sent with the claim dialog
     * analytics.
     */
    public String getTrackerPagePath() {
        return "/offer/" + offer.getId();
    }


    /**
     * Also derives the tracking key from the new offer, so the key follows whichever offer was set
     * last.
     */
    public void setOffer(Offer offer) {
        this.offer = offer;
        trackingKey = OfferTracker.getTrackingKey(this.offer);
    }

    // Fills the views from the offer and saves it once if auto-save was requested
    final void refreshView(){
        // Only saved offers get a new label; an unsaved offer keeps the label from the layout.
        if (offer.getIsSaved()) {
            saveButton.setText(getResources().getString(R.string.saved));
        }
        if (autoSaveCoupon) {
            autoSaveCoupon = false;
            if (!offer.getIsSaved()) {
                trackView();
            }
        }

        // Example: an empty description with title "Pizza" shows the no-description prefix string
        // followed by "Pizza".
        String couponText = offer.getDescription();
        if (TextUtils.isEmpty(couponText)) {
            couponText = getResources().getString(R.string.coupon_no_description_prefix) + offer.getTitle();
        }
        descriptionView.setText(couponText);

        // Prefills the email field with the address from AccountSession, replacing anything typed
        // earlier.
        emailField.setText(AccountSession.getEmail());

    }

    private ApiRequest pendingClaimRequest;
    @Override
    public boolean onRequestSucceeded(final int id, DaoSession session, ApiRequest tracker) {
        DatasetDao datasetDao = session.getDatasetDao();
        if (id == 5){
            // Reads the single dataset tagged "single_use_claim_" plus the offer id, for example
            // "single_use_claim_42" for offer 42.
            Dataset dataset = datasetDao.queryBuilder().where(DatasetDao.Properties.Tag.a("single_use_claim_" + offer.getId())).limit(1).unique();
            String placement = dataset.getPlacement().toString();
            final String okText = getResources().getString(R.string.ok);
            final String title = getResources().getString(R.string.coupon_action_email_claim_title_success);
            final String message= getResources().getString(R.string.coupon_action_email_claim_message_success);
            // Records the address used, so a later tap with a different address is rejected by
            // onClick.
            GeofenceDismissals.setClaimEmail(offer.getId(), this.emailField.getText().toString());
            AnalyticsTracker.trackClaimDialog(getTrackerPagePath(), offer, title, message);
            final Activity context = (Activity)getContext();

            // Posted to the UI thread because the callback may arrive on another thread.
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialog myAlertDialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(okText, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface arg0, int arg1) {
                            actionButton.setEnabled(true);
                            arg0.dismiss();
                        }
                    }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                        public void onCancel(DialogInterface arg0) {
                            actionButton.setEnabled(true);
                        }
                    }).show();

                    TextView tv1 = (TextView)myAlertDialog.findViewById(context.getResources().getIdentifier("alertTitle", "id", "android"));
                    if (tv1 != null)
                        tv1.setGravity(Gravity.CENTER);

                    TextView tv = (TextView)myAlertDialog.findViewById(android.R.id.message);
                    if (tv != null)
                        tv.setGravity(Gravity.CENTER);
                }
            });
        }
        return false;
    }

    @Override
    public void onRequestStatusChanged(int type, boolean status, ApiRequest requestTrackingData) {

    }

    @Override
    public void onRequestFailed(int id, ApiRequest tracker) {
        // Only a claim failure with result code -1001 produces a dialog; any other failure leaves
        // the view unchanged.
        if (id == 5 && tracker.getResult().code == -1001){
            final String okText = getResources().getString(R.string.ok);
            final String title = getResources().getString(R.string.coupon_action_email_claim_title_failed);
            final String message;
            try {
                // The error body is decoded as UTF-8 JSON and its "error" field becomes the dialog
                // message; a parse failure prints the stack trace and shows no dialog.
                String response = new String( tracker.getResult().response.data, "UTF-8"  );
                JSONObject json = new JSONObject(response);
                message = json.get("error").toString();

                // Stores the entered address for this offer, as on success, so onClick then
                // accepts only this address.
                GeofenceDismissals.setClaimEmail(offer.getId(), this.emailField.getText().toString());
                AnalyticsTracker.trackClaimDialog(getTrackerPagePath(), offer, title, message);
                final Activity context = (Activity)getContext();

                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AlertDialog myAlertDialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(okText, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                actionButton.setEnabled(true);
                                arg0.dismiss();
                            }
                        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                            public void onCancel(DialogInterface arg0) {
                                actionButton.setEnabled(true);
                            }
                        }).show();

                        TextView tv1 = (TextView)myAlertDialog.findViewById(context.getResources().getIdentifier("alertTitle", "id", "android"));
                        if (tv1 != null)
                            tv1.setGravity(Gravity.CENTER);

                        TextView tv = (TextView)myAlertDialog.findViewById(android.R.id.message);
                        if (tv != null)
                            tv.setGravity(Gravity.CENTER);
                    }
                });



            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }

        }

    }

}
