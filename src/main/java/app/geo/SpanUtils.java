/*
 * Lists the spans covering a whole CharSequence, filtered by type, and getSpans2 asks for every
 * span; text that is not Spanned yields an empty immutable list, and any other result is a
 * fixed-size list.
 */
package app.geo;

import android.text.Spanned;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SpanUtils {
    public static List<Object> getSpans2(CharSequence s) {
        return getSpansOfType(s, Object.class);
    }

    public static <T> List<T> getSpansOfType(CharSequence s, Class<T> type) {
        if (!(s instanceof Spanned)) {
            return Collections.emptyList();
        }
        Spanned spanned = (Spanned) s;
        return Arrays.asList(spanned.getSpans(0, s.length(), type));
    }
}
