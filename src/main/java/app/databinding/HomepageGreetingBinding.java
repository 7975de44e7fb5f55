/*
 * Binds the homepage greeting header by id lookup rather than through bound variables. bind finds
 * six required child views under a ConstraintLayout root and throws if any is missing. It then
 * returns a holder exposing the title, the message and two reward buttons. The holder keeps no
 * other state, so callers set content on these views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.zenviren.fenrevio.R;

import androidx.viewbinding.ViewBindings;

public final class HomepageGreetingBinding {

    private final ConstraintLayout root;
    public final MaterialButton anonymousRewardsButton;
    public final AppCompatTextView greetingMessage;

    public final MaterialButton rewardsButton;
    public final AppCompatTextView greetingTitle;

    /**
     * Private, so instances come only from bind, after every required view has been found.
     */
    private HomepageGreetingBinding(ConstraintLayout rootView, LinearLayout greetingText,
                                    MaterialButton anonymousRewardsBtn, AppCompatTextView homepageGreetingMessageTxt,
                                    MaterialButton homepageGreetingRewardsBtn, AppCompatTextView homepageGreetingTitleTxt,
                                    ImageView homepageLogo) {
        this.root = rootView;
        this.anonymousRewardsButton = anonymousRewardsBtn;
        this.greetingMessage = homepageGreetingMessageTxt;
        this.rewardsButton = homepageGreetingRewardsBtn;
        this.greetingTitle = homepageGreetingTitleTxt;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static HomepageGreetingBinding bind(View rootView) {
        // id always holds the id currently being looked up, so after a break it names the first
        // view that was missing.
        int id;
        // Each lookup breaks out of this labeled block on null. Reaching the end of the block
        // means all six views exist.
        missingId: {
            id = R.id.greeting_text;
            LinearLayout greetingText = ViewBindings.findChildViewById(rootView, R.id.greeting_text);
            if (greetingText == null) {
                break missingId;
            }
            id = R.id.homepage_greeting_anonymous_rewards_btn;
            MaterialButton anonymousRewardsBtn = ViewBindings.findChildViewById(rootView, R.id.homepage_greeting_anonymous_rewards_btn);
            if (anonymousRewardsBtn == null) {
                break missingId;
            }
            id = R.id.homepage_greeting_message_txt;
            AppCompatTextView homepageGreetingMessageTxt = ViewBindings.findChildViewById(rootView, R.id.homepage_greeting_message_txt);
            if (homepageGreetingMessageTxt == null) {
                break missingId;
            }
            id = R.id.homepage_greeting_rewards_btn;
            MaterialButton homepageGreetingRewardsBtn = ViewBindings.findChildViewById(rootView, R.id.homepage_greeting_rewards_btn);
            if (homepageGreetingRewardsBtn == null) {
                break missingId;
            }
            id = R.id.homepage_greeting_title_txt;
            AppCompatTextView homepageGreetingTitleTxt = ViewBindings.findChildViewById(rootView, R.id.homepage_greeting_title_txt);
            if (homepageGreetingTitleTxt == null) {
                break missingId;
            }
            id = R.id.homepage_logo;
            ImageView homepageLogo = ViewBindings.findChildViewById(rootView, R.id.homepage_logo);
            if (homepageLogo == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, even when
            // all children were found.
            return new HomepageGreetingBinding((ConstraintLayout) rootView, greetingText,
                    anonymousRewardsBtn, homepageGreetingMessageTxt, homepageGreetingRewardsBtn,
                    homepageGreetingTitleTxt, homepageLogo);
        }
        // getResourceName turns the numeric id into its full resource name for the message. For
        // example, if only homepage_logo is absent, the message carries that view's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
