package com.fenrevio.android.commons;

import androidx.fragment.app.Fragment;

/**
 * Base of the older screens' fragments that a {@code ShowFragmentEvent} carries: the hosting
 * activity adds each under its tag and back stack name, which are its class name.
 */
public class BaseFragment extends Fragment {

    public String getFragmentTag() {
        return getClass().getName();
    }

    public String getBackStackName() {
        return getFragmentTag();
    }
}
