/*
 * Displays one location's details: title, address, email, website, phone and a weekly hours list,
 * plus a preferred-location prompt with a badge and a "view all" link. init inflates the layout,
 * caches its children and tints the preferred button. Each setter only makes its own part visible,
 * so hideAll is what hides the fields before the view is filled for another location. Website,
 * phone, view-all and preferred-button taps log analytics and then open an intent or call the
 * caller's listener.
 */
package com.zenviren.fenrevio.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v7.widget.q;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.tracking.AnalyticsTracker;
import com.zenviren.fenrevio.util.DateUtils;
import com.zenviren.fenrevio.util.DayHours;

import java.util.HashMap;

public class LocationInfoView extends FrameLayout {

	private TextView titleView;
	private TextView addressView;
	private TextView emailView;
	private LinearLayout hoursContainer;
	private TextView phoneView;
	private TextView websiteView;
	private View phoneHolder;
	private View emailHolder;
	private View websiteHolder;
	private View viewAllView;
	private View preferredBadge;
	private q preferredButton;
	View preferredLocationHolder ;


	public LocationInfoView(Context context) {
		super(context);
		init(context);
	}

	public LocationInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public LocationInfoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	/**
	 * Inflation must come first, since every findViewById below and setupPreferredButton read the
	 * inflated children.
	 */
	private void init(Context context) {
		inflate(context, R.layout.location_info_view, this);
		titleView = (TextView)findViewById(R.id.location_info_title);
		addressView = (TextView)findViewById(R.id.location_info_address);
		emailView = (TextView)findViewById(R.id.location_info_email);
		emailHolder = findViewById(R.id.location_info_email_holder);
		hoursContainer = (LinearLayout)findViewById(R.id.location_info_hours);
		phoneView = (TextView)findViewById(R.id.location_info_phone);
		phoneHolder = findViewById(R.id.location_info_phone_holder);
		websiteView = (TextView)findViewById(R.id.location_info_website);
		websiteHolder = findViewById(R.id.location_info_website_holder);
		viewAllView = findViewById(R.id.nearby_view_all_locations);
		preferredBadge = findViewById(R.id.location_info_prefered_badge);
		preferredLocationHolder = findViewById(R.id.location_info_prefered_location_holder);
		
		setupPreferredButton();
	}
	
	/**
	 * The lint suppression covers the cast of the found view to q.
	 */
	@SuppressLint("WrongViewCast")
	public void setupPreferredButton() {
		preferredButton = (q)findViewById(R.id.location_info_setprefered);
		// A single empty state set matches every view state, so the tint is brand_blue whether the
		// button is pressed, focused or disabled.
		preferredButton.setSupportBackgroundTintList(new ColorStateList(
			    new int[][]{
			        new int[0]
			    },
			    new int[] {
			    		getResources().getColor(R.color.brand_blue)
			    }
			));
	}
	
	public void setLocationTitle(String title) {
		titleView.setVisibility(VISIBLE);
		titleView.setText(title);
	}
	
	public void setLocationAddress(String address) {
		addressView.setVisibility(VISIBLE);
		addressView.setText(address);
	}
	
