package com.zenviren.fenrevio.events;

import android.os.Bundle;

import com.fenrevio.android.commons.BaseFragment;

/**
 * Posted on EventBus to have the older screens' hosting activity show a fragment. The target
 * activity class (read as target, targetActivity or targetClass) is null: any host shows it.
 * tab is -1 (no tab to select).
 */
public class ShowFragmentEvent {

    public final BaseFragment fragment;
    public Class<?> target;
    public Class<?> targetActivity;
    public Class<?> targetClass;
    public int tab = -1;
    public boolean clearBackStack;
    public boolean asRoot;
    public boolean skipBackStack;
    public int transition;

    public ShowFragmentEvent(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public ShowFragmentEvent setTransition(int transition) {
        this.transition = transition;
        return this;
    }

    public ShowFragmentEvent withArguments(Bundle arguments) {
        fragment.setArguments(arguments);
        return this;
    }
}
