/*
 * Empty-state panel that inflates fragment_empty_state into itself and shows a title, subtitle,
 * two buttons, an animated or still mascot image and an optional sign-in prompt. Every constructor
 * calls initViews first, so the child fields are set before any setter runs. create chains the
 * constructor, setTexts and setMascotImageFrameAnimation, then shows the prompt on request.
 * Callers wire up the two buttons through the getters. This view itself handles clicks only from
 * the prompt's sign-in button, which tracks an analytics event and opens the account sign-in
 * screen.
 */
package com.zenviren.fenrevio.views;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.activities.AccountActivity;
import com.zenviren.fenrevio.tracking.AnalyticsTracker;

public class EmptyStateFragmentView extends LinearLayout implements View.OnClickListener {

    private TextView titleView;
    private TextView subtitleView;
    private Button primaryButton;
    private Button secondaryButton;
    private LinearLayout loginPromptLayout;
    AnimationDrawable mascotAnimation;

	/**
	 * All int arguments are resource IDs; mascotImageResId must name an animation-list drawable
	 * because it becomes a frame animation.
	 */
	public static EmptyStateFragmentView create(final Context context, final int mascotImageResId, final int title, final int subtitle, final int primaryButtonText, final int secondaryButtonText, final boolean showLoginPrompt) {
		final EmptyStateFragmentView emptyStateFragmentView = new EmptyStateFragmentView(context);
		emptyStateFragmentView.setTexts(title, subtitle, primaryButtonText, secondaryButtonText);
		emptyStateFragmentView.setMascotImageFrameAnimation(mascotImageResId);
		if (showLoginPrompt) {
			emptyStateFragmentView.showLoginPrompt();
		}
		return emptyStateFragmentView;
	}

    public EmptyStateFragmentView(final Context context) {
        super(context);
        initViews(context);
    }

    public EmptyStateFragmentView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public EmptyStateFragmentView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public void initViews(final Context context) {
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout's views as children, so the lookups
        // below find them.
        View view = inflater.inflate(R.layout.fragment_empty_state, this);
        titleView = (TextView) view.findViewById(R.id.empty_state_title);
        subtitleView = (TextView) view.findViewById(R.id.empty_state_subtitle);
        primaryButton = (Button) view.findViewById(R.id.empty_state_primary_button);
        secondaryButton = (Button) view.findViewById(R.id.empty_state_secondary_button);
        loginPromptLayout = (LinearLayout) view.findViewById(R.id.login_prompt_sign_in);
    }

    public void setMascotImageDrawable(final int imageResId) {
        ImageView mascot = (ImageView) findViewById(R.id.mascot_image);
        mascot.setImageDrawable(ResourcesCompat.getDrawable(getResources(), imageResId, null));
    }
    
	public void setMascotImageFrameAnimation(final int imageResId) {
		ImageView mascot = (ImageView) findViewById(R.id.mascot_image);
		mascot.setBackgroundResource(imageResId);
		// The background must be an AnimationDrawable, otherwise this cast throws
		// ClassCastException.
		mascotAnimation = (AnimationDrawable) mascot.getBackground();
		
		// new Handler() binds to the calling thread's Looper, so this must run on a thread that
		// has one, normally the main thread; posting defers start() until the current message has
		// finished.
		Handler handler = new Handler(); 
		handler.post(new Runnable() {            
		    @Override
		    public void run() {
		    	mascotAnimation.start();
		    }
		});
	}
  

    /**
     * Each ID goes to setText(int), which throws Resources.NotFoundException for an ID that does
     * not resolve.
     */
    public void setTexts(final int titleResId, final int subtitleResId, final int primaryButtonResId, final int secondaryButtonResId) {
        titleView.setText(titleResId);
        subtitleView.setText(subtitleResId);
        primaryButton.setText(primaryButtonResId);
        secondaryButton.setText(secondaryButtonResId);
    }

    public void setSecondaryButtonText(final int secondaryButtonResId) {
        secondaryButton.setText(secondaryButtonResId);
    }

    public void showLoginPrompt() {
        loginPromptLayout.setVisibility(VISIBLE);
        // The click listener is attached only here; hideLoginPrompt hides the layout but leaves
        // the listener in place.
        loginPromptLayout.findViewById(R.id.food_login_prompt_sign_in_button).setOnClickListener(this);
    }

    public void hideLoginPrompt() {
        loginPromptLayout.setVisibility(GONE);
    }

    public Button getPrimaryButton() {
        return primaryButton;
    }

    public Button getSecondaryButton() {
        return secondaryButton;
    }

    @Override
    public void onClick(final View view) {
        // Any other view ID falls through and does nothing.
        switch (view.getId()) {
            case R.id.food_login_prompt_sign_in_button:
                AnalyticsTracker.trackEvent("sign in", "join now");
                AccountActivity.start(getContext(), "signIn", "/access/");
                break;
        }
    }
}
