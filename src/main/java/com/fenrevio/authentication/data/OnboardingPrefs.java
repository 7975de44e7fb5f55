package com.fenrevio.authentication.data;

import android.app.Application;

import com.fenrevio.core.preferences.BooleanPref;
import com.fenrevio.core.preferences.Prefs;

/** What the onboarding has already shown on this install. */
public class OnboardingPrefs extends Prefs {

    public OnboardingPrefs(Application application) {
        super(application, "onboardingPrefs");
    }

    /** The onboarding ran to its end once: later launches go straight to the home screen. */
    public BooleanPref getHasShownOnboarding() {
        return new BooleanPref(getSharedPrefs(), "has_shown_onboarding", false);
    }

    /** The location value prop was shown once, so it is not asked for again unless required. */
    public BooleanPref getOnboardingLocationPromptShown() {
        return new BooleanPref(getSharedPrefs(), "onboarding_location_prompt_shown", false);
    }
}
