/*
 * Shows the onboarding value-proposition pages in a ParallaxViewPager. An optional "screens"
 * argument list picks which pages appear and in what order. buildScreens maps each page name to a
 * ScreenSpec holding its fragment class, layout, short tag and per-view parallax transforms, and
 * onCreate filters the requested names against that map. While the user swipes, onPageScrolled
 * stores the position and offsets and invalidates the AnimationView, whose dispatchDraw calls back
 * into updateButtons to show and slide the two buttons. A click on either button, or an empty page
 * list, ends onboarding with a DoneEvent.
 */
package com.zenviren.fenrevio.legacy.fragments;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.viewpagerindicator.CirclePageIndicator;
import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.events.DoneEvent;
import com.zenviren.fenrevio.analytics.AnalyticsTracker;
import com.zenviren.fenrevio.legacy.animation.ParallaxTransform;
import com.zenviren.fenrevio.legacy.animation.ParallaxViewPager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class OnboardingValuePropFragment extends BaseFragment
        implements ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * Uses the same cutoff as the pager's own parallax step, so the buttons start sliding only
     * when the pages do.
     */
    private static double PARALLAX_THRESHOLD = 0.005;

    private OnboardingPagerAdapter pagerAdapter;
    ParallaxViewPager pager;
    private CirclePageIndicator pageIndicator;
    /**
     * Written by onPageScrolled and read by updateButtons on the next draw of the animation view.
     */
    private int currentPosition;
    private int positionOffsetPixels;
    private float positionOffset;
    /**
     * -1 means there is no page to restore. It is set from saved state in onCreateView and applied
     * in onResume, after the pager exists.
     */
    private int pendingPosition = -1;
    /**
     * Cleared when only one screen is shown. That makes updateButtons do nothing, so the single
     * "continue" button stays as it was laid out.
     */
    private boolean multiPage = true;

    private ArrayList<String> screenNames;
    private HashMap<String, ScreenSpec> screensByName;
    /**
     * Holds the pages actually shown, in the requested order.
     */
    ArrayList<ScreenSpec> screens;

    private Button lowButton;
    private Button highButton;
    private AnimationView animationView;

    public static OnboardingValuePropFragment newInstance() {
        OnboardingValuePropFragment fragment = new OnboardingValuePropFragment();
        return fragment;
    }

    private void buildScreens() {
        screenNames = new ArrayList<String>(6);
        screenNames.add("OnboardingSearch");
        screenNames.add("OnboardingTestedAndVerified");
        screenNames.add("OnboardingOnTheGo");
        screenNames.add("OnboardingNeverMissAnotherGrealDeal");
        screenNames.add("OnboardingReadyToGetStarted");

        // These shared transforms have rising factors. Pages hand the icon the largest and the
        // description the smallest, so parts of one page move at different speeds.
        ParallaxTransform animation1 = new ParallaxTransform(1, 0, -1, 0);
        ParallaxTransform animation2 = new ParallaxTransform(1.5f, 0, -1.5f, 0);
        ParallaxTransform animation3 = new ParallaxTransform(2.5f, 0, -2.5f, 0);

        screensByName = new HashMap<String, ScreenSpec>(6);
        screensByName.put(screenNames.get(0), new ScreenSpec(this, OnboardingPageFragment.class,
                R.layout.legacy_onboarding_search, "search",
                new ScreenBuilder<ParallaxTransform>()
                        .put(R.id.onboarding_icon, animation3)
                        .put(R.id.onboarding_text, animation2)
                        .put(R.id.onboarding_description, animation1)
                        .build()));
        screensByName.put(screenNames.get(1), new ScreenSpec(this, OnboardingPageFragment.class,
                R.layout.legacy_onboarding_tested_and_verified, "testedandverified",
                new ScreenBuilder<ParallaxTransform>()
                        .put(R.id.onboarding_icon, animation3)
                        .put(R.id.onboarding_text, animation2)
                        .put(R.id.onboarding_description, animation1)
                        .build()));
        screensByName.put(screenNames.get(2), new ScreenSpec(this, OnTheGoPageFragment.class,
                R.layout.legacy_onboarding_on_the_go, "onthego",
                new ScreenBuilder<ParallaxTransform>()
                        .put(R.id.onboarding_icon_container, new ParallaxTransform(1, -.25f, -1, -.25f))
                        .put(R.id.onboarding_text, animation2)
                        .put(R.id.onboarding_description, animation1)
                        .build()));
        screensByName.put(screenNames.get(3), new ScreenSpec(this, NeverMissPageFragment.class,
                R.layout.legacy_onboarding_never_miss_a_deal, "nevermissadeal",
                new ScreenBuilder<ParallaxTransform>()
                        .put(R.id.onboarding_icon_container, animation3)
                        .put(R.id.onboarding_text, animation2)
                        .put(R.id.onboarding_description, animation1)
                        .build()));
        screensByName.put(screenNames.get(4), new ScreenSpec(this, OnboardingPageFragment.class,
                R.layout.legacy_onboarding_ready_to_get_started, "ready",
                new ScreenBuilder<ParallaxTransform>()
                        .put(R.id.onboarding_text, animation1)
                        .build()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        buildScreens();

        Bundle args = getArguments();
        // With no arguments, all five names are used in build order. With arguments, the names are
        // copied into a new list, so the caller's list is left untouched.
        ArrayList<String> list = (args != null)
                ? new ArrayList<String>(args.getStringArrayList("screens"))
                : screenNames;
        screens = new ArrayList<ScreenSpec>(list.size());

        ScreenSpec screen;
        for (String name : list) {
            screen = screensByName.get(name);
            // Names with no matching spec are dropped without error, so the result may be shorter
            // than the request or even empty.
            if (screen != null) {
                screens.add(screen);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.legacy_onboarding_value_prop, container, false);

        highButton = (Button) root.findViewById(R.id.onboarding_getstarted_button_high);
        lowButton = (Button) root.findViewById(R.id.onboarding_getstarted_button_low);
        highButton.setOnClickListener(this);
        lowButton.setOnClickListener(this);

        pager = (ParallaxViewPager) root.findViewById(R.id.pager);
        pagerAdapter = new OnboardingPagerAdapter(this, getChildFragmentManager());
        pager.setAdapter(pagerAdapter);
        // Goes through the pager's override, which only records the fragment as a weak reference
        // and keeps the pager's internal listener.
        pager.setOnPageChangeListener(this);

        pageIndicator = (CirclePageIndicator) root.findViewById(R.id.page_indicator);
        pageIndicator.setViewPager(pager);

        animationView =  (AnimationView) root.findViewById(R.id.onboarding_animationview);
        animationView.setFragment(this);

        // An empty page list leaves nothing to show, so onboarding ends at once.
        if (screens.size() == 0) {
            de.greenrobot.a.c.a().c(new DoneEvent("done"));
        } else if (screens.size() == 1) {
            pageIndicator.setVisibility(View.INVISIBLE);
            multiPage = false;
            lowButton.setText(R.string.onboarding_registration_continue);
        } else {
            // This sets only the starting state; updateButtons resets both buttons' visibility on
            // every draw of the animation view.
            lowButton.setVisibility(View.GONE);
        }

        if (savedInstanceState != null) {
            pendingPosition = savedInstanceState.getInt("position", -1);
        }

        return root;
    }

    @Override
    public String getFragmentName() {
        return "OnboardingValuePropFragment";
    }

    @Override
    public void onClick(View view) {
        // A single page shows "continue", so analytics get that label instead of "get started".
        String trigger = (screens.size() > 1) ? "get started" : "continue";
        OnboardingPageFragment page = (OnboardingPageFragment) pagerAdapter.getItem(pager.getCurrentItem());
        AnalyticsTracker.trackOnboardingButton(trigger, page.getPageName());

        de.greenrobot.a.c.a().c(new DoneEvent("done"));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only positions above 0 are applied, since the pager already starts on the first page.
        // Passing false skips the scroll animation.
        if (pendingPosition > 0) {
            pager.setCurrentItem(pendingPosition, false);
            pendingPosition = -1;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }

        // Only the current page index is saved; onCreateView reads it back as pendingPosition.
        outState.putInt("position", pager.getCurrentItem());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.currentPosition = position;
        this.positionOffset = positionOffset;

        // A redraw is requested only when the pixel offset has changed. All three fields are set
        // before that draw runs, because invalidate only schedules it.
        if (this.positionOffsetPixels != positionOffsetPixels) {
            animationView.invalidate();
        }

        this.positionOffsetPixels = positionOffsetPixels;
    }

    @Override
    public void b(int position) {
    }

    @Override
    public void c_(int state) {
    }

    // Slides the buttons along with the pages; called on every draw of the animation view
    protected void updateButtons() {
        if (multiPage) {
            // With an adapter count of 5, this covers the swipe from index 3 to index 4. At offset
            // 0.3 on a 1000-pixel page (300 pixels), the low button moves 300 pixels left and the
            // high button sits 700 pixels right, so both travel with the pages.
            if (currentPosition == pagerAdapter.getCount() - 2
                    && positionOffset > PARALLAX_THRESHOLD) {
                lowButton.setVisibility(View.VISIBLE);
                highButton.setVisibility(View.VISIBLE);
                lowButton.setTranslationX(-positionOffsetPixels);
                int adjustedPositionOffsetPixels =
                        (int) (positionOffsetPixels / positionOffset - positionOffsetPixels);
                highButton.setTranslationX(adjustedPositionOffsetPixels);
            } else if (currentPosition == pagerAdapter.getCount() - 1) {
                lowButton.setVisibility(View.GONE);
                highButton.setVisibility(View.VISIBLE);
                highButton.setTranslationX(0);
            } else {
                // On any earlier page, or when the offset is too small to count, only the low
                // button shows.
                lowButton.setVisibility(View.VISIBLE);
                highButton.setVisibility(View.GONE);
                lowButton.setTranslationX(0);
            }
        }
    }

    public static class AnimationView extends FrameLayout {

        /**
         * Held weakly so the view does not keep the fragment reachable after it is gone.
         */
        private WeakReference<OnboardingValuePropFragment> fragmentRef;

        public AnimationView (Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }

        public AnimationView (Context context) {
            super(context);
        }

        public AnimationView (Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {

            // The buttons are updated before the children are drawn, on every redraw of this view.
            if (fragmentRef != null && fragmentRef.get() != null) {
                fragmentRef.get().updateButtons();
            }

            super.dispatchDraw(canvas);
        }

        public void setFragment(OnboardingValuePropFragment fragment) {
            this.fragmentRef = new WeakReference<OnboardingValuePropFragment>(fragment);
        }
    }
}
