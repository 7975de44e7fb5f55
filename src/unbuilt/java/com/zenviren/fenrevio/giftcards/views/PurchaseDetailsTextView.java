/*
 * A text view that builds a legal fine-print sentence with tappable links once a gift card product
 * uuid is set. The setter stores the uuid and rebuilds the whole text. The text joins plain string
 * resources with SpannableStrings, each fully covered by a ClickableLinkSpan in one shared color.
 * The terms-and-conditions link uses a URI specific to the uuid, or a generic terms listener when
 * the uuid is null.
 */
package com.zenviren.fenrevio.giftcards.views;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;

import com.fenrevio.android.designstandards.views.CustomFontTextView;
import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.spans.ClickableLinkSpan;
import com.zenviren.fenrevio.views.listeners.GenericTermsClickListener;
import com.zenviren.fenrevio.views.listeners.UrlClickListener;

public class PurchaseDetailsTextView extends CustomFontTextView {
    private String giftCardProductUuid;

    public void setGiftCardProductUuid(final String uuid) {
        this.giftCardProductUuid = uuid;
        buildFinePrintText();
    }

    private void buildFinePrintText() {
        // LinkMovementMethod routes taps to the clickable spans. Without it, the links would
        // render but not respond.
        setMovementMethod(LinkMovementMethod.getInstance());
        // setText replaces any earlier content, so calling the setter again rebuilds the sentence
        // instead of appending a second copy.
        setText(getResources().getString(R.string.the_fine_print_leading_text));
        append(getTermsOfSaleLinkString());
        append(getResources().getString(R.string.comma));
        append(getTermsOfUseLinkString());
        append(getResources().getString(R.string.oxford_comma_and));
        append(getPrivacyPolicyLinkString());
        append(getResources().getString(R.string.and_the_issuers_egift_card));
        append(getTermsAndConditionsLinkString());
        append(getResources().getString(R.string.period));
    }

    private SpannableString getTermsOfSaleLinkString() {
        return createLinkString(getResources().getString(R.string.terms_of_sale), getResources().getString(R.string.terms_of_sale_uri));
    }

    private SpannableString getTermsOfUseLinkString() {
        return createLinkString(getResources().getString(R.string.terms_of_use), getResources().getString(R.string.terms_of_use_uri));
    }

    private SpannableString getPrivacyPolicyLinkString() {
        return createLinkString(getResources().getString(R.string.privacy_policy), getResources().getString(R.string.privacy_policy_uri));
    }

    private SpannableString getTermsAndConditionsLinkString() {
        final String termsAndConditionsString = getResources().getString(R.string.terms_and_conditions);

        // A null uuid, including one passed to the setter, falls back to the generic terms
        // listener instead of building a URI.
        if (giftCardProductUuid == null) {
            return createClickableSpan(termsAndConditionsString, new GenericTermsClickListener());
        } else {
            // The uuid is passed as the format argument of the terms_and_conditions_uri string
            // resource.
            return createLinkString(termsAndConditionsString, getResources().getString(R.string.terms_and_conditions_uri, giftCardProductUuid));
        }
    }

    private SpannableString createLinkString(final String string, final String uri) {
        return createClickableSpan(string, new UrlClickListener(uri));
    }

    private SpannableString createClickableSpan(final CharSequence displayText, final View.OnClickListener onClickListener) {
        final SpannableString spannableString = new SpannableString(displayText);
        // The color is resolved through ContextCompat on each span creation, using this view's
        // context.
        final int color = ContextCompat.getColor(getContext(), R.color.roux_blue);

        // The span runs from 0 to the text length, so the whole link text is tappable.
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span, so neighbouring
        // appended words stay unlinked.
        spannableString.setSpan(new ClickableLinkSpan(onClickListener, color), 0, displayText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    public PurchaseDetailsTextView(final Context context) {
        super(context);
    }

    public PurchaseDetailsTextView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public PurchaseDetailsTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
