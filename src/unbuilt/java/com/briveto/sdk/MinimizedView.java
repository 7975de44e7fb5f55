/*
 * Builds a bar view from an options map, with an optional background image or colour, an optional
 * expand image or text on the right, and an optional label on the left whose font shrinks to fit.
 * show() builds the bar, attaches it to a chosen parent or the activity's decor view and fades it
 * in. The shared mClickListenerEnabled flag keeps taps ignored while a fade runs. hide() fades the
 * bar out before removing it. If the bar is detached from its window, it removes itself and
 * reports to Swirl. With the "_invisible" option the bar gets no children and is never attached.
 */
package com.briveto.sdk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.Map;

public class MinimizedView extends RelativeLayout
	implements View.OnAttachStateChangeListener {

	private static final String TAG = "MinimizedView";
	private static final String DEFAULT_BACKGROUND = "black;0.75";
	private static final String DEFAULT_TEXT_COLOR = "white";
	/**
	 * Each ID is generated once per process and shared by all instances; the label's LEFT_OF rule
	 * refers to ID_EXPAND.
	 */
	private static final int ID_LABEL = View.generateViewId();
	private static final int ID_EXPAND  = View.generateViewId();
	/**
	 * The bar height is in dp; the animation values are in seconds and are multiplied by 1000 to
	 * get milliseconds.
	 */
	private static final double DEFAULT_HEIGHT_DP = 44.0;
	private static final double DEFAULT_FONT_SIZE = 22.0;
	private static final double DEFAULT_ANIM_DURATION = 0.7;
	private static final double DEFAULT_ANIM_START_DELAY = 1.0;

	/**
	 * Set false while the bar fades in or out, so the shared click listener ignores taps until the
	 * fade-in ends; show() and hide() write it directly.
	 */
	boolean mClickListenerEnabled;
	private Map<String, Object> mOptions;

	public MinimizedView(Context context) {
		this(context, null, 0);
	}

	public MinimizedView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MinimizedView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// Only the map-taking constructor builds a usable bar; the super call still runs first
		// because Java requires it.
		throw new RuntimeException("Cannot instantiate with standard constructors");
	}

	// This view gets instantiated internally (in `show()`)
	public MinimizedView(Context context, Map<String, Object> options) {
		super(context);

		setTag("swirl_minimized");
		setPadding(0, 0, 0, 0);
		mOptions = options;
		// An invisible bar gets no children and no attach listener, so its detach never reaches
		// Swirl.
		if (!Util.getBooleanFromMap(options, "_invisible", false)) {
			initLayout();
			// Notify Swirl when this view gets detached from its window.
			addOnAttachStateChangeListener(this);
		}
	}

	/**
	 * Children are built in order: background, then the expand view, then the label. The label's
	 * placement depends on whether an expand view was created.
	 */
	private void initLayout() {
		final int padding = pxForOption("minimized_padding", 20);
		final int spacing = pxForOption("minimized_spacing", 10);
		boolean allTappable = Util.getBooleanFromMap(mOptions, "minimized_all_tappable", true);
		String backgroundColor;
		View expandView = null;

		// One listener is shared by the bar, the expand image and the expand text, so every tap
		// target opens the same content.
		OnClickListener clickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mClickListenerEnabled) {
					Swirl.getInstance().showContentForMinimized();
				}
			}
		};

		// getIdentifier returns 0 when no drawable has that name, which selects the colour-only
		// background.
		int imageId = getResourceByName(Util.getStringFromMap(mOptions, "minimized_image", ""));
		if (imageId != 0) {
			// Use image resource as background
			ImageView image = new ImageView(getContext());
			// ScaleType.valueOf throws IllegalArgumentException unless the option names an enum
			// constant exactly.
			image.setScaleType(ImageView.ScaleType.valueOf(
				Util.getStringFromMap(mOptions, "minimized_image_scale_type", "CENTER_INSIDE")
			));
			image.setImageResource(imageId);
			image.setTag("swirl_minimized_image");
			image.setPadding(0, 0, 0, 0);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT
			);
			params.setMargins(0, 0, 0, 0);
			addView(image, params);
			// When an image is shown, the colour default differs from the colour-only branch and
			// sits behind the image.
			backgroundColor = Util.getStringFromMap(mOptions, "minimized_background_color", "clear");
			setBackgroundColor(Util.colorFromString(backgroundColor));
		} else {
			// Use color or transparent as background
			backgroundColor = Util.getStringFromMap(mOptions, "minimized_background_color", DEFAULT_BACKGROUND);
			setBackgroundColor(Util.colorFromString(backgroundColor));
		}

		if (allTappable) {
			// Set background OnClickListener
			setOnClickListener(clickListener);
		}

		// The local imageId is reused here for the expand drawable.
		imageId = getResourceByName(Util.getStringFromMap(mOptions, "minimized_expand_image", ""));
		if (imageId != 0) {
			ImageView image = new ImageView(getContext());
			expandView = image;
			image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			image.setImageResource(imageId);
			image.setOnClickListener(clickListener);
			image.setId(ID_EXPAND);
			image.setTag("swirl_minimized_expand_image");
		} else if (Util.getStringFromMap(mOptions, "minimized_expand_text", "").length() > 0) {
			TextView text = new TextView(getContext());
			expandView = text;
			int textStyle = Util.getIntegerFromMap(mOptions, "minimized_expand_font_style", Typeface.BOLD);
			Typeface font = Typeface.create(
				Util.getStringFromMap(mOptions, "minimized_expand_font_family", "sans-serif"),
				textStyle
			);
			// The typeface is applied only when Typeface.create returns one; otherwise the
			// TextView keeps its default font.
			if (font != null) {
				text.setTypeface(font, textStyle);
			}
			text.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
				(float)Util.getDoubleFromMap(mOptions, "minimized_expand_font_size", DEFAULT_FONT_SIZE).doubleValue()
			);
			// The expand text colour falls back first to the label colour and then to
			// DEFAULT_TEXT_COLOR.
			String textColor = Util.getStringFromMap(mOptions, "minimized_expand_text_color", null);
			if (null==textColor){
				textColor = Util.getStringFromMap(mOptions, "minimized_label_text_color", DEFAULT_TEXT_COLOR);
			}
			text.setTextColor(Util.colorFromString(textColor));
			text.setGravity(Util.getIntegerFromMap(mOptions, "minimized_expand_text_alignment", Gravity.CENTER));
			text.setText(Util.getStringFromMap(mOptions, "minimized_expand_text", ""));
			text.setOnClickListener(clickListener);
			text.setId(ID_EXPAND);
			text.setTag("swirl_minimized_expand_text");
		}

		// The expand view sits at the right edge, centred vertically, inset by the padding.
		if (null != expandView) {
			expandView.setPadding(0, 0, 0, 0);
			// align center-vertical, align right-horizontal.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT
			);
			params.setMargins(0, 0, 0, 0);
			params.rightMargin = padding;
			params.addRule(RelativeLayout.CENTER_VERTICAL);
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			// With no expand view and allTappable off, the bar itself still takes the listener, so
			// there is always a tap target.
			addView(expandView, params);
		} else if (!allTappable) {
			// Set view OnClickListener
			setOnClickListener(clickListener);
		}

		if (Util.getStringFromMap(mOptions, "minimized_label_text", "").length() > 0) {
			TextView text = new TextView(getContext());
			int textStyle = Util.getIntegerFromMap(mOptions, "minimized_label_font_style", Typeface.BOLD);
			Typeface font = Typeface.create(
				Util.getStringFromMap(mOptions, "minimized_label_font_family", "sans-serif"),
				textStyle
			);
			if (font != null){
				text.setTypeface(font, textStyle);
			}
			text.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
				(float)Util.getDoubleFromMap(mOptions, "minimized_label_font_size", DEFAULT_FONT_SIZE).doubleValue()
			);
			text.setTextColor(Util.colorFromString(
				Util.getStringFromMap(mOptions, "minimized_label_text_color", DEFAULT_TEXT_COLOR)
			));
			text.setGravity(Util.getIntegerFromMap(mOptions, "minimized_label_text_alignment", Gravity.CENTER_VERTICAL | Gravity.LEFT));
			text.setText(Util.getStringFromMap(mOptions, "minimized_label_text", ""));
			text.setMinLines(1);
			text.setMaxLines(2);
			// Like the scale type, an unknown truncation name makes valueOf throw.
			text.setEllipsize(TextUtils.TruncateAt.valueOf(
				Util.getStringFromMap(mOptions, "minimized_label_truncateat", "END")
			));
			text.setId(ID_LABEL);
			text.setTag("swirl_minimized_label_text");
			text.setPadding(0, 0, 0, 0);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT
			);
			params.setMargins(0, 0, 0, 0);
			params.leftMargin = padding;
			// With an expand view, the label stops `spacing` px before it; otherwise the label
			// runs to the right edge, less the padding.
			if (expandView != null) {
				// label on left of expand button when available
				params.rightMargin = spacing;
				params.addRule(RelativeLayout.LEFT_OF, ID_EXPAND);
			} else {
				// label goes to right edge with padding
				params.rightMargin = padding;
			}
			// align center-vertical, align left-horizontal.
			params.addRule(RelativeLayout.CENTER_VERTICAL);
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

			// Dynamic sizing for the text font
			final WeakReference<TextView> reference = new WeakReference<>(text);
			// minSize is in px, the same unit as getTextSize(), so the loop compares like with
			// like.
			final int minSize = pxForOption("minimized_label_font_min", 14);
			text.getViewTreeObserver().addOnPreDrawListener(
				new ViewTreeObserver.OnPreDrawListener() {
					@Override
					public boolean onPreDraw() {
						// The finally block removes the listener after its first call, so the fit
						// is tried once. If the label has no size yet at that point, it keeps its
						// configured size.
						TextView text = reference.get();
						try {
							if (text != null && text.getWidth() > 0 && text.getHeight() > 0) {
								int textSize = (int)text.getTextSize();
								// The size drops 1 px at a time until the measured height fits or
								// minSize is reached. For example, a 44 px font in a 60 px tall
								// label steps down until the line count times the font spacing is
								// at most 60.
								while (textSize > minSize &&
									getHeightOfMultiLineText(text.getText(), textSize, text.getWidth()) > text.getHeight()) {
									textSize--;
								}
								// COMPLEX_UNIT_PX is used because textSize already holds pixels;
								// passing it as dp would scale it a second time.
								text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
							}
						} finally {
							if (text != null) {
								text.getViewTreeObserver().removeOnPreDrawListener(this);
							}
						}
						// Returning true lets this frame draw.
						return true;
					}
				});
			addView(text, params);
		}
	}

	/**
	 * Counts lines by breaking the text greedily by character width, using a default paint rather
	 * than the label's typeface, then multiplies by the font spacing. For example, 50 chars at 20
	 * per line gives 3 lines, and a spacing of 30 gives 90. Math.max(1, …) forces progress when
	 * not even one character fits. Empty text returns 0.
	 */
	final int getHeightOfMultiLineText(CharSequence text, float textSize, int width)
	{
		int height = 0;
		TextPaint paint = new TextPaint();
		paint.setTextSize(textSize);
		int index = 0;
		while (index < text.length())
		{
			index += Math.max(1, paint.breakText(text, index, text.length(), true, width, null));
			height++;
		}
		return (int)(height * paint.getFontSpacing());
	}

	@Override
	public void onViewAttachedToWindow(View v) {
	}

	/**
	 * Detaching removes the bar from any remaining parent and then notifies Swirl with this
	 * instance.
	 */
	@Override
	public void onViewDetachedFromWindow(View v) {
		Logger.v(TAG, "detached from window (%d)", this.hashCode());
		removeFromParent();
		Swirl.getInstance().onMinimizedDetached(this);
	}

	public Map<String, Object> getOptions() {
		return mOptions;
	}

	/**
	 * The listener is removed before removeView, so the detach caused by this removal does not
	 * call onViewDetachedFromWindow again. Without a parent the method does nothing.
	 */
	final void removeFromParent() {
		if (null != getParent()) {
			removeOnAttachStateChangeListener(this);
			((ViewGroup)getParent()).removeView(this);
			Logger.v(TAG, "removed from parent: " + this.hashCode());
		}
	}

	/**
	 * A missing, zero or negative option falls back to defaultDp, and the int cast truncates. For
	 * example, with no "minimized_padding" at density 3.0, 20 dp becomes 60 px.
	 */
	private int pxForOption(String optionName, double defaultDp) {
		double dp = Util.getDoubleFromMap(mOptions, optionName, 0.0);
		if (dp <= 0) {
			dp = defaultDp;
		}
		return (int)dpToPx((float)dp);
	}

	private float dpToPx(float dp) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
	}

	private int getResourceByName(String name) {
		return getResources().getIdentifier(name, "drawable", getContext().getPackageName());
	}

	/**
	 * Returns null for a null activity or when no parent is found. An invisible bar is returned
	 * without being added to any parent.
	 */
	public static MinimizedView show(Activity activity, final Map<String, Object> options) {
		final MinimizedView result;

		if (activity == null) {
			result = null;
		} else {
			result = new MinimizedView(activity, options);

			if (Util.getBooleanFromMap(options, "_invisible", false)) {
				// Invisible: keep the show/hide lifecycle without touching the view hierarchy.
			} else {
				ViewGroup parent = null;

				// The parent may be given directly or as a WeakReference; a cleared or
				// non-ViewGroup value is logged and the decor view is used instead.
				Object temp = options.get("minimized_parent");
				if (temp != null) {
					if (temp instanceof WeakReference) {
						temp = ((WeakReference)temp).get();
					}
					if (temp != null && temp instanceof ViewGroup) {
						parent = (ViewGroup)temp;
					} else {
						Logger.w(TAG, "MinimizedView show: ignoring specified parent, expects ViewGroup but found " +
											 ((temp!=null)? temp.getClass().getSimpleName():"null"));
					}
				}

				if (null == parent) {
					parent = (ViewGroup)activity.getWindow().getDecorView();
				}
				if (null == parent) {
					Logger.w(TAG, "MinimizedView show: could not find any parent");
					return null;
				} else {

					temp = options.get("minimized_layout_params");
					ViewGroup.LayoutParams layout = null;
					if (temp != null) {
						if (temp instanceof ViewGroup.LayoutParams) {
							layout = (ViewGroup.LayoutParams)temp;
						} else {
							Logger.w(TAG, "MinimizedView show: ignoring specified layout, expects LayoutParams but found " +
													(temp.getClass().getSimpleName()));
						}
					}
					// The default layout is full width, 44 dp tall and pinned to the bottom.
					if (layout == null) {
						layout = new FrameLayout.LayoutParams(
							FrameLayout.LayoutParams.MATCH_PARENT,
							(int)result.dpToPx((float)DEFAULT_HEIGHT_DP)
						);
						((FrameLayout.LayoutParams)layout).setMargins(0, 0, 0, 0);
						((FrameLayout.LayoutParams)layout).gravity = Gravity.BOTTOM;
					}

					// Index -1, the default, appends the bar as the parent's last child.
					parent.addView(result,
						Util.getIntegerFromMap(options, "minimized_index", -1),
						layout
					);

					// The default of 0.7 s gives 700 ms. A duration of 0 or less skips the fade
					// and leaves clicks enabled at once.
					final long duration = (long)(Util.getDoubleFromMap(result.mOptions,
						"minimized_anim_duration", DEFAULT_ANIM_DURATION) * 1000);
					result.mClickListenerEnabled = true;
					if (duration > 0) {
						result.mClickListenerEnabled = false;
						result.setAlpha(0);
						// The bar starts fully transparent and fades in after the start delay (1.0
						// s, or 1000 ms, by default). Taps are enabled again only in
						// onAnimationEnd.
						result.animate()
							.alpha(1)
							.setDuration(duration)
							.setStartDelay((long)(
								Util.getDoubleFromMap(result.mOptions, "minimized_anim_start_delay",
									DEFAULT_ANIM_START_DELAY) * 1000)
							)
							.setListener(new AnimatorListenerAdapter() {
								@Override
								public void onAnimationEnd(Animator animation) {
									result.mClickListenerEnabled = true;
								}
							})
							.start();
					}
				}
			}
		}
		return result;
	}

	/**
	 * view must be non-null because it is dereferenced at once. A false animate, a duration of 0
	 * or less, a zero alpha or a bar that is not shown removes it immediately.
	 */
	public static void hide(final MinimizedView view, boolean animate) {
		Logger.v(TAG, "Hiding minibar %d animate: %b", view.hashCode(), animate);
		view.clearAnimation();
		long duration = (long)(1000 *
			Util.getDoubleFromMap(view.mOptions, "minimized_anim_duration",
				DEFAULT_ANIM_DURATION));
		if (animate &&
			duration > 0 &&
			view.getAlpha() > 0 &&
			view.isShown())
		 {
			view.animate()
			.alpha(0)
			.setDuration(duration)
			.setStartDelay(0)
			.setListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					view.removeFromParent();
				}
			})
			.start();
			// Taps are disabled for the fade-out; removal happens when the fade ends.
			view.mClickListenerEnabled = false;
		} else {
			view.removeFromParent();
		}
	}
}
