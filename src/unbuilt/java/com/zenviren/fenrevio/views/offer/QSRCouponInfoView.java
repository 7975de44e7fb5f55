/*
 * Shows the details of an in-store coupon: how many days it stays valid, its expiration, the
 * in-store code or a no-code message, the restriction's address and phone, an optional online
 * code, exclusions and collapsible terms. It also offers a save toggle and a claim button that
 * reports an outclick. Callers must pass the offer, restriction and flags through the setters
 * before the runnable that setup posts gets to run. That runnable binds the child views and calls
 * populate, which reads offer and restriction without null checks. Clicks go through onClick to
 * outclick reporting, save or unsave, or expanding the terms.
 */
package com.zenviren.fenrevio.views.offer;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.reporting.ClaimEventReporter;
import com.zenviren.fenrevio.database.generated.Offer;
import com.zenviren.fenrevio.database.generated.Restriction;
import com.zenviren.fenrevio.database.wrapper.Address;
import com.zenviren.fenrevio.analytics.ActivityTracker;
import com.zenviren.fenrevio.analytics.AnalyticsTracker;
import com.zenviren.fenrevio.util.DateUtils;
import com.zenviren.fenrevio.util.OfferTracker;
import com.zenviren.fenrevio.util.OutclickUrlBuilder;

import java.util.UUID;

public class QSRCouponInfoView extends RelativeLayout implements View.OnClickListener {
    /**
     * Set when the claim button is tapped or through setOutclicked; populate reads it to keep the
     * claim button hidden.
     */
    private boolean outclicked = false;
    /**
     * False means the terms are collapsed to two lines; toggleTerms flips it and swaps the show
     * more or less label.
     */
    private boolean termsExpanded = false;
    TextView validDateView;
    protected TextView expirationView;
    TextView barcodeView;
    protected Button actionButton;

    TextView phoneView;
    TextView omniChannelView;
    TextView exclusionsView;
    TextView termsView;
    TextView termsShowMoreView;
    TextView addressView;
    Button saveButton;
    Offer offer;


    /**
     * Supplies the address and contact that populate shows; it must be set before the posted setup
     * runs, since populate dereferences it directly.
     */
    private Restriction restriction;
    private boolean trackAsFeatured;
    /**
     * One-shot request: populate clears it, then saves the offer only if it is not already saved.
     */
    private boolean autoSaveCoupon;
    /**
     * Passed along with every outclick URL and claim analytics event; stays null if it is never
     * set.
     */
    private String adUnitUuid;


