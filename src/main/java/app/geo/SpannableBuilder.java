/*
 * Wraps a mutable copy of the given text so spans can be swapped in place; getText returns that
 * same builder, so later replacements show through it.
 */
package app.geo;

import android.text.SpannableStringBuilder;

public class SpannableBuilder {
    public static final String TAG = "c0";
    private SpannableStringBuilder builder;

    public SpannableBuilder(CharSequence seq) {
        this.builder = new SpannableStringBuilder(seq);
    }

    public CharSequence getText() {
        return this.builder;
    }

    public SpannableBuilder replaceSpan(Object oldSpan, Object newSpan) {
        int start = this.builder.getSpanStart(oldSpan);
        if (start == -1) {
            Logger.logError(TAG, String.format("oldSpan: %s not found in text: %s", oldSpan.toString(), this.builder));
            return this;
        }
        // The end and flags are read before removeSpan because once the span is removed it no
        // longer belongs to the text.
        int end = this.builder.getSpanEnd(oldSpan);
        int flags = this.builder.getSpanFlags(oldSpan);
        this.builder.removeSpan(oldSpan);
        this.builder.setSpan(newSpan, start, end, flags);
        return this;
    }
}
