/*
 * Abstract data binding for the account screen layout. It holds final references to the screen's
 * plain views and to the bindings of its included layouts, plus three protected variable fields
 * for the concrete binding class. Both static inflate methods end in
 * ViewDataBinding.inflateInternal with the fragment_account layout, which builds the binding for
 * that layout and is cast to this type. The short overload supplies DataBindingUtil's default
 * component. Only the callbacks variable has a getter here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenviren.fenrevio.R;

import account2.AccountViewModel;
import ads.DalsaVioViewModel.AdPlacementUiModel;
import app.databinding2.AdPreviewBaseBinding;
import app.databinding2.ImageTitleBinding;
import app.di.factories.RewardsBalanceViewModel;

public abstract class AccountFragmentBinding extends ViewDataBinding {

    /**
     * Variable holders; they stay null until the matching setter is called.
     */
    protected AccountViewModel accountViewModel;
    protected RewardsBalanceViewModel accountModel;
    protected AdPlacementUiModel callbacks;

    /**
     * Fields typed as a binding refer to included layouts; reach their views through that binding
     * rather than through this one.
     */
    public final ImageTitleBinding bodyCard;
    public final DualButtonBindingBase profileButtons;
    public final BindingBase cardContainer;
    public final RewardsCtaBinding ctaActions;
    public final IconPairBinding rewardsCtaUnverified;
    public final ScrollView scrollView;
    public final AdPreviewBaseBinding profileHeader;
    public final ImageTitleBinding ctaCard;
    public final ImageTitleBinding footerCard;
    public final TextView toolbarTitle;
    public final ImageTitleBinding headerCard;
    public final ProgressBinding ctaWrapper;
    public final ImageTitleBinding helpCard;
    public final ImageTitleBinding infoCard;
    public final TextView labelText;
    public final FloatingActionButton fab;
    public final ImageTitleBinding logoutCard;
    public final ImageTitleBinding menuCard;
    public final ImageTitleBinding promoCard;
    public final ImageTitleBinding rewardsCard;
    public final FrameLayout frame;

    /**
     * Receives every view and included binding already resolved and only stores them.
     * _localFieldCount sizes the observable slots that ViewDataBinding tracks.
     */
    protected AccountFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageTitleBinding bodyCard
        , DualButtonBindingBase profileButtons
        , BindingBase cardContainer
        , RewardsCtaBinding ctaActions
        , IconPairBinding rewardsCtaUnverified
        , ScrollView scrollView
        , AdPreviewBaseBinding profileHeader
        , ImageTitleBinding ctaCard
        , ImageTitleBinding footerCard
        , TextView toolbarTitle
        , ImageTitleBinding headerCard
        , ProgressBinding ctaWrapper
        , ImageTitleBinding helpCard
        , ImageTitleBinding infoCard
        , TextView labelText
        , FloatingActionButton fab
        , ImageTitleBinding logoutCard
        , ImageTitleBinding menuCard
        , ImageTitleBinding promoCard
        , ImageTitleBinding rewardsCard
        , FrameLayout frame
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bodyCard = bodyCard;
        this.profileButtons = profileButtons;
        this.cardContainer = cardContainer;
        this.ctaActions = ctaActions;
        this.rewardsCtaUnverified = rewardsCtaUnverified;
        this.scrollView = scrollView;
        this.profileHeader = profileHeader;
        this.ctaCard = ctaCard;
        this.footerCard = footerCard;
        this.toolbarTitle = toolbarTitle;
        this.headerCard = headerCard;
        this.ctaWrapper = ctaWrapper;
        this.helpCard = helpCard;
        this.infoCard = infoCard;
        this.labelText = labelText;
        this.fab = fab;
        this.logoutCard = logoutCard;
        this.menuCard = menuCard;
        this.promoCard = promoCard;
        this.rewardsCard = rewardsCard;
        this.frame = frame;
    }

    public static AccountFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                 boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent, which is null unless one has been
        // set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccountFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                 boolean attachToRoot, Object bindingComponent) {
        // The cast succeeds only because the binding built for fragment_account extends this
        // class. bindingComponent is typed Object and passed through as given.
        return (AccountFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account, root, attachToRoot, bindingComponent);
    }

    public AdPlacementUiModel getCallbacks() {
        return this.callbacks;
    }

    /**
     * The setters are abstract, so applying the values to views happens entirely in the concrete
     * binding.
     */
    public abstract void setAccountViewModel(AccountViewModel accountViewModel);

    public abstract void setCallbacks(AdPlacementUiModel callbacks);

    public abstract void setAccountModel(RewardsBalanceViewModel accountModel);

}