	public void setLocationEmail(String email) {
		// The holder and the text view are shown separately because hideAll hides both.
		emailHolder.setVisibility(VISIBLE);
		emailView.setVisibility(VISIBLE);
		emailView.setText(email);
	}
	public void setLocationWebsite(final String url) {
		websiteHolder.setVisibility(VISIBLE);
		websiteView.setVisibility(VISIBLE);
		websiteView.setText(url);
		// Each call replaces the listener, and the listener captures the url passed to that call.
		websiteView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				AnalyticsTracker.trackWebsiteClick();
				Intent intent = new Intent(Intent.ACTION_VIEW);
				if (url.contains("http")) {
					intent.setData(Uri.parse(url));
				} else {
				    intent.setData(Uri.parse("http://" +url));
				}
				getContext().startActivity(intent);	
			}
		});
	
	}
	
	/**
	 * Rows are cleared first so repeated calls replace the list rather than append to it. Keys are
	 * read as 0 through size()-1, so the map is expected to hold exactly those consecutive keys,
	 * one row per key.
	 */
	public void setLocationHours(HashMap<Integer, DayHours<String>> hours) {
		hoursContainer.setVisibility(VISIBLE);
		hoursContainer.removeAllViews();
		for (int id=0; id<hours.size(); ++id) {
			// Inflated with no root, so the row's XML layout params are dropped and explicit
			// MATCH_PARENT/WRAP_CONTENT params are supplied when it is added.
			View hourRow = inflate(getContext(), R.layout.location_info_hour_row, null);
			TextView dayView = (TextView)hourRow.findViewById(R.id.location_info_hour_row_day);
			TextView hourView = (TextView)hourRow.findViewById(R.id.location_info_hour_row_hours);
			TextView notesView = (TextView)hourRow.findViewById(R.id.location_info_hour_row_notes);

			setTextOrHide(dayView, hours.get(id).day);
			setTextOrHide(hourView, hours.get(id).hours);
			setTextOrHide(notesView, hours.get(id).notes);
			
			// The day and hours text of the row for today is bolded, and every other row is set to
			// normal.
			if (DateUtils.isToday(id)) {
				setTypefaceStyle(Typeface.BOLD, dayView, hourView);
			} else {
				setTypefaceStyle(Typeface.NORMAL, dayView, hourView);
			}
			
			
			hoursContainer.addView(hourRow, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
	}
	
	private void setTypefaceStyle(int style, TextView...views) {
		for (int i=0; i<views.length; ++i) {
			// A null typeface with a style makes Android use the default typeface in that style.
			views[i].setTypeface(null, style);
		}
	}
	
	private void setTextOrHide(TextView v, String value) {
		// A null value hides only that TextView, and the rest of the row stays visible.
		if (value != null) {
			v.setText(value);
		} else {
			v.setVisibility(GONE);
		}
	}
	
	public void setLocationPhone(final String phoneNumber) {
		phoneHolder.setVisibility(VISIBLE);
		phoneView.setVisibility(VISIBLE);
		phoneView.setText(phoneNumber);
		phoneView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AnalyticsTracker.trackPhoneClick();
				// ACTION_DIAL opens the dialer with the number filled in rather than placing the
				// call.
				Intent intent = new Intent(Intent.ACTION_DIAL);
				intent.setData(Uri.parse("tel:" + phoneNumber));
				getContext().startActivity(intent);
			}
		});
	}
	
	/**
	 * The view-all link is left untouched here, since setViewAllVisibility controls it.
	 */
	public void hideAll() {
		titleView.setVisibility(GONE);
		addressView.setVisibility(GONE);
		emailView.setVisibility(GONE);
		hoursContainer.setVisibility(GONE);
		phoneView.setVisibility(GONE);
		websiteView.setVisibility(GONE);
		phoneHolder.setVisibility(GONE);
		websiteHolder.setVisibility(GONE);
		emailHolder.setVisibility(GONE);
		preferredBadge.setVisibility(GONE);
		preferredLocationHolder.setVisibility(GONE);
	}
	
	public void setOnViewAllLocationsClickListener(final OnClickListener listener) {
		viewAllView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AnalyticsTracker.trackViewAllLocationsClick();
				// Analytics is logged before the caller's listener runs.
				listener.onClick(v);
			}
		});
	}
	
	public void setViewAllVisibility(int visibility) {
		viewAllView.setVisibility(visibility);
		// The badge is only ever turned on here. Passing GONE or INVISIBLE hides the link but
		// leaves the badge as it was.
		if (visibility == View.VISIBLE) {
			preferredBadge.setVisibility(visibility);
		}
	}
	
	/* Preferred Location callbacks */
	public void showPreferredLocation() {
		preferredLocationHolder.setVisibility(View.VISIBLE);
	}
	
	public void setOnPreferedLocationClickListener(final OnClickListener listener) {
		preferredButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The caller's listener runs first, then the tap is logged, the prompt hidden and
				// the view-all link and badge shown.
				listener.onClick(v);
				AnalyticsTracker.trackPreferredLocationSet();
				preferredLocationHolder.setVisibility(View.GONE);
				setViewAllVisibility(View.VISIBLE);
			}
		});
	}

}
