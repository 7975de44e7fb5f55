/*
 * A LinearLayout row that acts as an add-card button. It sets itself as its own click listener
 * through a posted Runnable. Each click drops the KeysHolder stored in EventBusRegistry, then
 * sends analytics tagged with the current GiftCardConfig label.
 */
package com.zenviren.fenrevio.giftcards.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.fenrevio.android.events.EventBusRegistry;
import com.fenrevio.android.events.analytics.AnalyticsEvent;
import com.zenviren.fenrevio.giftcards.config.GiftCardConfig;
import com.zenviren.fenrevio.giftcards.keys.KeysHolder;
import com.zenviren.fenrevio.utils.TrackingUtils;

public class AddNewCardRowView extends LinearLayout implements View.OnClickListener {
	public AddNewCardRowView(Context c) {
		super(c);
		attachClickListener();
	}

	public AddNewCardRowView(Context c, AttributeSet attrs) {
		super(c, attrs);
		attachClickListener();
	}

	public AddNewCardRowView(Context c, AttributeSet attrs, int defStyle) {
		super(c, attrs, defStyle);
		attachClickListener();
	}

	public void attachClickListener() {
		post(new Runnable() {
			@Override
			public void run() {
				setOnClickListener(AddNewCardRowView.this);
			}
		});
	}

	@Override
	public void onClick(View v) {
		// clear keysholder
		EventBusRegistry.remove(KeysHolder.class);

        new AnalyticsEvent("addCard").send();
        // The label is read from the GiftCardConfig held in EventBusRegistry, so a GiftCardConfig
        // must already be stored there when the row is clicked.
        TrackingUtils.track("add new card", EventBusRegistry.get(GiftCardConfig.class).label);
	}
}
