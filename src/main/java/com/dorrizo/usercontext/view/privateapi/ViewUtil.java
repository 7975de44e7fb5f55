/*
 * Static helpers that build Android views in code for a dark, list-style screen, sizing everything
 * in dp converted to pixels through the display density. Headers, separators and spacers are
 * returned with LinearLayout layout parameters for stacking in a vertical list, while
 * createRowItem combines a caption, an arrow image and a pressed/focused highlight into one
 * tappable row. The two public color fields are mutable statics, and the selector builder reads
 * rsBlue on every call, so changing it affects every selector built afterwards. showErrorDialog is
 * the only member that shows something rather than returning a view.
 */
package com.dorrizo.usercontext.view.privateapi;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ViewUtil {

	/**
	 * Highlight color used for the pressed and focused states of every selector this class builds.
	 */
	public static int rsBlue = Color.parseColor("#0f3745");
	public static int textBlue = Color.parseColor("#31aad7");

	public static int dpToPixelsAsInt(
			final Context context,
			final float dpValue) {
		// Adds 0.5 before the int cast so positive values round to nearest instead of truncating:
		// with density 1.5, 5 dp gives 7.5 + 0.5 = 8.0, so 8 pixels, and 3 dp gives 4.5 + 0.5 = 5.
		return (int) (dpToPixelsAsFloat(context, dpValue) + 0.5f);
	}

	public static float dpToPixelsAsFloat(
			final Context context,
			float dpValue) {
		// Density is the scale from dp to pixels (1.0 at the baseline density), so 10 dp on a
		// density 2.0 screen is 20.0 pixels.
		return dpValue * context.getResources().getDisplayMetrics().density;
	}

	public static StateListDrawable createSelectorWithRSBluePressedState(
			int backgroundColor) {
		// A StateListDrawable uses the first entry whose states match, so the catch-all empty
		// state must be added last; added first, it would hide the pressed and focused entries.
		StateListDrawable res = new StateListDrawable();
		res.addState(
				new int[] { android.R.attr.state_pressed },
				new ColorDrawable(rsBlue));
		res.addState(
				new int[] { android.R.attr.state_focused },
				new ColorDrawable(rsBlue));
		// The empty state set matches any state, so this entry is the default background.
		res.addState(new int[] {},
				new ColorDrawable(backgroundColor));
		return res;
	}

	public static TextView createSectionHeader(
			Context context,
			String text) {
		TextView sectionHeader = new TextView(context);
		sectionHeader.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		sectionHeader.setBackgroundColor(Color.BLACK);
		sectionHeader
				.setTextColor(Color.rgb(204, 204, 204));
		sectionHeader.setText(text);
		// The single-float setTextSize is in scaled pixels, so the header follows the user's font
		// size setting.
		sectionHeader.setTextSize(13);
		sectionHeader.setTypeface(null, Typeface.BOLD);
		// Padding is 5 dp left, 10 dp top, none on the right and 2 dp bottom, which pushes the
		// text toward the bottom-left of its black band.
		sectionHeader
				.setPadding(
						ViewUtil.dpToPixelsAsInt(context, 5),
						ViewUtil.dpToPixelsAsInt(context, 10),
						0,
						ViewUtil.dpToPixelsAsInt(context, 2));
		return sectionHeader;
	}

	/**
	 * Full-width 2 dp bar in a light blue, unlike the gray separators below.
	 */
	public static View createHeaderSeperator(
			Context context) {
		View seperator = new LinearLayout(context);
		seperator
				.setLayoutParams(new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewUtil.dpToPixelsAsInt(context, 2)));
		seperator.setBackgroundColor(Color.rgb(
				51,
				181,
				229));
		return seperator;
	}

	public static LinearLayout createSectionHeaderSeperator(
			Context context) {
		LinearLayout sectionHeaderSeperator = new LinearLayout(context);
		sectionHeaderSeperator
				.setLayoutParams(new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewUtil.dpToPixelsAsInt(context, 2)));
		sectionHeaderSeperator.setBackgroundColor(Color.rgb(
				77,
				77,
				77));
		return sectionHeaderSeperator;
	}

	/**
	 * Full-width 1 dp gray line, half the height of the section header separator.
	 */
	public static LinearLayout createSeperator(
			Context context) {
		LinearLayout seperator = new LinearLayout(context);
		seperator
				.setLayoutParams(new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewUtil.dpToPixelsAsInt(context, 1)));
		seperator.setBackgroundColor(Color.rgb(
				77,
				77,
				77));
		return seperator;
	}

	/**
	 * A 1 dp wide, full-height gray line, inset 10 dp at the top and bottom so it does not touch a
	 * row's edges; inside a horizontal LinearLayout it appears as a vertical divider.
	 */
	public static View createVerticalSeparator(
			Context context) {
		View seperator = new LinearLayout(context);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				ViewUtil.dpToPixelsAsInt(context, 1),
				ViewGroup.LayoutParams.MATCH_PARENT);
		layoutParams.setMargins(
				0,
				ViewUtil.dpToPixelsAsInt(context, 10),
				0,
				ViewUtil.dpToPixelsAsInt(context, 10));
		seperator.setLayoutParams(layoutParams);
		seperator.setBackgroundColor(Color.rgb(
				77,
				77,
				77));
		return seperator;
	}

	public static void showErrorDialog(
			Context context,
			String message) {
		// The dialog is shown at once, so the context must be able to host a window, such as an
		// Activity.
		AlertDialog alertDialog = new AlertDialog.Builder(context).create();
		alertDialog.setTitle("Error");
		alertDialog.setMessage(message);
		alertDialog.setButton(
				"OK",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(
							DialogInterface dialog,
							int id) {
						// The single button only dismisses the dialog; no other action follows.
						dialog.dismiss();
					}
				});
		alertDialog.show();
	}

	/**
	 * Transparent full-width spacer whose height is the given dp value converted to pixels.
	 */
	public static View createMargin(
			Context context,
			int dp) {
		View view = new LinearLayout(context);
		view.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewUtil.dpToPixelsAsInt(context, dp)));
		view.setBackgroundColor(Color.TRANSPARENT);
		return view;
	}

	/**
	 * Builds a vertical container holding one RelativeLayout row. The caption is pinned to the
	 * left at 40 dp high, and the arrow container is pinned to the right at 48 dp high with a 10
	 * dp right margin. The whole inner row, not just the caption, is the click target. Its
	 * background switches to the highlight color while pressed or focused and is black otherwise.
	 */
	public static LinearLayout createRowItem(
			final Context context,
			String buttonCaption,
			final View.OnClickListener onClickListener,
			Bitmap arrowIcon) {
		final LinearLayout rowLayout = new LinearLayout(context);
		rowLayout.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		rowLayout.setOrientation(LinearLayout.VERTICAL);

		RelativeLayout rowLayoutInner = new RelativeLayout(context);
		rowLayoutInner
				.setLayoutParams(new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
		rowLayoutInner
				.setPadding(
						ViewUtil.dpToPixelsAsInt(context, 5),
						ViewUtil.dpToPixelsAsInt(context, 6),
						ViewUtil.dpToPixelsAsInt(context, 5),
						ViewUtil.dpToPixelsAsInt(context, 4));
		rowLayoutInner.setGravity(Gravity.CENTER_VERTICAL);
		rowLayoutInner
				.setBackgroundDrawable(ViewUtil.createSelectorWithRSBluePressedState(Color.BLACK));
		rowLayoutInner.setClickable(true);
		rowLayoutInner.setOnClickListener(onClickListener);

		TextView button = new TextView(context);
		button.setText(buttonCaption);
		button.setTextSize(17);
		button.setCompoundDrawablePadding(ViewUtil.dpToPixelsAsInt(
				context,
				10));
		button.setGravity(Gravity.CENTER_VERTICAL);
		button.setTextColor(Color.WHITE);

		LinearLayout arrowLayout = new LinearLayout(context);
		// Centering inside this container keeps the arrow in the middle of its 48 dp height.
		arrowLayout.setGravity(Gravity.CENTER);
		arrowLayout.setOrientation(LinearLayout.VERTICAL);

		ImageView arrowImageView = new ImageView(context);

		arrowImageView.setImageBitmap(arrowIcon);
		arrowLayout.addView(arrowImageView);

		RelativeLayout.LayoutParams buttonLayoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewUtil.dpToPixelsAsInt(
						context,
						40));
		buttonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

		RelativeLayout.LayoutParams arrowLayoutLayoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewUtil.dpToPixelsAsInt(context, 48));

		arrowLayoutLayoutParams.setMargins(
				0,
				0,
				ViewUtil.dpToPixelsAsInt(context, 10),
				0);
		arrowLayoutLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

		rowLayoutInner.addView(
				button,
				buttonLayoutParams);
		rowLayoutInner.addView(
				arrowLayout,
				arrowLayoutLayoutParams);

		rowLayout.addView(rowLayoutInner);
		return rowLayout;
	}
}
