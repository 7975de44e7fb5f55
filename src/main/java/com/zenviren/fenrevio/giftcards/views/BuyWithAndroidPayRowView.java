/*
 * A LinearLayout row that registers itself as its own click listener. Each constructor posts that
 * registration through a Runnable, so the registration does not happen inside the constructor.
 */
package com.zenviren.fenrevio.giftcards.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class BuyWithAndroidPayRowView extends LinearLayout implements View.OnClickListener {

	public BuyWithAndroidPayRowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		attachClickListener();
	}

	public BuyWithAndroidPayRowView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		attachClickListener();
	}

	public BuyWithAndroidPayRowView(Context context) {
		super(context);
		attachClickListener();
	}

	public void attachClickListener() {
		// The listener is set only when the posted Runnable runs. Until then, taps on the row do
		// not reach onClick.
		post(new Runnable() {
			@Override
			public void run() {
				setOnClickListener(BuyWithAndroidPayRowView.this);
			}
		});
	}

	@Override
	public void onClick(View v) {
    }
}
