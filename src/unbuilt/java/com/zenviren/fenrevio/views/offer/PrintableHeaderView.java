/*
 * Header for a printable offer that loads the offer's in-store image and falls back to the store
 * logo when loading fails. The constructors post a lookup of the child views followed by
 * bindImage, so setOffer must be called before that posted step runs. A tap on the logo asks for
 * the store detail screen. A tap on the image opens the offer through OfferTracker with the
 * tracking settings given by the setters.
 */
package com.zenviren.fenrevio.views.offer;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.events.ShowFragmentEvent;
import com.zenviren.fenrevio.net.ClaimEventReporter;
import com.zenviren.fenrevio.net.NetworkImageListener;
import com.zenviren.fenrevio.database.generated.Offer;
import com.zenviren.fenrevio.fragments.StoreDetailFragment;
import com.zenviren.fenrevio.analytics.EventTracker;
import com.zenviren.fenrevio.location.LocationTracker;
import com.zenviren.fenrevio.util.Logger;
import com.zenviren.fenrevio.util.OfferTracker;
import com.zenviren.fenrevio.views.NetworkFallbackImageView;
import com.zenviren.fenrevio.views.SquareStoreImageView;

import de.greenrobot.a.c_2;

public class PrintableHeaderView extends RelativeLayout implements View.OnClickListener {
    SquareStoreImageView storeLogo;
    Offer offer;
    /**
     * Hidden once an image with a drawable arrives or loading fails.
     */
    View progressBar = null;
    NetworkFallbackImageView printableImage;
    private boolean trackAsFeatured;
    private boolean trackAsConquested;
    private String campaign;
    private String adUnitUuid;

    public PrintableHeaderView(Context context) {
        super(context);
        initViews();
    }

    public PrintableHeaderView(Context context, AttributeSet attrs){
        super(context, attrs);
        initViews();
    }

    public PrintableHeaderView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        initViews();
    }

    public void initViews(){
        post(new Runnable() {
            @Override
            public void run() {
                storeLogo = (SquareStoreImageView)findViewById(R.id.store_logo);
                storeLogo.setOnClickListener(PrintableHeaderView.this);
                printableImage = (NetworkFallbackImageView)findViewById(R.id.printable_image);
                printableImage.setOnClickListener(PrintableHeaderView.this);
                progressBar = findViewById(R.id.image_progressbar);
                bindImage();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.store_logo:
                //pass store to store detail
                if(offer.getStore() != null){
                    Logger.log("InstoreCouponHeaderView", "Store logo clicked: " + offer.getStore().getTitle());
                    EventTracker.getInstance().trackEvent("offer", "tap", offer.getStore().getTitle(), 0);

                    // Wraps a store detail fragment for the offer's store id and the last known
                    // location in a ShowFragmentEvent and passes it to c_2.a().d.
                    c_2.a().d(new ShowFragmentEvent(StoreDetailFragment.newInstance(offer.getStoreId(), LocationTracker.getLastLocation())));
                }
                break;
            case R.id.printable_image:
                // Opens the offer with the flags, campaign and ad unit set through the setters.
                OfferTracker.openOffer((Activity) getContext(), offer,offer.getPosition(),OfferTracker.getTrackingKey(offer), trackOnNextClick, trackAsConquested, trackAsFeatured, campaign, adUnitUuid, false);
                // Cleared after the first tap, so only that open is passed true and later taps on
                // this view pass false.
                trackOnNextClick = false;
                break;
            default:
                break;
        }
    }

    /**
     * Starts true for each new view, which makes the first image tap the one passed true.
     */
    private boolean trackOnNextClick = true;

    public void setOffer(Offer offer) {
        this.offer = offer;
    }

    public void setTrackAsFeatured(boolean trackAsFeatured) {
        this.trackAsFeatured = trackAsFeatured;
    }

    public void setTrackAsConquested(boolean trackAsConquested) {
        this.trackAsConquested = trackAsConquested;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    final void bindImage(){
        // Requests the offer's image of kind "instore" through the shared image loader from
        // ClaimEventReporter.
        String imageUrl = OfferTracker.getImageUrl(offer, "instore");
        this.printableImage.setImageUrl(imageUrl, ClaimEventReporter.getImageLoader());
        this.printableImage.setNetworkImageListener(new NetworkImageListener() {
            @Override
            public void onImageResponse(NetworkFallbackImageView imageView) {
                // A response without a drawable keeps the spinner visible.
                if (imageView.getDrawable() != null){
                    progressBar.setVisibility(View.GONE);
                }

            }

            @Override
            public void onImageError(NetworkFallbackImageView imageView) {
                // On error the spinner is hidden, and the store logo is shown and loaded in place
                // of the image.
                progressBar.setVisibility(View.GONE);
                storeLogo.setVisibility(View.VISIBLE);
                storeLogo.loadStoreLogo(offer.getStore());
            }
        });
    }

    public void setAdUnitUuid(String uuid){
        this.adUnitUuid=uuid;
    }
}
