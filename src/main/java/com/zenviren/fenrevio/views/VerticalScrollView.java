/*
 * A ScrollView that posts a ScrollToEvent on the default EventBus before each scrollTo and then
 * scrolls to that event's x and y. It also ignores child focus requests and declines to intercept
 * moves that travel farther sideways than down, so horizontal gestures stay with its children.
 */
package com.zenviren.fenrevio.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.zenviren.fenrevio.legacy.events.ScrollToEvent;

import de.greenrobot.event.EventBus;

public class VerticalScrollView extends ScrollView {

    /**
     * Touch-down position, recorded on ACTION_DOWN and used as the origin for the distances
     * measured on ACTION_MOVE.
     */
    private float downX;
    private float downY;

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public VerticalScrollView(Context context) {
        super(context);
    }

    /**
     * Not calling super means that focusing a child never scrolls it into view.
     */
    @Override
    public void requestChildFocus(View child, View focused) {
        /* Don't scroll to the focused child */
    }

    @Override
    public void scrollTo(int x, int y) {
		// post an event for scroll to
		ScrollToEvent event = new ScrollToEvent(x, y);
		EventBus.getDefault().post(event);
		
		// use these new values in the scroll event
        super.scrollTo(event.x, event.y);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Super runs for every event, so ScrollView keeps its own drag tracking even when this
        // method returns false below.
        final boolean shouldIntercept = super.onInterceptTouchEvent(ev);

        float dx = 0;
        float dy = 0;
        switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			dx = Math.abs(ev.getX() - downX);
			dy = Math.abs(ev.getY() - downY);
			//  Only return true if this is a vertical event
			if (dx > dy) {
				// Example: down at (100, 200) and move to (130, 210) give dx 30 and dy 10, so
				// false. On a tie the super result stands.
				return false;
			}
			break;
        }
        return shouldIntercept;
    }
}
