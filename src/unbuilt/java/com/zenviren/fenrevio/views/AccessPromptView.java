/*
 * A layout that prompts the user to join, sign in or read the privacy page, decorated with up to
 * three store logos taken from places. bindViews must run first. It finds the child views, keeps
 * the activity used to launch AccountActivity, and makes this view the click listener for the
 * three buttons. showStores picks up to three distinct stores. On the UI thread it then fills the
 * logo cards once and shows one, two or three cards, hiding the burger icon when any store is
 * present.
 */
package com.zenviren.fenrevio.views;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenrevio.android.commons.ThreadUtils;
import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.activities.AccountActivity;
import com.zenviren.fenrevio.events.ShowFragmentEvent;
import com.zenviren.fenrevio.database.generated.Place;
import com.zenviren.fenrevio.database.generated.Store;
import com.zenviren.fenrevio.fragments.WebPageFragment;
import com.zenviren.fenrevio.analytics.AnalyticsTracker;

import de.greenrobot.event.EventBus;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class AccessPromptView extends RelativeLayout implements View.OnClickListener {

    /**
     * Set by bindViews and used by onClick to launch AccountActivity; it is null before bindViews
     * runs.
     */
    private Activity activity;

    ImageView burgerIcon;

    SquareStoreImageView centerStoreIcon, leftStoreIcon, rightStoreIcon;
    View centerStoreCard, leftStoreCard, rightStoreCard;
    /**
     * Becomes true once logos have been loaded and stays true, so later showStores calls do not
     * reload them.
     */
    boolean populated = false;

    public AccessPromptView(Context context) {
        super(context);
    }

    public AccessPromptView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AccessPromptView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindViews(Activity activity) {
        this.activity = activity;
        burgerIcon = (ImageView) findViewById(R.id.burger);
        centerStoreCard = findViewById(R.id.center_store_card);
        leftStoreCard = findViewById(R.id.left_store_card);
        rightStoreCard = findViewById(R.id.right_store_card);

        // From Lollipop on, each icon is a child inside its card. On older versions the card view
        // itself is the SquareStoreImageView, so the icon field points at the card.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            centerStoreIcon = (SquareStoreImageView) findViewById(R.id.center_store_card_icon);
            leftStoreIcon = (SquareStoreImageView) findViewById(R.id.left_store_card_icon);
            rightStoreIcon = (SquareStoreImageView) findViewById(R.id.right_store_card_icon);
        } else {
            centerStoreIcon = (SquareStoreImageView) centerStoreCard;
            leftStoreIcon = (SquareStoreImageView) leftStoreCard;
            rightStoreIcon = (SquareStoreImageView) rightStoreCard;
        }

        // The default logo shows until loadStoreLogo supplies a store's own logo.
        centerStoreIcon.setDefaultImageResId(R.drawable.default_store_logo);
        leftStoreIcon.setDefaultImageResId(R.drawable.default_store_logo);
        rightStoreIcon.setDefaultImageResId(R.drawable.default_store_logo);

        Button joinNow = (Button) findViewById(R.id.food_login_prompt_join_now);
        Button signIn = (Button) findViewById(R.id.food_login_prompt_sign_in_button);
        Button privacy = (Button) findViewById(R.id.food_login_prompt_privacy);
        joinNow.setOnClickListener(this);
        signIn.setOnClickListener(this);
        privacy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Join now passes true and sign in passes false to launchFromQsr. Privacy posts an event
        // asking for a web page fragment for "/access/".
        switch (v.getId()) {
            case R.id.food_login_prompt_join_now:
                AnalyticsTracker.trackAccessJoinNow();
                AccountActivity.launchFromQsr(activity, true);
                break;
            case R.id.food_login_prompt_sign_in_button:
                AnalyticsTracker.trackAccessSignIn();
                AccountActivity.launchFromQsr(activity, false);
                break;
            case R.id.food_login_prompt_privacy:
                EventBus.getDefault().post(new ShowFragmentEvent(WebPageFragment.newInstance("/access/")));
                break;
        }
    }

    public void showStores(List<Place> places) {
        // The HashSet drops duplicate stores and stops taking more once it holds three. For stores
        // A, A, B, C, D the set ends as {A, B, C}, and the loop breaks when it reaches D.
        Set<Store> storeSet = new HashSet<Store>(3);
        for (Place place : places) {
            if (storeSet.size() == 3) {
                break;
            }
            storeSet.add(place.getStore());
        }

        // Size and iterator are captured for the Runnable. HashSet order is not insertion order,
        // so which store lands left, center or right follows the set's iteration.
        final Iterator<Store> iterator = storeSet.iterator();
        final int size = storeSet.size();

        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Logos are loaded only on the first call that finds stores. Visibility and layout below are
                // recomputed on every call.
                if (!populated) {
                    // Load up to three store logos into the cards
                    switch (size) {
                        case 1:
                            centerStoreIcon.loadStoreLogo(iterator.next());
                            break;
                        case 2:
                            leftStoreIcon.loadStoreLogo(iterator.next());
                            rightStoreIcon.loadStoreLogo(iterator.next());
                            break;
                        case 3:
                            leftStoreIcon.loadStoreLogo(iterator.next());
                            centerStoreIcon.loadStoreLogo(iterator.next());
                            rightStoreIcon.loadStoreLogo(iterator.next());
                            break;
                    }
                    // An empty call leaves populated false, so a later call that does find stores
                    // can still load logos.
                    populated = size > 0;
                }

                // Visibility by size: 0 shows only the burger and leaves the center card
                // invisible; 1 shows the center card; 2 shows left and right and keeps the center
                // card's space while it is invisible; 3 shows all three cards.
                leftStoreCard.setVisibility(size >= 2 ? VISIBLE : GONE);
                centerStoreCard.setVisibility(size % 2 == 1 ? VISIBLE : INVISIBLE);
                rightStoreCard.setVisibility(size >= 2 ? VISIBLE : GONE);
                burgerIcon.setVisibility(size > 0 ? GONE : VISIBLE);

                // With two stores, the side cards are anchored on each side of center_line so they
                // stay centred while the middle card is hidden.
                if (size == 2) {
                    // Re-align cards around the center line while the center card is hidden
                    RelativeLayout.LayoutParams params = (LayoutParams) leftStoreCard.getLayoutParams();
                    params.addRule(LEFT_OF, R.id.center_line);
                    leftStoreCard.setLayoutParams(params);

                    params = (LayoutParams) rightStoreCard.getLayoutParams();
                    params.addRule(RIGHT_OF, R.id.center_line);
                    rightStoreCard.setLayoutParams(params);
                }
            }
        });
    }

}
