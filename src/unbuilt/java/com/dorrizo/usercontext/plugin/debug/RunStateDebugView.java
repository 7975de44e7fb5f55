/*
 * Debug panel with two toggle buttons that mirror and control two connector flags: monitoring
 * places when allowed, and monitoring places in the background. The constructor stacks a large
 * label and a toggle for each flag in a vertical layout. It then calls setState to copy the
 * connector's current flags into the toggles. Only after that does setupButtonListeners attach
 * listeners that call the matching on or off method on the connector. Because of this order, the
 * initial setChecked calls do not call back into the connector.
 */
package com.dorrizo.usercontext.plugin.debug;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.dorrizo.usercontext.ContextPlaceConnector;
import com.dorrizo.usercontext.view.privateapi.ContextDialog;

public class RunStateDebugView extends LinearLayout {

    ContextPlaceConnector connector;


	/**
	 * Reflects and sets isMonitoringPlacesWhenAllowed.
	 */
	ToggleButton runnable;
	/**
	 * Reflects and sets isMonitoringPlacesInBackground.
	 */
	ToggleButton background;

    public RunStateDebugView(Context context, ContextPlaceConnector connector, ContextDialog dialog) {

		super(context);
		this.connector = connector;
		// Use the theme's background color
		TypedValue typedValue = new TypedValue();
		context.getTheme().resolveAttribute(android.R.attr.colorBackground, typedValue, true);
		this.setBackgroundColor(this.getResources().getColor(typedValue.resourceId));
		this.setOrientation(LinearLayout.VERTICAL);

		TextView runnableTextView = new TextView(context);
		runnableTextView.setText("Runnable");
		LayoutParams runnableTextViewParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Layout margins are raw pixels, while setTextSize(30) uses scaled pixels, so the spacing
		// does not scale with the text.
		runnableTextViewParams.topMargin =80;
		runnableTextViewParams.gravity = Gravity.CENTER_HORIZONTAL;
		runnableTextView.setLayoutParams(runnableTextViewParams);
		runnableTextView.setTextSize(30);
		this.addView(runnableTextView);

        //  -- Runnable --
		runnable = new ToggleButton(context);
		LayoutParams runnableParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		runnableParams.topMargin =20;
		runnableParams.gravity = Gravity.CENTER_HORIZONTAL;
		runnable.setLayoutParams(runnableParams);
		runnable.setText("Background");
		runnable.setTextSize(30);
		this.addView(runnable);

		TextView backgroundTextView = new TextView(context);
		backgroundTextView.setText("Background");
		LayoutParams backgroundTextViewParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		backgroundTextViewParams.topMargin =80;
		backgroundTextViewParams.gravity = Gravity.CENTER_HORIZONTAL;
		backgroundTextView.setLayoutParams(backgroundTextViewParams);
		backgroundTextView.setTextSize(30);
		this.addView(backgroundTextView);

		// -- Background --
		background = new ToggleButton(context);
		LayoutParams backgroundParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		backgroundParams.topMargin =20;
		backgroundParams.gravity = Gravity.CENTER_HORIZONTAL;
		background.setLayoutParams(backgroundParams);
		background.setText("Run State");
		background.setTextSize(30);
		this.addView(background);



        // Must come before setupButtonListeners. Otherwise setting the initial checked state would
        // fire the listeners and call the connector's on or off methods.
        setState();
        setupButtonListeners();
    }

	/**
	 * Reads both flags from the connector and can be called again to resync the toggles.
	 */
	protected void setState() {
		runnable.setChecked(connector.isMonitoringPlacesWhenAllowed());
		background.setChecked(connector.isMonitoringPlacesInBackground());
	}

	protected void setupButtonListeners() {
		runnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Inside the listener, runnable.isChecked() has the same value as the isChecked
				// argument.
				if (runnable.isChecked()) {
					// Checked turns monitoring on, and unchecked turns it off. Each change of
					// state makes exactly one connector call.
					connector.monitorPlacesWhenAllowed();
				} else {
					connector.dontMonitorPlacesWhenAllowed();
				}
			}
		});
		background.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (background.isChecked()) {
					// Same pattern as the runnable toggle, but for the background monitoring flag.
					connector.monitorPlacesInBackground();
				} else {
					connector.dontMonitorPlacesInBackground();
				}
			}
		});
	}
}
