/*
 * A CheckedTextView whose attribute-taking constructors pass the XML attributes to
 * TextAttributes.applyCustomFont. The context-only constructor has no attributes and skips that
 * call.
 */
package com.zenviren.fenrevio.views.font;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

import com.zenviren.fenrevio.utils.TextAttributes;

public class CustomFontCheckedTextView extends CheckedTextView {

    public CustomFontCheckedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TextAttributes.applyCustomFont(this, attrs);
    }

    public CustomFontCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextAttributes.applyCustomFont(this, attrs);
    }

    /**
     * Leaves the typeface as the base CheckedTextView sets it.
     */
    public CustomFontCheckedTextView(Context context) {
        super(context);
    }
}
