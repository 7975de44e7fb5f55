/*
 * A TextView that applies TextAttributes.applyCustomFont when built with XML attributes and can
 * also switch its typeface by font file name at runtime.
 */
package com.zenviren.fenrevio.views.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zenviren.fenrevio.utils.TextAttributes;

public class CustomFontTextView extends TextView {

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TextAttributes.applyCustomFont(this, attrs);
    }

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextAttributes.applyCustomFont(this, attrs);
    }

    public CustomFontTextView(Context context) {
        super(context);
    }

    public void setCustomFont(String path) {
        // Prefixes "fonts/", so "x.ttf" is looked up as "fonts/x.ttf" through
        // TextAttributes.getTypeface.
        Typeface tf = TextAttributes.getTypeface("fonts/" + path);
        this.setTypeface(tf);
    }
}
