/*
 * Builds one button per page, with padding read from XML attributes and a label taken from a title
 * adapter or a title list, and turns a click on a button into a page change. onClick finds the
 * clicked button's child index and passes it to onButtonSelected. onButtonSelected moves the
 * referenced pager and then notifies the optional listener. Setting titles or an adapter calls the
 * base class's refresh().
 */
package com.fenrevio.fragmentpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import java.util.List;

/**
 * A simple button indicator that moves the pager to the clicked button's page.
 */
public class SimpleButtonIndicator extends ButtonIndicatorBase implements View.OnClickListener
{
	private int paddingLeft;
	private int paddingRight;
	private int paddingTop;
	private int paddingBottom;

	private OnButtonClickListener onButtonClickListener;
	private int buttonDrawableId = 0; //last chance default
	private boolean matchParentHeight = false;
	private List<String> titles = null;
	private TitleAdapter titleAdapter = null;
	
	public SimpleButtonIndicator(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		readAttributes(context, attrs);
	}

	public SimpleButtonIndicator(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
	}

	private void readAttributes(Context context, AttributeSet attrs)
	{
		// The TypedArray is recycled in the finally block, so it is released even when a read
		// throws. Padding attributes missing from the XML default to 0 pixels.
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SimpleButtonIndicator, 0, 0);
		try
		{
			buttonDrawableId = a.getResourceId(0, R.drawable.drawable_button_indicator_default);
			paddingLeft = a.getDimensionPixelSize(2, 0);
			paddingRight = a.getDimensionPixelSize(3, 0);
			paddingTop = a.getDimensionPixelSize(4, 0);
			paddingBottom = a.getDimensionPixelSize(5, 0);
		}
		finally
		{
			a.recycle();
		}
	}

	@Override
	public View createButton(int index)
	{
		Button button = (Button) inflater.inflate(buttonDrawableId, this, false);
		if(matchParentHeight)
			button.setHeight(getLayoutParams().height);
		button.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);
		// An adapter takes precedence over the list. With neither, or with an index past the
		// list's end (for example index 3 with two titles), this code sets no text on the button.
		if(titleAdapter != null)
			button.setText(titleAdapter.getTitle(index));
		else if(titles != null && index < titles.size())
			button.setText(titles.get(index));
		button.setOnClickListener(this);
		return button;
	}


	@Override
	public void onClick(View v)
	{
		// Matches each child by identity, so the reported index is the button's position among
		// this view's children.
		for (int index = 0; index < getChildCount(); index++)
		{
			if (getChildAt(index) == v)
			{
				onButtonSelected(index,v);
			}
		}
	}

	protected void onButtonSelected(int index, View v)
	{
		// The pager is moved only while the reference is set and still holds a pager. The listener
		// is called afterwards either way.
		if(viewPagerRef != null && viewPagerRef.get() != null)
			viewPagerRef.get().moveTo(index);
		if(onButtonClickListener != null)
			onButtonClickListener.onButtonClick(index);
	}

	public void setTitles(List<String> titles)
	{
		this.titles = titles;
		refresh();	
	}

	public void setTitleAdapter(TitleAdapter titleAdapter)
	{
		this.titleAdapter = titleAdapter;
		refresh();
	}

	/**
	 * Set a click listener to be notified when a button is clicked.
	 * This is not used for the paging operation.
	 * @param onButtonClickListener
	 */
	public void setOnButtonClickListener(
			OnButtonClickListener onButtonClickListener)
	{
		this.onButtonClickListener = onButtonClickListener;
	}
}