    /**
     * Every constructor calls setup, so the binding happens the same way whether the view is
     * inflated from XML or built in code.
     */
    public QSRCouponInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public QSRCouponInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }

    public QSRCouponInfoView(Context context) {
        super(context);
        setup();
    }

    /**
     * Binds the child views and populates them once the view has been laid out.
     */
    public void setup() {
        // Posting defers the binding until the message queue runs it, so children added after
        // construction can be found and values set through the setters right after construction
        // are already stored.
        post(new Runnable() {
            @Override
            public void run() {
                validDateView = (TextView) findViewById(R.id.qsr_valid_date);
                expirationView = (TextView) findViewById(R.id.coupon_expiration);
                barcodeView = (TextView) findViewById(R.id.qsr_barcode);
                actionButton = (Button) findViewById(R.id.action_button);
                phoneView = (TextView) findViewById(R.id.qsr_coupon_phone);
                omniChannelView = (TextView) findViewById(R.id.qsr_omni_channel);
                exclusionsView = (TextView) findViewById(R.id.qsr_coupon_exclusions);
                termsView = (TextView) findViewById(R.id.qsr_coupon_terms);
                termsShowMoreView = (TextView) findViewById(R.id.qsr_coupon_terms_show_more);
                addressView = (TextView) findViewById(R.id.qsr_coupon_address);
                saveButton = (Button) findViewById(R.id.save_button);
                typeView = (TextView) findViewById(R.id.coupon_type);

                // The selected state mirrors the offer's saved flag; saveCoupon later hands this
                // same button to OfferTracker to update.
                saveButton.setSelected(offer.getIsSaved());
                saveButton.setOnClickListener(QSRCouponInfoView.this);

                actionButton.setOnClickListener(QSRCouponInfoView.this);
                termsShowMoreView.setOnClickListener(QSRCouponInfoView.this);

                // populate relies on every view bound above being non-null.
                populate();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_button:
                // A fresh id per tap ties the reported outclick URL and the analytics event to the
                // same claim.
                String trackingId = UUID.randomUUID().toString();
                ClaimEventReporter.report(OutclickUrlBuilder.build(OfferTracker.outclickBase(offer), trackingId, adUnitUuid).toString());
                AnalyticsTracker.trackEvent(offer, "access|claim offer", trackingId, adUnitUuid);
                ActivityTracker.trackActivity("Outclicks");
                // Both the flag and the visibility are set, so a later populate keeps the button
                // hidden.
                outclicked = true;
                actionButton.setVisibility(GONE);
                break;
            case R.id.save_button:
                saveCoupon();
                break;
            case R.id.qsr_coupon_terms_show_more:
                toggleTerms();
                break;
        }
    }

    /**
     * Whether this saves or unsaves is decided by the offer's current saved state.
     */
    private void saveCoupon() {
        // Example: for an offer that is already saved, a tap calls unsaveOffer.
        if (!offer.getIsSaved()) {
            OfferTracker.saveOffer(offer, saveButton, "/offer/access/");
        } else {
            OfferTracker.unsaveOffer(offer, saveButton, "/offer/access/");
        }
    }

    private void toggleTerms() {
        if (termsExpanded) {
            // Collapsing returns to two lines; Integer.MAX_VALUE below removes the line limit when
            // expanding.
            termsView.setMaxLines(2);
        } else {
            termsView.setMaxLines(Integer.MAX_VALUE);
        }
        termsExpanded = !termsExpanded;
        termsShowMoreView.setText(termsExpanded ? getResources().getString(R.string.qsr_terms_show_less) : getResources().getString(R.string.qsr_terms_show_more));
    }

    private String validDaysText() {
        // The point thirty days from now, using 86400000 milliseconds per day.
        long expiryLimit = System.currentTimeMillis() + (86400000L * 30);
        long days = 30;
        // Only offers ending within 30 days get a real count. For example, an end 10.5 days away
        // gives 10, because long division truncates. An end date already past yields zero or a
        // negative count.
        if (offer.getEndDate() < expiryLimit) {
            days = (offer.getEndDate() - System.currentTimeMillis()) / 86400000;
        }
        return String.format(getResources().getString(R.string.qsr_offer_valid), days);
    }


    TextView typeView;

    public void setOffer(Offer offer) {
        this.offer = offer;
    }

    public void setOutclicked(boolean outclicked) {
        this.outclicked = outclicked;
    }

    public void setRestriction(Restriction restriction) {
        this.restriction = restriction;
    }

    public void setTrackAsFeatured(boolean trackAsFeatured) {
        this.trackAsFeatured = trackAsFeatured;
    }

    public void setAutoSaveCoupon(boolean autoSaveCoupon) {
        this.autoSaveCoupon = autoSaveCoupon;
    }

    /**
     * The main method to populate this view. Will do the basics like set the correct text on the Views.
     */
    final void populate() {
        // Runs once per posted setup and writes every text field from the current offer and
        // restriction.
        typeView.setText(OfferTracker.typeText(offer, getResources()));

        if (offer.getIsSaved()) {
            saveButton.setText(getResources().getString(R.string.saved));
        }

        // The flag is cleared before saving so that a later populate cannot save a second time.
        if (autoSaveCoupon) {
            autoSaveCoupon = false;
            if (!offer.getIsSaved()) {
                saveCoupon();
            }
        }
        validDateView.setText(validDaysText());
        DateUtils.setExpiration(expirationView, offer.getEndDate());
        // An empty or null in-store code shows the no-code-needed text instead of a barcode value.
        String instoreCode = OfferTracker.codeFor(offer, "instore");

        if (TextUtils.isEmpty(instoreCode)) {
            barcodeView.setText(getResources().getString(R.string.qsr_no_code_needed));
        } else {
            barcodeView.setText(instoreCode);
        }

        actionButton.setText(getResources().getString(R.string.qsr_coupon_action));

        // Keeps the button hidden after an earlier outclick, including one recorded through
        // setOutclicked.
        if (outclicked) {
            actionButton.setVisibility(GONE);
        }

        Address a = restriction.inflateAddress();
        // An empty address2 is replaced with "" so the formatted address never shows the word null
        // for that line.
        String html = getResources().getString(R.string.qsr_offer_address_fmt,
                                               a.getAddress1(),
                                               TextUtils.isEmpty(a.getAddress2()) ? "" : a.getAddress2(),
                                               a.getCity(),
                                               a.getRegion(),
                                               a.getPostalCode(),
                                               a.getCountry());
        // The formatted string is treated as HTML, so markup in the format resource is rendered.
        addressView.setText(Html.fromHtml(html));

        // The phone is shown and linked only when a contact exists and its number is non-empty;
        // otherwise phoneView keeps its layout text.
        if (restriction.inflateContact() != null && !TextUtils.isEmpty(restriction.inflateContact().getPhoneNumber())) {
            phoneView.setText(restriction.inflateContact().getPhoneNumber());
            Linkify.addLinks(phoneView, Linkify.PHONE_NUMBERS);
        }
        String onlineCode = OfferTracker.codeFor(offer, "online");
        // The online line appears only when the offer is online and has a non-empty online code;
        // this is the only place it is made visible.
        if (OfferTracker.isOnline(offer) && !TextUtils.isEmpty(onlineCode)) {
            omniChannelView.setText(getResources().getString(R.string.qsr_omni_fmt, onlineCode,
                                                             offer.getStore().getDomain()));
            omniChannelView.setVisibility(VISIBLE);
        }
        StringBuilder excludes = new StringBuilder();
        String monthExclusion = offer.getMonthExclusions();
        String dayExclusion = offer.getDayExclusions();
        String dateExclusion = offer.getDateExclusions();
        boolean hasMonthExclusion = OfferTracker.hasExclusion(monthExclusion);
        boolean hasDateExclusion = OfferTracker.hasExclusion(dateExclusion);
        boolean hasDayExclusion = OfferTracker.hasExclusion(dayExclusion);
        // Labels are joined in the order month, day, date, with ", " only between present ones.
        // For example, month and date without day gives "monthLabel, dateLabel".
        if (hasMonthExclusion || hasDayExclusion || hasDateExclusion) {
            if (hasMonthExclusion) {
                excludes.append(OfferTracker.exclusionLabel(monthExclusion));
                if (hasDateExclusion || hasDayExclusion)
                    excludes.append(", ");
            }
            if (hasDayExclusion) {
                excludes.append(OfferTracker.exclusionLabel(dayExclusion));
                if (hasDateExclusion)
                    excludes.append(", ");
            }
            if (hasDateExclusion) {
                excludes.append(OfferTracker.dateExclusionLabel(offer.getDateExclusions()));
            }
            exclusionsView.setText(getResources().getString(R.string.qsr_exclusions_fmt, excludes.toString()));
        } else {
            // With no exclusions of any kind, the line is hidden entirely.
            exclusionsView.setVisibility(GONE);
        }
        termsView.setText(getResources().getString(R.string.qsr_terms_fmt, offer.getTerms()));

    }

    public void setAdUnitUuid(String adUnitUuid) {
        this.adUnitUuid = adUnitUuid;
    }

}
