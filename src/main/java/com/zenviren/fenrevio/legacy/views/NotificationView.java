/*
 * Text view that is shown on demand and hides itself again after a delay.
 */
package com.zenviren.fenrevio.legacy.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class NotificationView extends TextView {
    public NotificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showTemporarily(long duration) {
        setVisibility(VISIBLE);
        // Each call posts its own hide on the UI thread, so earlier pending hides still run at
        // their own times.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setVisibility(GONE);
            }
        }, duration);
    }
}
