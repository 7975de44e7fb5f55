/*
 * Tab layout in which every tab uses a custom view inflated from custom_font_tab_layout, with its
 * text colored from the layout's tab text colors. newTab colors each new tab with the current
 * colors, and setTabTextColors recolors every existing tab, so tabs match whichever of the two
 * happens first.
 */
package com.zenviren.fenrevio.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenviren.fenrevio.R;

public class CustomFontTabLayout extends FragmentPagerTabLayout {

	public CustomFontTabLayout(Context context) {
		super(context);
	}

	public CustomFontTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomFontTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override public Tab newTab() {
		final Tab newTab = super.newTab();
		newTab.setCustomView(LayoutInflater.from(getContext()).inflate(R.layout.custom_font_tab_layout, null));

		// apply existing colors to tabview
		if (getTabTextColors() != null) {
			applyTextColor(newTab, getTabTextColors());
		}

		return newTab;
	}

	@Override public void setTabTextColors(ColorStateList colorStateList) {
		super.setTabTextColors(colorStateList);

		for (int i = 0; i < getTabCount(); i++) {
			applyTextColor(getTabAt(i), colorStateList);
		}
	}

	private void applyTextColor(final Tab tab, final ColorStateList colorStateList) {
		final View customView = tab.getCustomView();
		// Requires the custom view to contain a TextView with id android.R.id.text1; otherwise
		// titleView is null and setTextColor throws.
		final TextView titleView = (TextView) customView.findViewById(android.R.id.text1);
		titleView.setTextColor(colorStateList);
	}
}
