package com.zenviren.fenrevio.utils;

import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zenviren.fenrevio.App;
import com.zenviren.fenrevio.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Text helpers of the older views: the asset font that a layout names in its customFont
 * attribute (a path under assets/fonts/), loaded once per path.
 */
public final class TextAttributes {

    private static final Map<String, Typeface> TYPEFACES = new HashMap<>();

    private TextAttributes() {
    }

    /** Sets the view's typeface to the font its customFont attribute names; without one the view keeps its own. */
    public static void applyCustomFont(TextView view, AttributeSet attrs) {
        TypedArray array = view.getContext().obtainStyledAttributes(attrs, R.styleable.CustomFont);
        String path = array.getString(R.styleable.CustomFont_customFont);
        array.recycle();
        if (path != null) {
            view.setTypeface(getTypeface("fonts/" + path));
        }
    }

    public static void apply(TextView view, AttributeSet attrs) {
        applyCustomFont(view, attrs);
    }

    /** The typeface of the asset font at this path, loaded on the first call. */
    public static Typeface getTypeface(String assetPath) {
        synchronized (TYPEFACES) {
            Typeface typeface = TYPEFACES.get(assetPath);
            if (typeface == null) {
                typeface = Typeface.createFromAsset(App.getContext().getAssets(), assetPath);
                TYPEFACES.put(assetPath, typeface);
            }
            return typeface;
        }
    }
}
