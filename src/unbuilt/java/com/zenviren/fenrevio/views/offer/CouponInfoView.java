/*
 * Shows an offer's type, description, expiration and save state, and handles taps on its save and
 * action buttons. The setters fill in the offer and tracking flags. Each constructor posts
 * CouponInfoViewInit, which finds the child views, sends their clicks here and calls updateViews,
 * so setOffer must run before that posted task. A tap on the action button disables the button,
 * then sends a redeem request, opens the offer directly, or shows a confirmation dialog.
 * RedeemListener and CancelListener, attached to that dialog, read and write this view's package
 * fields and re-enable the button.
 */
package com.zenviren.fenrevio.views.offer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.api.ApiExecutor;
import com.zenviren.fenrevio.api.ApiRequest;
import com.zenviren.fenrevio.api.RedeemRequest;
import com.zenviren.fenrevio.config.AppConfig;
import com.zenviren.fenrevio.config.FeatureFlags;
import com.zenviren.fenrevio.database.generated.Offer;
import com.zenviren.fenrevio.tracking.AnalyticsTracker;
import com.zenviren.fenrevio.tracking.TrackingKeys;
import com.zenviren.fenrevio.util.DateUtils;
import com.zenviren.fenrevio.util.Logger;
import com.zenviren.fenrevio.util.OfferTracker;
import com.zenviren.fenrevio.util.OutclickUrlBuilder;
import com.zenviren.fenrevio.util.TemplateFormatter;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CouponInfoView extends RelativeLayout implements View.OnClickListener {
    /**
     * Selects the featured save call in saveCoupon and is passed to openOffer and to outclick
     * tracking.
     */
    protected boolean trackAsFeatured;
    protected Offer offer;

    TextView descriptionView;
    protected TextView expirationView;
    TextView typeView;
    protected Button actionButton;

    Button saveButton;
    /**
     * Ad unit id sent with redeem requests, outclick URLs and dialog tracking; the dialog
     * listeners read it directly.
     */
    String adUnitUuid;
    private String campaign;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Looked up on every click, including the save button. An empty or null code makes the
        // offer count as a sale rather than a code offer, both for the dialog flags and for the
        // template choice.
        String couponCode = OfferTracker.getCode(offer, "online");
        boolean hasCode = !TextUtils.isEmpty(couponCode);

        switch (id) {
            case R.id.save_button:
                saveCoupon();
                break;
            case R.id.action_button:
                Logger.debug("CouponInfoView", "action_button selected");
                final Activity activity = (Activity) getContext();
                // Online offers show a confirmation dialog only when it is enabled for their kind
                boolean canUseDialog = OfferTracker.isOnline(offer) &&
                        ((hasCode && FeatureFlags.CODE_DIALOG.isEnabled()) || (!hasCode && FeatureFlags.SALE_DIALOG.isEnabled()));

                // Disabled to block repeat taps. The direct-open branch, the web sale branch and
                // both dialog listeners re-enable it; the immediate redeem request branch does not
                // re-enable it here.
                actionButton.setEnabled(false);
                // One session id per tap links the redeem request or the outclick URL to the
                // analytics events for that tap.
                final String sessionId = UUID.randomUUID().toString();

                // With no dialog, an installed partner app gets a server redeem request; otherwise
                // the offer opens at once.
                if (!canUseDialog) {
                    if (appToAppInstalled) {
                        pendingRequest = new RedeemRequest(1, offer.getId(), sessionId, adUnitUuid, new RedeemResponseListener(this, sessionId));
                        ApiExecutor.execute(pendingRequest);
                    } else {
                        OfferTracker.openOffer(activity, offer, offer.getPosition(), offerUrl, outclickPending, trackAsConquested, trackAsFeatured, campaign, adUnitUuid, appToAppEnabled);
                        actionButton.setEnabled(true);
                        // After a direct open, RedeemListener skips outclick tracking on any later
                        // confirmation for this view.
                        outclickPending = false;
                    }
                } else {
                    // Placeholders filled into the configured title, message and button templates.
                    // For example, a template "Use {coupon_code} at {store_title}" shows the
                    // offer's code and its store's title.
                    Map<String, String> titleTemplates = new HashMap<>(4);
                    titleTemplates.put("{coupon_code}", couponCode);
                    titleTemplates.put("{coupon_title}", offer.getTitle());
                    titleTemplates.put("{store_domain}", offer.getStore().getDomain());
                    titleTemplates.put("{store_title}", offer.getStore().getTitle());

                    String titleTemplate;
                    String messageTemplate;
                    String buttonTemplate;
                    // The template set depends on two things: whether a partner app is installed,
                    // and whether the offer has a code.
                    if (appToAppInstalled) {
                        titleTemplates.put("{app2app_name}", offer.getStore().getAppToAppName());

                        if (!hasCode) {
                            titleTemplate = AppConfig.APP_SALE_DIALOG_TITLE.getString();
                            messageTemplate = AppConfig.APP_SALE_DIALOG_MESSAGE.getString();
                            buttonTemplate = AppConfig.APP_SALE_DIALOG_BUTTON.getString();
                        } else {
                            titleTemplate = AppConfig.APP_CODE_DIALOG_TITLE.getString();
                            messageTemplate = AppConfig.APP_CODE_DIALOG_MESSAGE.getString();
                            buttonTemplate = AppConfig.APP_CODE_DIALOG_BUTTON.getString();
                        }
                    } else {
                        // A web sale without a code has no dialog template. It opens the built
                        // outclick URL, re-enables the button and returns before any dialog is
                        // tracked.
                        if (!hasCode) {
                            OutclickUrlBuilder.open(activity, OutclickUrlBuilder.build(offerUrl, sessionId, adUnitUuid));
                            actionButton.setEnabled(true);
                            return;
                        }

                        titleTemplate = AppConfig.WEB_CODE_DIALOG_TITLE.getString();
                        messageTemplate = AppConfig.WEB_CODE_DIALOG_MESSAGE.getString();
                        buttonTemplate = AppConfig.WEB_CODE_DIALOG_BUTTON.getString();
                    }
                    String title = TemplateFormatter.format(titleTemplate, titleTemplates);
                    String message = TemplateFormatter.format(messageTemplate, titleTemplates);
                    String button = TemplateFormatter.format(buttonTemplate, titleTemplates);

                    // The deep link type is recorded only when app-to-app is enabled. This one map
                    // is shared by the shown event and both listeners, and RedeemListener may add
                    // a tool name to it.
                    Map<String, String> params = new HashMap<>();
                    if (appToAppEnabled) {
                        params.put(TrackingKeys.DEEP_LINK_TYPE, appToAppInstalled ? "app" : "mweb");
                    }

                    // The dialog-shown event uses the formatted title and message, so it records
                    // exactly the text the user sees.
                    AnalyticsTracker.trackDialogShown(getTrackerPagePath(), offer, title, message, params);

                    // The positive button's formatted label also serves as the action name that
                    // RedeemListener tracks.
                    AlertDialog alertDialog = new AlertDialog.Builder(activity)
                            .setTitle(title)
                            .setMessage(
                                    message
                            )
                            .setPositiveButton(button, new RedeemListener(this, button, params, couponCode, sessionId, activity))
                            .setOnCancelListener(new CancelListener(this, params)).show();

                    // Manually center the text
                    TextView alertTitle = (TextView) alertDialog.findViewById(activity.getResources().getIdentifier("alertTitle", "id", "android"));
                    // getIdentifier returns 0 when no id of that name exists, so the title lookup
                    // can yield null. Each view is centered only when it is found.
                    if (alertTitle != null) {
                        alertTitle.setGravity(Gravity.CENTER);
                    }
                    TextView alertMessage = (TextView) alertDialog.findViewById(android.R.id.message);
                    if (alertMessage != null) {
                        alertMessage.setGravity(Gravity.CENTER);
                    }

                }

                break;
        }
    }

    /**
     * Channel passed to both save calls; subclasses may override it to report a different channel.
     */
    protected String getAnalyticsChannel() {
        return "/offer/";
    }

    /**
     * Featured offers use a separate OfferTracker save call. Both calls receive saveButton and the
     * analytics channel.
     */
    private void saveCoupon() {
        if (trackAsFeatured) {
            OfferTracker.saveFeaturedOffer(offer, saveButton, getAnalyticsChannel());
        } else {
            OfferTracker.saveOffer(offer, saveButton, getAnalyticsChannel());
        }
    }

    public void setTrackAsFeatured(boolean trackAsFeatured) {
        this.trackAsFeatured = trackAsFeatured;
    }

    /**
     * One-shot request, used by updateViews, to save the offer on first render when it is not
     * saved yet.
     */
    private boolean autoSaveCoupon;

    public void setAutoSaveCoupon(boolean autoSaveCoupon) {
        this.autoSaveCoupon = autoSaveCoupon;
    }

    public void setTrackAsConquested(boolean trackAsConquested) {
        this.trackAsConquested = trackAsConquested;
    }

    /**
     * When true, RedeemListener adds a conquesting tool name to the outclick params; the flag is
     * also passed to openOffer.
     */
    boolean trackAsConquested = false;

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    public void setAdUnitUuid(String adUnitUuid) {
        this.adUnitUuid = adUnitUuid;
    }

    protected String getAdUnitUuid() {
        return adUnitUuid;
    }

    /**
     * Controls only whether the deep link type is tracked, and is passed to openOffer. The redeem
     * paths are chosen by appToAppInstalled.
     */
    private boolean appToAppEnabled = false;

    public void setAppToAppEnabled(boolean appToAppEnabled) {
        this.appToAppEnabled = appToAppEnabled;
    }

    /**
     * When true, taps redeem through the API, and the dialog templates and description name the
     * partner app instead of opening a web URL.
     */
    boolean appToAppInstalled = false;

    public void setAppToAppInstalled(boolean appToAppInstalled) {
        this.appToAppInstalled = appToAppInstalled;
    }

    /**
     * Needs offer to be set; for example, offer id 42 gives /offer/42.
     */
    public String getTrackerPagePath() {
        return "/offer/" + offer.getId();
    }

    /**
     * The outclick URL is computed only here, so swapping the offer also refreshes the URL that
     * later taps use.
     */
    public void setOffer(Offer offer) {
        this.offer = offer;
        this.offerUrl = OfferTracker.getOutclickUrl(this.offer);
    }

    String offerUrl;
    /**
     * Latest redeem request, replaced on each redeem by this view or by RedeemListener.
     */
    ApiRequest pendingRequest;

    public CouponInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        bindViews();
    }

    public CouponInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindViews();
    }

    public CouponInfoView(Context context) {
        super(context);
        bindViews();
    }

    /**
     * Child lookup is deferred with post so that it runs after construction, when inflated
     * children can be found and setOffer has had a chance to run.
     */
    public void bindViews() {
        post(new CouponInfoViewInit(this));
    }

    /**
     * Starts true so that the first confirmed web redeem tracks one outclick; it is cleared after
     * the first open.
     */
    boolean outclickPending = true;

    protected void updateViews() {
        typeView.setText(OfferTracker.getTypeLabel(offer, getResources()));
        // Only a saved offer changes the label; an unsaved offer keeps the layout's text.
        if (offer.getIsSaved()) {
            saveButton.setText(getResources().getString(R.string.saved));
        }
        // Cleared before saving so that a later updateViews call cannot save the offer a second
        // time.
        if (autoSaveCoupon) {
            autoSaveCoupon = false;
            if (!offer.getIsSaved()) {
                saveCoupon();
            }
        }

        // Printable takes precedence over online. An offer of neither type only logs a warning,
        // and the button stays invisible as the init task left it.
        if (OfferTracker.isPrintable(offer)) {
            actionButton.setText(R.string.coupon_action_printable);
            actionButton.setVisibility(VISIBLE);
        } else if (OfferTracker.isOnline(offer)) {
            boolean hasCode = !TextUtils.isEmpty(OfferTracker.getCode(offer, "online"));
            actionButton.setVisibility(VISIBLE);

            if (hasCode) {
                actionButton.setText(R.string.coupon_action_online_code);
            } else {
                actionButton.setText(R.string.coupon_action_online_sale);
            }

        } else {
            Logger.warn("CouponInfoView", "Invalid coupon type: " + offer.getType());
        }

        // With no description, the text becomes a fixed prefix followed by the offer title.
        descriptionView.setText(TextUtils.isEmpty(offer.getDescription()) ? getResources().getString(R.string.coupon_no_description_prefix) + offer.getTitle() : offer.getDescription());

        // Runs after the button label is set because the appended sentence quotes that label. A
        // missing app name reads as "the app".
        if (appToAppInstalled) {
            String appName = !TextUtils.isEmpty(offer.getStore().getAppToAppName()) ? offer.getStore().getAppToAppName() : "the app";
            descriptionView.append(" " + getResources().getString(R.string.offer_app_to_app_description, actionButton.getText(), appName));
        }


        // Expiration text comes from the offer's end date.
        DateUtils.setExpirationText(expirationView, offer.getEndDate());
    }
}
