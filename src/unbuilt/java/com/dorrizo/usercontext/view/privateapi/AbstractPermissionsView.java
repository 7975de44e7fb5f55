/*
 * Base full-screen panel for a permissions dialog with three parts. At the top is a 48 dp blue
 * header whose black button, titled by the subclass's getHeaderName, dismisses the dialog. In the
 * middle is a scrolling body in bodyLayout that subclasses fill. At the bottom is a footer with
 * two logos that open URLs from UserContextProperties in a browser. The scroll view is pinned
 * between header and footer by view ids, and the whole panel slides in from the right. Because
 * this constructor calls getHeaderName, it runs before subclass fields are initialized, so
 * implementations must not rely on them.
 */
package com.dorrizo.usercontext.view.privateapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.zalsavo.faar.service.util.UserContextProperties;
import com.dorrizo.usercontext.internal.resources.images.ImageProvider;

public abstract class AbstractPermissionsView extends RelativeLayout {

	UserContextProperties properties;
	Activity activity;
	/**
	 * Vertical container inside the scroll view, padded 5 dp on each side; subclasses add their
	 * rows here after this constructor returns.
	 */
	protected final LinearLayout bodyLayout;

	private final ImageProvider imageProvider;

	public AbstractPermissionsView(
			Activity activity,
			final AlertDialog alertDialog) {
		super(activity);

		this.activity = activity;
		this.properties = new UserContextProperties(activity);
		this.imageProvider = new ImageProvider(
				activity);

		this.setBackgroundColor(Color.BLACK);

		RelativeLayout alertViewContainer = new RelativeLayout(activity);

		String headerName = getHeaderName();

		RelativeLayout headerLayout = new RelativeLayout(activity);
		headerLayout.setBackgroundColor(Color.rgb(51, 181, 229));
		RelativeLayout.LayoutParams headerLayoutLayoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				dpToPixelsAsInt(48));
		headerLayout.setLayoutParams(headerLayoutLayoutParams);

		Button closeButton = new Button(activity);
		// Gives the button a fixed id; the scroll view's placement rules use the header and footer
		// ids set below, not this one.
		closeButton.setId(12);
		closeButton
				.setBackgroundDrawable(ViewUtil.createSelectorWithRSBluePressedState(Color.BLACK));
		closeButton.setText(headerName);
		closeButton.setTextSize(17);
		closeButton.setTextColor(Color.WHITE);
		// Only a 3 dp left padding, so the arrow image sits near the left edge, with 4 dp between
		// it and the title.
		closeButton.setPadding(dpToPixelsAsInt(3), 0, 0, 0);

		Drawable arrowImage = new BitmapDrawable(activity.getResources(),
				imageProvider.getArrowImage());

		closeButton.setCompoundDrawablesWithIntrinsicBounds(arrowImage, null,
				null, null);
		closeButton.setCompoundDrawablePadding(dpToPixelsAsInt(4));
		closeButton.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

		closeButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(
					View v) {
				// Closes the dialog passed to the constructor; the view has no other way to close
				// itself.
				alertDialog.dismiss();
			}
		});

		headerLayout.addView(closeButton, new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				dpToPixelsAsInt(46)));

		// Must be set before the scroll view rule reads headerLayout.getId(); without an id, getId
		// returns NO_ID and the BELOW rule would not place the scroll view.
		headerLayout.setId(12345);

		bodyLayout = new LinearLayout(activity);

		ScrollView scrollView = new ScrollView(AbstractPermissionsView.this.activity);
		scrollView.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		bodyLayout.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		bodyLayout.setOrientation(LinearLayout.VERTICAL);
		bodyLayout.setPadding(dpToPixelsAsInt(5), 0, dpToPixelsAsInt(5), 0);

		scrollView.addView(bodyLayout);

		RelativeLayout footerLayout = new RelativeLayout(AbstractPermissionsView.this.activity);

		ImageView gimbalLogo = new ImageView(AbstractPermissionsView.this.activity);
		gimbalLogo.setImageBitmap(imageProvider.getGimbalLogo());
		gimbalLogo.setPadding(dpToPixelsAsInt(5), 0, 0, dpToPixelsAsInt(5));

		gimbalLogo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(
					View v) {

				// The URL is read from properties at click time, not when the view is built.
				Uri uri = Uri.parse(properties.getGimbalUrl());
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				activity.startActivity(intent);
			}
		});

		RelativeLayout.LayoutParams gimbalLogoLayoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		gimbalLogoLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		gimbalLogoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

		ImageView trusteLogo = new ImageView(AbstractPermissionsView.this.activity);

		trusteLogo.setImageBitmap(imageProvider.getTrusteLogo());
		trusteLogo.setPadding(0, 0, dpToPixelsAsInt(5), dpToPixelsAsInt(5));
		trusteLogo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(
					View v) {

				Uri uri = Uri.parse(properties.getTrusteUrl());
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				activity.startActivity(intent);
			}
		});

		RelativeLayout.LayoutParams trusteLogoLayoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		trusteLogoLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		trusteLogoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

		footerLayout.addView(gimbalLogo, gimbalLogoLayoutParams);
		footerLayout.addView(trusteLogo, trusteLogoLayoutParams);

		// Set before footerLayout.getId() is used for the ABOVE rule below.
		footerLayout.setId(12346);

		RelativeLayout.LayoutParams footerLayoutLayoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		footerLayoutLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		footerLayoutLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

		// The WRAP_CONTENT height, bounded by the ABOVE and BELOW rules, lets the body scroll
		// between header and footer rather than covering them.
		RelativeLayout.LayoutParams scrollViewLayoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		scrollViewLayoutParams
				.addRule(
						RelativeLayout.ABOVE,
						footerLayout.getId());
		scrollViewLayoutParams
				.addRule(
						RelativeLayout.BELOW,
						headerLayout.getId());

		// Put the headerLayout, scrollView, and footerLayout in the view
		alertViewContainer.addView(headerLayout);
		// The header, added just before with the params set on it earlier, keeps its 48 dp height
		// at the top; the footer is pinned to the bottom and centered horizontally.
		alertViewContainer.addView(
				footerLayout,
				footerLayoutLayoutParams);
		alertViewContainer.addView(
				scrollView,
				scrollViewLayoutParams);

		addView(alertViewContainer);

		// Slide the view in from the right
		TranslateAnimation translateAnimation = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF,
				+1.5f,
				TranslateAnimation.RELATIVE_TO_SELF,
				0.0f,
				TranslateAnimation.RELATIVE_TO_SELF,
				0.0f,
				TranslateAnimation.RELATIVE_TO_SELF,
				0.0f);
		// The view starts offset to the right by 1.5 times its own width and moves to its resting
		// place over 250 ms at constant speed; setAnimation plays it when the view is next drawn.
		translateAnimation.setDuration(250);
		translateAnimation
				.setInterpolator(new LinearInterpolator());

		this.setAnimation(translateAnimation);
	}

	/**
	 * Converts dp to pixels using this view's context, the activity passed to the constructor.
	 */
	protected int dpToPixelsAsInt(
			int dpValue) {
		return ViewUtil.dpToPixelsAsInt(getContext(),
				dpValue);
	}

	protected UserContextProperties getUserContextProperties() {
		return properties;
	}

	/**
	 * Supplies the header button's text; it is called once, during construction.
	 */
	protected abstract String getHeaderName();
}
