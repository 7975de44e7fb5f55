/*
 * Text view that shows HTML with tappable links. The constructor reads android:text, parses it
 * through setHtml and then installs LinkMovementMethod so link spans receive clicks. getLinks
 * lists the URLSpans in the current text.
 */
package com.fenrevio.core.views;

import af.BaseTextView;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ClickableLinkTextView extends BaseTextView {
    public ClickableLinkTextView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public ClickableLinkTextView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);

        int[] attrs = {android.R.attr.text};
        // Recycled in the finally block, so the TypedArray is released even if reading or parsing
        // throws.
        TypedArray array = context.getTheme().obtainStyledAttributes(attr, attrs, defStyleAttr, 0);

        try {
            // Text set through android:text is interpreted as HTML
            String text = array.getString(0);
            if (null != text)
                setHtml(text);
        } finally {
            array.recycle();
        }
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public SpannableString getSpannableText() {
        // Returns null for any other CharSequence type, which getLinks treats as having no links.
        if (getText() instanceof SpannableString)
            return (SpannableString) getText();
        return null;
    }

    public void setHtml(String html) {
        setText(Html.fromHtml(html));
    }

    public List<URLSpan> getLinks() {
        SpannableString text = getSpannableText();
        if (text == null)
            return new ArrayList<>();
        // The empty case gives a new ArrayList, while this branch gives a fixed-size list backed
        // by the span array.
        return Arrays.asList(text.getSpans(0, text.length(), URLSpan.class));
    }
}
