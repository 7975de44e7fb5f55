/*
 * An EditText whose attribute-taking constructors pass the XML attributes to
 * TextAttributes.applyCustomFont. The context-only constructor has no attributes and skips that
 * call.
 */
package com.zenviren.fenrevio.views.font;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.zenviren.fenrevio.utils.TextAttributes;

public class CustomFontEditText extends EditText {

    public CustomFontEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TextAttributes.applyCustomFont(this, attrs);
    }

    public CustomFontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextAttributes.applyCustomFont(this, attrs);
    }

    /**
     * Leaves the typeface as the base EditText sets it.
     */
    public CustomFontEditText(Context context) {
        super(context);
    }
}
