/*
 * Lays out a FAQ block whose button and surrounding holder both open the rebate FAQ page in a
 * browser. Click wiring waits until after construction, and a click starts the view intent and
 * then applies a slide-in animation to the hosting activity.
 */
package com.zenviren.fenrevio.views.rebates;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zenviren.fenrevio.R;

public class FAQWebsiteView extends LinearLayout implements View.OnClickListener {

    public FAQWebsiteView(Context context) {
        super(context);
        setupListeners();
    }

    public FAQWebsiteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupListeners();
    }

    public FAQWebsiteView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupListeners();
    }

    public void setupListeners() {
        // Posting defers the lookups until the children of the inflated layout have been added;
        // both ids must exist in the layout or run throws.
        post(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.visit_site_button).setOnClickListener(FAQWebsiteView.this);
                findViewById(R.id.visit_website_holder).setOnClickListener(FAQWebsiteView.this);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.visit_site_button:
            // Both ids fall through to the same action, so tapping either the button or the whole
            // holder opens the page.
            case R.id.visit_website_holder:
                String url = getResources().getString(R.string.rebate_faq_url);
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                getContext().startActivity(i);
                ((Activity) getContext()).overridePendingTransition(R.anim.legacy_slide_in_left, R.anim.legacy_hold);
                break;
            default:
                break;
        }

    }
}
