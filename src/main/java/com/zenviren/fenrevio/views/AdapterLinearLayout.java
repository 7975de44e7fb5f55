/*
 * Vertical LinearLayout that mirrors an Adapter: it creates one child per adapter item and
 * rebuilds every child whenever the adapter reports a data change. observerRegistered tracks
 * whether adapterObserver is currently registered, so setAdapter, attach and detach never register
 * it twice or unregister it when it is absent.
 */
package com.zenviren.fenrevio.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.LinearLayout;

public class AdapterLinearLayout extends LinearLayout {

    private Adapter adapter;

    private boolean observerRegistered;

    private DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            populateViews();
        }
    };

    @TargetApi(11)
    public AdapterLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setOrientation(VERTICAL);
    }

    public AdapterLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(VERTICAL);
    }

    public AdapterLinearLayout(Context context) {
        super(context);

        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter a) {
        // Passing the adapter that is already set does nothing, not even a rebuild.
        if (this.adapter != a) {
            if (this.adapter != null && observerRegistered) {
                this.adapter.unregisterDataSetObserver(adapterObserver);
            }
            this.adapter = a;
            observerRegistered = a != null;
            if (a != null) {
                a.registerDataSetObserver(adapterObserver);
            }
            populateViews();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (adapter != null && !observerRegistered) {
            adapter.registerDataSetObserver(adapterObserver);
            observerRegistered = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering on detach stops data changes from rebuilding a detached view;
        // onAttachedToWindow re-registers but does not rebuild, so changes made while detached
        // show only after the next notification.
        super.onDetachedFromWindow();
        if (adapter != null && observerRegistered) {
            adapter.unregisterDataSetObserver(adapterObserver);
            observerRegistered = false;
        }
    }

    final void populateViews() {
        removeAllViews();

        // With a null adapter the layout is simply left empty.
        if (adapter != null) {
            int count = adapter.getCount();
            View view;
            for (int i = 0; i < count; i++) {
                // convertView is always null, so each rebuild asks the adapter for fresh views;
                // items whose view is null are skipped.
                if ((view = adapter.getView(i, null, this)) != null) {
                    addView(view);
                }
            }
            requestLayout();
        }
    }

}
