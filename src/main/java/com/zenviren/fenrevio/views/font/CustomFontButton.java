/*
 * A Button whose attribute-taking constructors pass the XML attributes to
 * TextAttributes.applyCustomFont. The context-only constructor has no attributes and skips that
 * call.
 */
package com.zenviren.fenrevio.views.font;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.zenviren.fenrevio.utils.TextAttributes;

public class CustomFontButton extends Button {

    public CustomFontButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TextAttributes.applyCustomFont(this, attrs);
    }

    public CustomFontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextAttributes.applyCustomFont(this, attrs);
    }

    /**
     * Leaves the typeface as the base Button sets it.
     */
    public CustomFontButton(Context context) {
        super(context);
    }
}
