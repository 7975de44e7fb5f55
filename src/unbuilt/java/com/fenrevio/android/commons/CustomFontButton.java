/*
 * Button that passes its layout attributes to FontHelper.applyCustomFont once normal Button
 * construction finishes, so the font can be set from XML.
 */
package com.fenrevio.android.commons;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class CustomFontButton extends Button {

	    public CustomFontButton(Context context) {
	        // With no attribute set there is nothing to pass, so the font helper is not called.
	        super(context);
	    }

	    public CustomFontButton(Context context, AttributeSet attrs) {
	        super(context, attrs);
	        FontHelper.applyCustomFont(this, attrs);
	    }

	    public CustomFontButton(Context context, AttributeSet attrs, int defStyle) {
	        super(context, attrs, defStyle);
	        FontHelper.applyCustomFont(this, attrs);
	    }

	}
