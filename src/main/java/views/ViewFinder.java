package views;

import android.view.View;

/** Finds a view below a binding's root by id. */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View find(View rootView, int id) {
        return rootView.findViewById(id);
    }
}
