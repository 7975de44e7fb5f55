package app.databinding2;

import android.view.View;

/**
 * Binding adapter of the header layouts: a header is as tall as the dimension bound to it, which
 * follows whether it shows a subtitle.
 */
public class ViewBindingAdapters {
    public static void applyDimension(View view, float dimension) {
        view.setMinimumHeight((int) dimension);
    }
}
