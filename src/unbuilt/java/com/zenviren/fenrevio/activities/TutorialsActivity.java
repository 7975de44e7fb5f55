/*
 * Shows a short series of onboarding screens chosen by a version number passed in the intent,
 * defaulting to version 2. Each version maps to a list of steps with a layout and an analytics
 * screen name. A click on a step's tagged view finishes that step and shows the next one. After
 * the last step it either finishes or first opens the location prompt when location is not ready.
 * Back steps to the previous screen.
 */
package com.zenviren.fenrevio.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenviren.fenrevio.GeoManager;
import com.zenviren.fenrevio.LocationProvider;
import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.analytics.Analytics;
import com.zenviren.fenrevio.events.FragmentSwitchEvent;
import com.zenviren.fenrevio.fragments.SnapShareFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TutorialsActivity extends BaseActivity implements View.OnClickListener
{
    /**
     * Built per instance because each step is constructed with this activity; versions 1 and 2
     * currently hold one step each.
     */
    private final HashMap<Integer, List<TutorialStep>> stepsByVersion = new HashMap<Integer, List<TutorialStep>>()
    {{
        put(1, new ArrayList<TutorialStep>()
        {{
                add(new TutorialStep(TutorialsActivity.this, R.layout.tutorial_new_comments, "/onboarding/comments"));
            }});

        put(2, new ArrayList<TutorialStep>()
        {{
                add(new TutorialStep(TutorialsActivity.this, R.layout.tutorial_snap_share, "/onboarding/camera"));
            }});
    }};

    /**
     * Position in steps; both onClick and onBackPressed move it by one.
     */
    private int stepIndex = 0;

    private LayoutInflater inflater;
    private ViewGroup container;
    private List<TutorialStep> steps;


    public static void startTutorials(Context context)
    {
        startTutorials(context, 2);
    }

    public static void startTutorials(Context context, int version)
    {
        Intent intent = new Intent(context, TutorialsActivity.class);
        intent.putExtra("tutorial_version", version);

        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        //Turn off title bar for all steps
        getSupportActionBar().hide();

        Bundle bundle = getIntent().getExtras();

        if(bundle != null)
        {
            // getInt returns 0 for a missing version, which has no entry in the map.
            steps = new ArrayList<TutorialStep>(stepsByVersion.get(bundle.getInt("tutorial_version")));
        }

        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        setContentView(inflateStep(steps.get(stepIndex).getLayoutId()));
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Records a page view each time the activity resumes on its current step.
        Analytics.trackPageView(steps.get(stepIndex).getScreenName(), "/onboarding/");
    }

    /**
     * The argument is a layout resource id, and each step layout must contain a view tagged with
     * R.string.tutorial_click_tag for the click wiring to work.
     */
    private View inflateStep(int index)
    {
        //We don't need to provide a root view since we'll only ever show one at at time
        View view = inflater.inflate(index, container, false);

        //Find the only tag with the mapped value
        View button = view.findViewWithTag(getResources().getString(R.string.tutorial_click_tag));
        button.setOnClickListener(this);

        return view;
    }

    public void onSecondaryButtonClick(View view)
    {
        if(view.getId() == R.id.try_snap_feature)
        {
            Analytics.trackTrySnapFeature();

            // Asks for the snap-and-share screen with a back-stack entry, so back returns to the
            // previous screen; the tutorial finishes either way.
            FragmentSwitchEvent event = new FragmentSwitchEvent(SnapShareFragment.newInstance());
            event.setAddToBackStack(true);

            a.a.a.c.a().c(event);
        }

        finish();
    }

    @Override
    public void onClick(View view)
    {
        //Fire any post-step lifecycle methods
        steps.get(stepIndex).onStepFinished();

        // With a single-step version, 0 becomes 1, which equals the list size, so the first click
        // goes straight to the final branch.
        stepIndex++;

        if(stepIndex < steps.size())
        {
            //Update content any time a new layout is shown
            setContentView(inflateStep(steps.get(stepIndex).getLayoutId()));

            Analytics.trackPageView(steps.get(stepIndex).getScreenName(), "/onboarding/");
        }
        else
        {
            // Only when GPS is enabled and a location is available does the tutorial finish alone;
            // otherwise the required location prompt is launched first.
            if(GeoManager.getInstance().isGpsEnabled() && LocationProvider.isLocationAvailable())
            {
                finish();
            }
            else
            {
                LocationPromptActivity.startRequired(this, true);

                finish();
            }
        }
    }

    @Override
    public void onBackPressed()
    {
        if(stepIndex==0)
        {
            super.onBackPressed();
            return;
        }

        // Inflates the previous step before decrementing, so stepIndex - 1 here and stepIndex
        // after the decrement name the same step.
        setContentView(inflateStep(steps.get(stepIndex - 1).getLayoutId()));

        stepIndex--;
    }
}
