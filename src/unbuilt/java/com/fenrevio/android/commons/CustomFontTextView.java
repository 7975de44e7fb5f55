/*
 * TextView that passes its layout attributes to FontHelper.applyCustomFont right after the
 * TextView constructor runs.
 */
package com.fenrevio.android.commons;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomFontTextView extends TextView {

	public CustomFontTextView(Context context) {
		// Without attributes the font helper is skipped, leaving the default TextView font.
		super(context);
	}

	public CustomFontTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		FontHelper.applyCustomFont(this, attrs);
	}
	
	public CustomFontTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		FontHelper.applyCustomFont(this, attrs);
	}
	
}
