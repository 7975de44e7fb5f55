/*
 * View that treats each ACTION_DOWN it sees as a click on its stored listener, then returns false
 * so it consumes nothing and the touch continues to views behind it.
 */
package com.zenviren.fenrevio.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class TouchDetector extends View {

    protected OnClickListener clickListener;

    public TouchDetector(Context context) {
        super(context);
    }

    public TouchDetector(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchDetector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected void handleTouch(MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN && clickListener != null) {
            clickListener.onClick(this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        handleTouch(event);
        return false;
    }

    /**
     * Only stores the listener; the base class click handling never sees it, so clicks fire only
     * from handleTouch.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        this.clickListener = l;
    }
}
