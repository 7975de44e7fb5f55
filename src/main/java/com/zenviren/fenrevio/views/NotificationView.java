/*
 * A text view that shows itself when showFor is called, then hides itself (GONE) after the given
 * number of milliseconds by posting a delayed runnable to its own message queue.
 */
package com.zenviren.fenrevio.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class NotificationView extends TextView {

    public NotificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showFor(long millis) {
        setVisibility(VISIBLE);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setVisibility(GONE);
            }
        }, millis);
    }
}
