/*
 * Binds the account screen layout by mapping the inflated view tree and its included layouts into
 * fields, then copying values from three variables into those views: an account view model, an ad
 * placement model and a rewards balance model. Setters and observed-field callbacks set bits in
 * mDirtyFlags under a lock and request a rebind. executeBindings later snapshots and clears those
 * bits and reruns only the blocks whose masks they hit. Two LiveData sources, account data and
 * reward amounts, are registered during binding so their changes come back through onFieldChange.
 * Invalidate, pending-check and lifecycle calls are also passed on to the included bindings, so
 * the nested tree updates together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenviren.fenrevio.R;

import account2.AccountDataModel;
import account2.AccountViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ads.DalsaVioViewModel;
import app.databinding2.AdPreviewBaseBinding;
import app.databinding2.BooleanBinding;
import app.databinding2.ImageTitleBinding;
import app.di.factories.RewardsBalanceViewModel;
import androidx.appcompat.content.res.AppCompatResources;

public class AccountFragmentBindingImpl extends AccountFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to 26 slots, the same count later given to mapBindings, so every include slot from
        // 6 to 23 and the id slots 24 and 25 fit.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // Slot 1, the header LinearLayout, contains one include, which is stored in slot 10 of the
        // bindings array.
        sIncludes.setIncludes(1, 
            new String[] {"guest_user_login_section"},
            new int[] {10},
            new int[] {com.zenviren.fenrevio.R.layout.guest_user_login_section});
        // Slot 4, the FrameLayout, contains four includes at slots 6 to 9. The tag names, slot
        // numbers and layout ids are matched by position, so all three arrays must keep the same
        // length and order.
        sIncludes.setIncludes(4, 
            new String[] {"account_cta_success", "account_cta_unverified", "account_cta_loading", "account_cta_error"},
            new int[] {6,7,8,9},
            new int[] {com.zenviren.fenrevio.R.layout.account_cta_success,com.zenviren.fenrevio.R.layout.account_cta_unverified,com.zenviren.fenrevio.R.layout.account_cta_loading,com.zenviren.fenrevio.R.layout.account_cta_error});
        // Slot 5, the content LinearLayout, contains thirteen includes at slots 11 to 23. The same
        // layout can be listed several times because each copy gets its own slot and its own
        // binding.
        sIncludes.setIncludes(5, 
            new String[] {"list_item_actionable", "list_item_actionable", "list_item_actionable", "list_item_actionable", "separator_w_activity_margin_and_vertical_margin", "spotlight_card", "separator_w_activity_margin_and_vertical_margin", "list_item_actionable", "list_item_actionable", "list_item_actionable", "list_item_actionable", "list_item_actionable", "list_item_actionable"},
            new int[] {11,12,13,14,15,16,17,18,19,20,21,22,23},
            new int[] {com.zenviren.fenrevio.R.layout.list_item_actionable,com.zenviren.fenrevio.R.layout.list_item_actionable,com.zenviren.fenrevio.R.layout.list_item_actionable,com.zenviren.fenrevio.R.layout.list_item_actionable,com.zenviren.fenrevio.R.layout.separator_w_activity_margin_and_vertical_margin,com.zenviren.fenrevio.R.layout.spotlight_card,com.zenviren.fenrevio.R.layout.separator_w_activity_margin_and_vertical_margin,com.zenviren.fenrevio.R.layout.list_item_actionable,com.zenviren.fenrevio.R.layout.list_item_actionable,com.zenviren.fenrevio.R.layout.list_item_actionable,com.zenviren.fenrevio.R.layout.list_item_actionable,com.zenviren.fenrevio.R.layout.list_item_actionable,com.zenviren.fenrevio.R.layout.list_item_actionable});
        // These two views are found by plain resource id rather than by binding tag, and they land
        // in slots 24 and 25, after the tagged and included views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zenviren.fenrevio.R.id.account_scroll_view, 24);
        sViewsWithIds.put(com.zenviren.fenrevio.R.id.notification_center_btn, 25);
    }
    // views
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final LinearLayout headerContainer;
    @NonNull
    private final LinearLayout contentContainer;
    @NonNull
    private final BooleanBinding ctaSection;
    @NonNull
    private final BooleanBinding notificationSection;

    /**
     * mapBindings walks root and fills a 26-element array from tags, includes and ids. The private
     * constructor then unpacks that array.
     */
    public AccountFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private AccountFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 18 passed to super is the number of observable local fields, matching ids 0 to 17 in
        // onFieldChange. Each cast picks a fixed slot, so the type at each index must match the
        // view or include placed there by the static tables.
        super(bindingComponent, root, 18
            , (ImageTitleBinding) bindings[21]
            , (DualButtonBindingBase) bindings[10]
            , (BindingBase) bindings[9]
            , (RewardsCtaBinding) bindings[6]
            , (IconPairBinding) bindings[7]
            , (ScrollView) bindings[24]
            , (AdPreviewBaseBinding) bindings[16]
            , (ImageTitleBinding) bindings[22]
            , (ImageTitleBinding) bindings[23]
            , (TextView) bindings[3]
            , (ImageTitleBinding) bindings[12]
            , (ProgressBinding) bindings[8]
            , (ImageTitleBinding) bindings[18]
            , (ImageTitleBinding) bindings[14]
            , (TextView) bindings[2]
            , (FloatingActionButton) bindings[25]
            , (ImageTitleBinding) bindings[20]
            , (ImageTitleBinding) bindings[11]
            , (ImageTitleBinding) bindings[13]
            , (ImageTitleBinding) bindings[19]
            , (FrameLayout) bindings[4]
            );
        // The include fields were assigned by the super constructor, so registering them as
        // contained bindings must come after it; this links each include to this binding as its
        // parent.
        setContainedBinding(this.ctaCard);
        setContainedBinding(this.ctaWrapper);
        setContainedBinding(this.ctaActions);
        setContainedBinding(this.cardContainer);
        setContainedBinding(this.rewardsCtaUnverified);
        setContainedBinding(this.profileHeader);
        setContainedBinding(this.headerCard);
        setContainedBinding(this.bodyCard);
        // Clears the binding tag that mapBindings used to find this view.
        this.toolbarTitle.setTag(null);
        setContainedBinding(this.footerCard);
        setContainedBinding(this.profileButtons);
        setContainedBinding(this.menuCard);
        setContainedBinding(this.rewardsCard);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.headerContainer = (LinearLayout) bindings[1];
        this.headerContainer.setTag(null);
        this.contentContainer = (LinearLayout) bindings[5];
        this.contentContainer.setTag(null);
        this.ctaSection = (BooleanBinding) bindings[15];
        setContainedBinding(this.ctaSection);
        this.notificationSection = (BooleanBinding) bindings[17];
        setContainedBinding(this.notificationSection);
        this.labelText.setTag(null);
        setContainedBinding(this.promoCard);
        setContainedBinding(this.infoCard);
        setContainedBinding(this.helpCard);
        setContainedBinding(this.logoutCard);
        this.frame.setTag(null);
        // Tags the root with this binding. invalidateAll then replaces the all-ones initial flags,
        // so the first pass binds every block.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the flags rather than OR-ing into them. Bit 21 alone
                // suffices, because 0x200000 is part of every mask executeBindings tests, so each
                // block reruns.
                mDirtyFlags = 0x200000L;
        }
        // Each include is invalidated as well, so its own values are reapplied on the next pass.
        cardContainer.invalidateAll();
        rewardsCtaUnverified.invalidateAll();
        ctaActions.invalidateAll();
        ctaWrapper.invalidateAll();
        profileButtons.invalidateAll();
        infoCard.invalidateAll();
        footerCard.invalidateAll();
        helpCard.invalidateAll();
        rewardsCard.invalidateAll();
        ctaSection.invalidateAll();
        profileHeader.invalidateAll();
        notificationSection.invalidateAll();
        menuCard.invalidateAll();
        logoutCard.invalidateAll();
        promoCard.invalidateAll();
        ctaCard.invalidateAll();
        headerCard.invalidateAll();
        bodyCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding is pending if it has any dirty bit of its own or if any include reports
            // work. The checks stop at the first hit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cardContainer.hasPendingBindings()) {
            return true;
        }
        if (rewardsCtaUnverified.hasPendingBindings()) {
            return true;
        }
        if (ctaActions.hasPendingBindings()) {
            return true;
        }
        if (ctaWrapper.hasPendingBindings()) {
            return true;
        }
        if (profileButtons.hasPendingBindings()) {
            return true;
        }
        if (infoCard.hasPendingBindings()) {
            return true;
        }
        if (footerCard.hasPendingBindings()) {
            return true;
        }
        if (helpCard.hasPendingBindings()) {
            return true;
        }
        if (rewardsCard.hasPendingBindings()) {
            return true;
        }
        if (ctaSection.hasPendingBindings()) {
            return true;
        }
        if (profileHeader.hasPendingBindings()) {
            return true;
        }
        if (notificationSection.hasPendingBindings()) {
            return true;
        }
        if (menuCard.hasPendingBindings()) {
            return true;
        }
        if (logoutCard.hasPendingBindings()) {
            return true;
        }
        if (promoCard.hasPendingBindings()) {
            return true;
        }
        if (ctaCard.hasPendingBindings()) {
            return true;
        }
        if (headerCard.hasPendingBindings()) {
            return true;
        }
        if (bodyCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by generated variable id: 1, 4 and 45 go to the typed setters and return
        // true, while any other id changes nothing and returns false. A value of the wrong type
        // fails at the cast with ClassCastException.
        boolean variableSet = true;
            if (1 == variableId) {
                setAccountViewModel((account2.AccountViewModel) variable);
            }
            else if (4 == variableId) {
                setCallbacks((ads.DalsaVioViewModel.AdPlacementUiModel) variable);
            }
            else if (45 == variableId) {
                setAccountModel((app.di.factories.RewardsBalanceViewModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccountViewModel(@Nullable account2.AccountViewModel AccountViewModel) {
        this.accountViewModel = AccountViewModel;
        synchronized(this) {
            // Bit 18 lies in mask 0x260000, so the next pass recomputes the email and display-name
            // texts.
            mDirtyFlags |= 0x40000L;
        }
        // Property 1 is announced to listeners before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setCallbacks(@Nullable ads.DalsaVioViewModel.AdPlacementUiModel AdPlacementUiModel) {
        this.callbacks = AdPlacementUiModel;
        synchronized(this) {
            // Bit 19 lies in mask 0x280000. Changing only the callbacks reruns the ad preview,
            // visibility and notificationSection block and leaves the texts untouched.
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setAccountModel(@Nullable app.di.factories.RewardsBalanceViewModel RewardsBalanceViewModel) {
        this.accountModel = RewardsBalanceViewModel;
        synchronized(this) {
            // Bit 20 lies in mask 0x301000, so a new model re-reads its reward LiveData and pushes
            // the value to ctaActions.
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case sets bit 1 << localFieldId through its helper. For example, a new value in the
        // account data LiveData arrives as id 17 and sets 0x20000.
        switch (localFieldId) {
            case 0 :
                return onChangeGuestUserLoginSection((IconPairBinding) object, fieldId);
            case 1 :
                return onChangeHeaderBinding((DualButtonBindingBase) object, fieldId);
            case 2 :
                return onChangeSuccessCtaView((BindingBase) object, fieldId);
            case 3 :
                return onChangeLoadingCtaView((RewardsCtaBinding) object, fieldId);
            case 4 :
                return onChangeErrorCtaView((ImageTitleBinding) object, fieldId);
            case 5 :
                return onChangeStatusView((ImageTitleBinding) object, fieldId);
            case 6 :
                return onChangeAccountItemView((ImageTitleBinding) object, fieldId);
            case 7 :
                return onChangeSeparatorView((ImageTitleBinding) object, fieldId);
            case 8 :
                return onChangeSpotlightCardView((AdPreviewBaseBinding) object, fieldId);
            case 9 :
                return onChangeItemView((ImageTitleBinding) object, fieldId);
            case 10 :
                return onChangeToolbarView((ProgressBinding) object, fieldId);
            case 11 :
                return onChangeProfileItemView((ImageTitleBinding) object, fieldId);
            case 12 :
                return onChangeRewardsViewModelData((androidx.lifecycle.LiveData<app.di.factories.RewardsBalanceViewModel.RewardAmountsUiModel>) object, fieldId);
            case 13 :
                return onChangeSettingsItemView((ImageTitleBinding) object, fieldId);
            case 14 :
                return onChangeNotificationItemView((ImageTitleBinding) object, fieldId);
            case 15 :
                return onChangeLogoutItemView((ImageTitleBinding) object, fieldId);
            case 16 :
                return onChangeHelpItemView((ImageTitleBinding) object, fieldId);
            case 17 :
                return onChangeAccountViewModelData((androidx.lifecycle.LiveData<account2.AccountDataModel>) object, fieldId);
        }
        // An unknown id returns false, which tells the caller no rebind is needed.
        return false;
    }
    /**
     * Only fieldId 0 marks the bit; any other field id returns false and requests nothing. Bits 0
     * to 11 and 13 to 16 appear in no mask inside executeBindings, so setting them schedules a
     * pass whose visible work comes from the nested executeBindingsOn calls.
     */
    private boolean onChangeGuestUserLoginSection(IconPairBinding GuestUserLoginSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBinding(DualButtonBindingBase HeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSuccessCtaView(BindingBase SuccessCtaView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingCtaView(RewardsCtaBinding LoadingCtaView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorCtaView(ImageTitleBinding ErrorCtaView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusView(ImageTitleBinding StatusView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountItemView(ImageTitleBinding AccountItemView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeparatorView(ImageTitleBinding SeparatorView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpotlightCardView(AdPreviewBaseBinding SpotlightCardView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemView(ImageTitleBinding ItemView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarView(ProgressBinding ToolbarView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileItemView(ImageTitleBinding ProfileItemView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 (0x1000) is part of mask 0x301000, so a new reward amount reruns only the reward code
     * block.
     */
    private boolean onChangeRewardsViewModelData(androidx.lifecycle.LiveData<app.di.factories.RewardsBalanceViewModel.RewardAmountsUiModel> RewardsViewModelData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsItemView(ImageTitleBinding SettingsItemView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNotificationItemView(ImageTitleBinding NotificationItemView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLogoutItemView(ImageTitleBinding LogoutItemView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHelpItemView(ImageTitleBinding HelpItemView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 (0x20000) is part of mask 0x260000, so changed account data redoes the email and
     * display-name texts.
     */
    private boolean onChangeAccountViewModelData(androidx.lifecycle.LiveData<account2.AccountDataModel> AccountViewModelData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives during the pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read into locals once, so the whole pass uses one consistent set even if a
        // setter runs meanwhile.
        AccountViewModel accountViewModel = this.accountViewModel;
        DalsaVioViewModel.AdPlacementUiModel callbacks = this.callbacks;
        RewardsBalanceViewModel accountModel = this.accountModel;
        // Defaults before the masked blocks: callbacks treated as null, visibility 0
        // (View.VISIBLE), and no name or email.
        boolean callbacksJavaLangObjectNull = true;
        int callbacksJavaLangObjectNullViewGONEViewVISIBLE = 0;
        String accountDataModelDisplayName = null;
        String accountDataModelDetailText = null;
        boolean accountDataModelDisplayNameJavaLangObjectNull = false;

        // Mask 0x260000 combines bit 17 (account data LiveData), bit 18 (accountViewModel) and bit
        // 21 (invalidate all).
        if ((dirtyFlags & 0x260000L) != 0) {
                LiveData<AccountDataModel> accountViewModelData = null;
                AccountDataModel accountViewModelDataValue = null;

                if (accountViewModel != null) {
                    // read accountViewModel.getAccountData()
                    accountViewModelData = accountViewModel.getAccountData();
                }
                // The LiveData is registered again each time this block runs under local id 17, so
                // a replaced view model or LiveData is followed. Passing null drops the earlier
                // registration.
                updateLiveDataRegistration(17, accountViewModelData);


                if (accountViewModelData != null) {
                    // read accountViewModel.getAccountData().getValue()
                    accountViewModelDataValue = accountViewModelData.getValue();
                }


                // If the view model, the LiveData or its value is null, name and email stay null.
                // That leads to the fallback label and a null detail text.
                if (accountViewModelDataValue != null) {
                    // read accountViewModel.getAccountData().getValue().getDisplayName()
                    accountDataModelDisplayName = accountViewModelDataValue.getDisplayName();
                    accountDataModelDetailText = accountViewModelDataValue.getEmail();
                }

                // read accountDataModelDisplayName == null
                accountDataModelDisplayNameJavaLangObjectNull = accountDataModelDisplayName == null;
            // Records which branch of the null test was taken in bit 24 or 25 of the local copy
            // only.
            if((dirtyFlags & 0x260000L) != 0) {
                if(accountDataModelDisplayNameJavaLangObjectNull) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
        }
        // Mask 0x280000 is bit 19 (callbacks) plus bit 21.
        if ((dirtyFlags & 0x280000L) != 0) {
                if (callbacks != null) {
                    callbacksJavaLangObjectNull = false;
                }
            if((dirtyFlags & 0x280000L) != 0) {
                if(callbacksJavaLangObjectNull) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }

                // read callbacks == null ? View.GONE : View.VISIBLE
                if (callbacksJavaLangObjectNull) {
                    callbacksJavaLangObjectNullViewGONEViewVISIBLE = View.GONE;
                }
        }
        else {
            // When the block is skipped this value goes nowhere, since
            // notificationSection.setValue runs only under the same mask.
            callbacksJavaLangObjectNull = false;
        }
        RewardsBalanceViewModel.RewardAmountsUiModel rewardsViewModelDataValue = null;
        // Mask 0x301000 combines bit 12 (reward LiveData), bit 20 (accountModel) and bit 21.
        if ((dirtyFlags & 0x301000L) != 0) {
                LiveData<RewardsBalanceViewModel.RewardAmountsUiModel> rewardsViewModelData = null;

                if (accountModel != null) {
                    // read accountModel.getUiModel()
                    rewardsViewModelData = accountModel.getUiModel();
                }
                // Registered under local id 12, so changes in reward amounts come back as
                // onFieldChange case 12.
                updateLiveDataRegistration(12, rewardsViewModelData);


                if (rewardsViewModelData != null) {
                    // read accountModel.getUiModel().getValue()
                    rewardsViewModelDataValue = rewardsViewModelData.getValue();
                }
        }
        String subtitleTextResourcesGetStringRString1 = null;
        // A null display name shows the localized fallback string, resolved through labelText's
        // resources.
        if ((dirtyFlags & 0x260000L) != 0) {

                // read accountDataModelDisplayName == null ? labelText.getResources().getString(R.string.your_account) : accountDataModelDisplayName
                subtitleTextResourcesGetStringRString1 = (accountDataModelDisplayNameJavaLangObjectNull) ? labelText.getResources().getString(R.string.your_account) : accountDataModelDisplayName;
        }
        // These fixed labels and icons depend on no variable, so they are applied only when bit 21
        // is set, which happens after invalidateAll.
        if ((dirtyFlags & 0x200000L) != 0) {
            this.ctaCard.setBadgeDrawable(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_chevron_right));
            this.ctaCard.setText(getRoot().getResources().getString(R.string.accessibility_statement));
            this.headerCard.setBadgeDrawable(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_chevron_right));
            this.headerCard.setText(getRoot().getResources().getString(R.string.do_not_sell_my_info));
            this.bodyCard.setBadgeDrawable(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_chevron_right));
            this.bodyCard.setText(getRoot().getResources().getString(R.string.debug_menu));
            this.footerCard.setBadgeDrawable(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_chevron_right));
            this.footerCard.setText(getRoot().getResources().getString(R.string.favorites));
            this.footerCard.setIconDrawable(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_heart_outline_dark));
            this.menuCard.setBadgeDrawable(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_chevron_right));
            this.menuCard.setText(getRoot().getResources().getString(R.string.help_and_faq));
            this.rewardsCard.setText(getRoot().getResources().getString(R.string.log_out));
            this.rewardsCard.setIconDrawable(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_logout));
            this.promoCard.setBadgeDrawable(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_chevron_right));
            this.promoCard.setText(getRoot().getResources().getString(R.string.privacy_policy));
            this.infoCard.setBadgeDrawable(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_chevron_right));
            this.infoCard.setText(getRoot().getResources().getString(R.string.profile));
            this.infoCard.setIconDrawable(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_profile));
            this.helpCard.setBadgeDrawable(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_chevron_right));
            this.helpCard.setText(getRoot().getResources().getString(R.string.settings));
            this.helpCard.setIconDrawable(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_settings));
            this.logoutCard.setBadgeDrawable(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_chevron_right));
            this.logoutCard.setText(getRoot().getResources().getString(R.string.terms_and_conditions));
        }
        if ((dirtyFlags & 0x301000L) != 0) {
            // A null model, LiveData or value reaches the include as null.
            this.ctaActions.setRewardCode(rewardsViewModelDataValue);
        }
        if ((dirtyFlags & 0x280000L) != 0) {
            this.profileHeader.setAdPreview(callbacks);
            this.profileHeader.getRoot().setVisibility(callbacksJavaLangObjectNullViewGONEViewVISIBLE);
            this.notificationSection.setValue(callbacksJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x260000L) != 0) {
            // toolbarTitle receives the email, and labelText receives the display name or its
            // fallback.
            TextViewBindingAdapter.setText(this.toolbarTitle, accountDataModelDetailText);
            TextViewBindingAdapter.setText(this.labelText, subtitleTextResourcesGetStringRString1);
        }
        // Pending work in each include runs after this binding's own setters, so values just
        // pushed into the includes appear in the same pass.
        ViewDataBinding.executeBindingsOn(this.cardContainer);
        ViewDataBinding.executeBindingsOn(this.rewardsCtaUnverified);
        ViewDataBinding.executeBindingsOn(this.ctaActions);
        ViewDataBinding.executeBindingsOn(this.ctaWrapper);
        ViewDataBinding.executeBindingsOn(this.profileButtons);
        ViewDataBinding.executeBindingsOn(this.infoCard);
        ViewDataBinding.executeBindingsOn(this.footerCard);
        ViewDataBinding.executeBindingsOn(this.helpCard);
        ViewDataBinding.executeBindingsOn(this.rewardsCard);
        ViewDataBinding.executeBindingsOn(this.ctaSection);
        ViewDataBinding.executeBindingsOn(this.profileHeader);
        ViewDataBinding.executeBindingsOn(this.notificationSection);
        ViewDataBinding.executeBindingsOn(this.menuCard);
        ViewDataBinding.executeBindingsOn(this.logoutCard);
        ViewDataBinding.executeBindingsOn(this.promoCard);
        ViewDataBinding.executeBindingsOn(this.ctaCard);
        ViewDataBinding.executeBindingsOn(this.headerCard);
        ViewDataBinding.executeBindingsOn(this.bodyCard);
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed on to each include. LiveData registrations observe through this
        // owner, so without one the LiveData-driven texts and reward code do not refresh on their
        // own.
        super.setLifecycleOwner(lifecycleOwner);
        cardContainer.setLifecycleOwner(lifecycleOwner);
        rewardsCtaUnverified.setLifecycleOwner(lifecycleOwner);
        ctaActions.setLifecycleOwner(lifecycleOwner);
        ctaWrapper.setLifecycleOwner(lifecycleOwner);
        profileButtons.setLifecycleOwner(lifecycleOwner);
        infoCard.setLifecycleOwner(lifecycleOwner);
        footerCard.setLifecycleOwner(lifecycleOwner);
        helpCard.setLifecycleOwner(lifecycleOwner);
        rewardsCard.setLifecycleOwner(lifecycleOwner);
        ctaSection.setLifecycleOwner(lifecycleOwner);
        profileHeader.setLifecycleOwner(lifecycleOwner);
        notificationSection.setLifecycleOwner(lifecycleOwner);
        menuCard.setLifecycleOwner(lifecycleOwner);
        logoutCard.setLifecycleOwner(lifecycleOwner);
        promoCard.setLifecycleOwner(lifecycleOwner);
        ctaCard.setLifecycleOwner(lifecycleOwner);
        headerCard.setLifecycleOwner(lifecycleOwner);
        bodyCard.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flags 0-17 (0x1L-0x20000L): observed fields, in onFieldChange order
        flag 18 (0x40000L): accountViewModel
        flag 19 (0x80000L): callbacks
        flag 20 (0x100000L): accountModel
        flag 21 (0x200000L): invalidate all
        flag 22 (0x400000L): callbacks == null is false
        flag 23 (0x800000L): callbacks == null is true
        flag 24 (0x1000000L): accountDataModelDisplayName == null is false
        flag 25 (0x2000000L): accountDataModelDisplayName == null is true
    flag mapping end*/
}
