/*
 * Abstract binding for the outclick interstitial fragment layout. It exposes the toolbar, logo,
 * title and subtitle texts, several buttons, the footer, an animated image and an included card
 * list binding as public final fields. It also holds the fragment arguments and a title string,
 * which subclasses set through the abstract setters. The static inflate methods inflate
 * fragment_outclick_interstitial and return its binding, either with the default binding component
 * or with one passed in.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.databinding2.CardListBinding;
import app.offerdetails.OutclickInterstitialFragmentArgs;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.fenrevio.core.views.CircleCardImageView;
import com.zenviren.fenrevio.R;

public abstract class OutclickInterstitialBinding extends ViewDataBinding {
    public final RelativeLayout container;
    public final MaterialButton ctaButton;
    public final TextView redirectText;
    public final FrameLayout extraBinderFrame;
    public final MaterialButton continueButton;
    public final MaterialButton extraFrame;
    public final TextView cboStackingText;
    public final ConstraintLayout footerLayout;
    public final CardListBinding cardListInclude;
    public final ImageView animatedImage;
    public final CircleCardImageView logoImage;
    public final TextView logoText;
    public final TextView subtitleText;
    public final Toolbar toolbar;
    public final TextView titleText;

    /**
     * Fragment arguments to show, null until a subclass's setInterstitial stores a value.
     */
    protected OutclickInterstitialFragmentArgs mInterstitial;
    /**
     * Title string, null until a subclass's setTitle stores a value.
     */
    protected String mTitle;

    /**
     * Several parameters feed fields with other names: extraText becomes cboStackingText,
     * extraContainer becomes continueButton, iconImage becomes animatedImage and disclaimerText
     * becomes redirectText. When reordering the parameters, match them by these pairs, not by
     * position.
     */
    protected OutclickInterstitialBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout headerBinding, TextView extraText, CircleCardImageView logoImage,
        RelativeLayout container, CardListBinding cardListInclude, MaterialButton extraFrame,
        ConstraintLayout innerLayout, MaterialButton extraContainer, TextView logoText,
        FrameLayout extraBinderFrame, TextView subtitleText, ConstraintLayout footerLayout,
        ImageView iconImage, MaterialButton ctaButton,
        TextView titleText, TextView disclaimerText, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cboStackingText = extraText;
        this.logoImage = logoImage;
        this.logoText = logoText;
        this.container = container;
        this.cardListInclude = cardListInclude;
        this.extraFrame = extraFrame;
        this.continueButton = extraContainer;
        this.extraBinderFrame = extraBinderFrame;
        this.subtitleText = subtitleText;
        this.footerLayout = footerLayout;
        this.animatedImage = iconImage;
        this.ctaButton = ctaButton;
        this.titleText = titleText;
        this.redirectText = disclaimerText;
        this.toolbar = toolbar;
    }

    public OutclickInterstitialFragmentArgs getInterstitial() {
        return mInterstitial;
    }

    public String getTitle() {
        return mTitle;
    }

    public abstract void setInterstitial(OutclickInterstitialFragmentArgs interstitial);

    public abstract void setTitle(String title);

    /**
     * Passes the default component registered with DataBindingUtil, which is null if none was set.
     */
    public static OutclickInterstitialBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OutclickInterstitialBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast throws ClassCastException if the inflated layout's binding is not an
        // OutclickInterstitialBinding.
        return (OutclickInterstitialBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_outclick_interstitial, root, attachToRoot, bindingComponent);
    }

}
