/*
 * A RelativeLayout that shows an offer's comment count and opens the comments screen when tapped.
 * After construction it posts a setup step that finds its children, sends clicks on the button and
 * holder to this view, and refreshes the count. A tap builds a CommentsFragment for the offer and
 * optional restriction, wraps it in a ShowFragmentEvent on the default EventBus, and logs
 * analytics for trackable offers. setOffer, and setRestriction if used, should run before the
 * posted setup and before any tap.
 */
package com.zenviren.fenrevio.views.offer;

import bolts.Continuation;
import bolts.Task;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenviren.fenrevio.App;
import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.analytics.AnalyticsTracker;
import com.zenviren.fenrevio.database.generated.CommentDao;
import com.zenviren.fenrevio.database.generated.Offer;
import com.zenviren.fenrevio.database.generated.Restriction;
import com.zenviren.fenrevio.events.ShowFragmentEvent;
import com.zenviren.fenrevio.legacy.fragments.CommentsFragment;
import com.zenviren.fenrevio.utils.OfferTracker;

import de.greenrobot.event.EventBus;

import java.util.concurrent.Callable;

public class CouponCommentsView extends RelativeLayout implements View.OnClickListener {

    Offer offer;
    private Restriction restriction;

    TextView commentsText;
    Button allCommentsButton;
    View commentsHolder;

    public CouponCommentsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public CouponCommentsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CouponCommentsView(Context context) {
        super(context);
        initViews();
    }

    public void initViews() {
        // Posting defers the lookups until after construction, so inflated children exist and the
        // setters can run first.
        post(new Runnable() {
            @Override
            public void run() {
                allCommentsButton = (Button) findViewById(R.id.all_comments_button);
                commentsHolder = findViewById(R.id.comments_holder);
                commentsText = (TextView) findViewById(R.id.comments_text);

                allCommentsButton.setOnClickListener(CouponCommentsView.this);
                commentsHolder.setOnClickListener(CouponCommentsView.this);

                updateCommentCount();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.comments_holder:
        case R.id.all_comments_button:
			// The offer is dereferenced here. The title is the store title plus " Coupon", and
			// with no restriction the id passed is -1.
			CommentsFragment commentsFragment = CommentsFragment.newInstance(offer.getLong_id(), offer.getStore().getTitle() + " Coupon",
                    restriction == null ? -1L : restriction.getId().longValue());
			EventBus.getDefault().post(new ShowFragmentEvent(commentsFragment));
            // Analytics fire only for offers that OfferTracker accepts, and the fragment is shown
            // either way.
            if (OfferTracker.isTrackable(offer)) {
                AnalyticsTracker.trackCommentsClicked(offer);
            }
            break;
        }
    }

    public void setOffer(Offer offer) {
        this.offer = offer;
    }

    public void setRestriction(Restriction restriction) {
        this.restriction = restriction;
    }

    // Shows the larger of the locally stored comment count and the offer's count (capped at 100)
    final void updateCommentCount() {
        if (offer != null) {
            // The Callable counts locally stored Comment rows whose OfferId equals this offer's
            // id. Task.a and the continuation given Task.b pass that count on through getResult.
            Task.a(new Callable() {
                        @Override
                        public Object call() throws Exception {
                            return App.getDaoSession().getCommentDao().queryBuilder().where(CommentDao.Properties.OfferId.eq((Object) offer.getId())).list().size();
                        }
                    }).a(new Continuation<Integer, Object>() {
                        @Override
                        public Object then(Task<Integer> task) throws Exception {
                            int merchantComments = task.getResult().intValue();
                            // Example: 5 local and 250 reported compares 100 against 5 and shows
                            // 100. With 120 local it shows 120, and on a tie it shows the local
                            // count.
                            int backendComments = Math.min(offer.getCommentCount(), 100);
                            commentsText.setText(getContext().getString(R.string.comments, backendComments <= merchantComments ? merchantComments : backendComments));
                            return null;
                        }
                    }, Task.b);
        } else {
            // With no offer, the count shows as 0 and no query runs.
            commentsText.setText(getContext().getString(R.string.comments, 0));
        }
    }
}
