/*
 * Binds an edit-profile screen whose rows are included layouts, filling their texts from an
 * account view model. setDetailsState stores the model and marks it dirty; executeBindings then
 * reads the model's account LiveData, registers it so later account values mark the binding dirty
 * again, and pushes the email, names, phone and fixed resource labels into the row bindings. Each
 * nested binding is registered as contained, receives the same lifecycle owner, is invalidated
 * with this one and is executed at the end of every pass. mDirtyFlags is the shared state: setters
 * and change callbacks set bits under a lock, and executeBindings takes and clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.zenviren.fenrevio.R;

import account2.AccountDataModel;
import account2.AccountViewModel;
import app.databinding2.BooleanBinding;

public class EditProfileBinding extends ToolbarBindingBase {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * Bits 0x1 to 0x8 belong to the four callbacks named for the rows, 0x10 to the account
     * LiveData, 0x20 to onChangeIncludedContent, 0x40 to detailsState and 0x80 to a full
     * invalidation; 0x100 to 0x800 are only set on the local copy inside executeBindings to record
     * which branch of the phone and first-name tests was taken.
     */
    private long mDirtyFlags = -1L;
    
    private final CoordinatorLayout mboundView0;
    
    private final LinearLayout mboundView1;
    
    private final BooleanBinding firstRow;
    
    private final BooleanBinding secondRow;
    
    private final BooleanBinding thirdRow;
    
    private final StatusBindingBase passwordField;
    
    private final BooleanBinding fourthRow;
    
    static {
        // Slot 1, the inner LinearLayout, holds ten includes in slots 2 to 11, the avatar first
        // and then list items alternating with separators; the 17 matches the slot count given to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, new String[] {"avatar_circle", "key_value_list_item", "separator_w_activity_margin_and_vertical_margin", "key_value_list_item", "separator_w_activity_margin_and_vertical_margin", "key_value_list_item", "separator_w_activity_margin_and_vertical_margin", "key_value_list_item", "separator_w_activity_margin_and_vertical_margin", "key_value_list_item"}, new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10, 11}, new int[] {R.layout.avatar_circle, R.layout.key_value_list_item, R.layout.separator_w_activity_margin_and_vertical_margin, R.layout.key_value_list_item, R.layout.separator_w_activity_margin_and_vertical_margin, R.layout.key_value_list_item, R.layout.separator_w_activity_margin_and_vertical_margin, R.layout.key_value_list_item, R.layout.separator_w_activity_margin_and_vertical_margin, R.layout.key_value_list_item});
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 12 to 16, after the included layouts.
        sViewsWithIds.put(R.id.scroll_view, 12);
        sViewsWithIds.put(R.id.delete_profile_btn, 13);
        sViewsWithIds.put(R.id.appbar_layout, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.edit_profile_btn, 16);
    }
    
    public EditProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    
    private EditProfileBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The superclass receives the app bar, the avatar include from slot 2, both buttons, the
        // list items from slots 3, 5, 7 and 11, the scroll view and the toolbar.
        super(bindingComponent, root, 6
            , (AppBarLayout) bindings[14]
            , (AbstractAvatarBinding) bindings[2]
            , (MaterialButton) bindings[13]
            , (MaterialButton) bindings[16]
            , (StatusBindingBase) bindings[5]
            , (StatusBindingBase) bindings[3]
            , (NestedScrollView) bindings[12]
            , (Toolbar) bindings[15]
            , (StatusBindingBase) bindings[7]
            , (StatusBindingBase) bindings[11]
            );
        // Registering a nested binding as contained makes its rebind requests go through this
        // binding, so one pass updates the whole tree.
        this.setContainedBinding(this.includedContent);
        this.setContainedBinding(this.startActionView);
        this.setContainedBinding(this.endActionView);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slots 4, 6, 8 and 10, the separator includes, and slot 9 are held in private fields,
        // each registered as contained like the superclass ones.
        this.firstRow = (BooleanBinding) bindings[4];
        this.setContainedBinding(this.firstRow);
        this.secondRow = (BooleanBinding) bindings[6];
        this.setContainedBinding(this.secondRow);
        this.thirdRow = (BooleanBinding) bindings[8];
        this.setContainedBinding(this.thirdRow);
        this.passwordField = (StatusBindingBase) bindings[9];
        this.setContainedBinding(this.passwordField);
        this.fourthRow = (BooleanBinding) bindings[10];
        this.setContainedBinding(this.fourthRow);
        this.setContainedBinding(this.footerSectionView);
        this.setContainedBinding(this.footerNoteView);
        setRootTag(root);
        // Runs only after every nested binding is assigned, because invalidateAll dereferences
        // each of them.
        invalidateAll();
    }
    
    /**
     * Each onChange helper sets its bit only for fieldId 0; any other field id returns false and
     * requests nothing.
     */
    private boolean onChangeIncludedContent(AbstractAvatarBinding IncludedContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Reached when the account LiveData registered in executeBindings emits; bit 0x10 falls inside
     * the 0xd0 mask, so the next pass rereads the account.
     */
    private boolean onChangeData(LiveData<AccountDataModel> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeFirstRow(StatusBindingBase FirstRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeFourthRow(StatusBindingBase FourthRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeSecondRow(StatusBindingBase SecondRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeThirdRow(StatusBindingBase ThirdRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the helper: 0 to 3 the row callbacks, 4 the LiveData registered at
        // index 4 below, 5 the avatar include; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeSecondRow((StatusBindingBase) object, fieldId);
            case 1 :
                return onChangeFirstRow((StatusBindingBase) object, fieldId);
            case 2 :
                return onChangeFourthRow((StatusBindingBase) object, fieldId);
            case 3 :
                return onChangeThirdRow((StatusBindingBase) object, fieldId);
            case 4 :
                return onChangeData((LiveData<AccountDataModel>) object, fieldId);
            case 5 :
                return onChangeIncludedContent((AbstractAvatarBinding) object, fieldId);
        }
        return false;
    }
    
    /**
     * Writes the field before setting 0x40, so the pass that requestRebind schedules reads the new
     * model; notifyPropertyChanged informs observers of this binding.
     */
    @Override
    public void setDetailsState(@Nullable AccountViewModel DetailsState) {
        this.detailsState = DetailsState;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    
    /**
     * Each nested binding gets the same owner, since LiveData observed by a binding is only
     * watched once that binding has an owner.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedContent.setLifecycleOwner(lifecycleOwner);
        this.endActionView.setLifecycleOwner(lifecycleOwner);
        this.firstRow.setLifecycleOwner(lifecycleOwner);
        this.startActionView.setLifecycleOwner(lifecycleOwner);
        this.secondRow.setLifecycleOwner(lifecycleOwner);
        this.footerSectionView.setLifecycleOwner(lifecycleOwner);
        this.thirdRow.setLifecycleOwner(lifecycleOwner);
        this.passwordField.setLifecycleOwner(lifecycleOwner);
        this.fourthRow.setLifecycleOwner(lifecycleOwner);
        this.footerNoteView.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 60 is the binding id of the detailsState variable
        if (60 == variableId) {
            setDetailsState((AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means bits set while this pass runs survive
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountViewModel detailsState = this.detailsState;
        java.lang.String detailsStateFirstNameGet = null;
        boolean detailsStateFirstNameNullOrEmpty = false;
        java.lang.String detailsStateFirstNameStringEmptyAddDetailsStateFirstNameGet = null;
        java.lang.String detailsStateLastNameGet = null;
        java.lang.String detailsStatePhoneStringEmptyAddDetailsStatePhoneGet = null;
        boolean detailsStatePhoneNullOrEmpty = false;
        java.lang.String detailsStatePhoneGet = null;
        java.lang.String detailsStateEmailGet = null;
        // 0xd0 covers a full invalidation, a new detailsState and a new account value, the three
        // events that change what the model yields.
        if ((dirtyFlags & 0xd0L) != 0) {
            AccountDataModel detailsStatePAccount;
            LiveData<AccountDataModel> detailsStatePAccount_n =  // read detailsState.Account
                detailsState != null ? detailsState.getAccountData() : null;
            // Registering under index 4 replaces any earlier LiveData, or drops it when null, and
            // routes later emissions to onChangeData.
            updateLiveDataRegistration(4, detailsStatePAccount_n);
            detailsStatePAccount =  // read detailsState.Account.value
                (detailsStatePAccount_n != null) ? detailsStatePAccount_n.getValue() : null;
            // A null model, LiveData or value leaves all four strings null, so the row texts set
            // below are cleared.
            if (detailsStatePAccount != null) {
                // read detailsState.Account.value.FirstName
                detailsStateFirstNameGet = detailsStatePAccount.getFirstName();
                // read detailsState.Account.value.LastName
                detailsStateLastNameGet = detailsStatePAccount.getLastName();
                // read detailsState.Account.value.Phone
                detailsStatePhoneGet = detailsStatePAccount.getPhone();
                // read detailsState.Account.value.Email
                detailsStateEmailGet = detailsStatePAccount.getEmail();
            }
            // The first name is compared only when non-null, so a null name counts as not empty
            // and stays null instead of becoming "Add".
            if (detailsStateFirstNameGet != null) {
                // read detailsState.Account.value.FirstName == ""
                detailsStateFirstNameNullOrEmpty = (detailsStateFirstNameGet).equals("");
            }
            // The branch bits go into the local copy only; they are never written back to
            // mDirtyFlags.
            if ((dirtyFlags & 0xd0L) != 0) {
                if (detailsStateFirstNameNullOrEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // read detailsState.Account.value.Phone == ""
            detailsStatePhoneNullOrEmpty = "".equals(detailsStatePhoneGet);
            // The phone test above uses "".equals, so a null phone gives false and stays null in
            // the texts below.
            if ((dirtyFlags & 0xd0L) != 0) {
                if (detailsStatePhoneNullOrEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // An empty string becomes "Add" and anything else passes through: "" gives "Add", a
        // non-empty name gives that name unchanged.
        if ((dirtyFlags & 0xd0L) != 0) {
            // read detailsState.Account.value.FirstName == "" ? "Add" : detailsState.Account.value.FirstName
            detailsStateFirstNameStringEmptyAddDetailsStateFirstNameGet = ((detailsStateFirstNameNullOrEmpty) ? ("Add") : (detailsStateFirstNameGet));
            // read detailsState.Account.value.Phone == "" ? "Add" : detailsState.Account.value.Phone
            detailsStatePhoneStringEmptyAddDetailsStatePhoneGet = ((detailsStatePhoneNullOrEmpty) ? ("Add") : (detailsStatePhoneGet));
        }
        // The fixed labels and the password mask come from resources and are only reapplied on a
        // full invalidation, not on model changes.
        if ((dirtyFlags & 0x80L) != 0) {
            this.startActionView.setPrimaryText(getRoot().getResources().getString(R.string.email));
            this.endActionView.setPrimaryText(getRoot().getResources().getString(R.string.full_name));
            this.passwordField.setPrimaryText(getRoot().getResources().getString(R.string.password));
            this.passwordField.setSecondaryText(getRoot().getResources().getString(R.string.hidden_pw));
            this.footerSectionView.setPrimaryText(getRoot().getResources().getString(R.string.username));
            this.footerNoteView.setPrimaryText(getRoot().getResources().getString(R.string.zip_code));
        }
        // The model-derived texts are set on every pass that saw one of the 0xd0 events, including
        // nulls when no account is present.
        if ((dirtyFlags & 0xd0L) != 0) {
            this.startActionView.setSecondaryText(detailsStateEmailGet);
            this.endActionView.setSecondaryText(detailsStateFirstNameStringEmptyAddDetailsStateFirstNameGet);
            this.footerSectionView.setSecondaryText(detailsStateLastNameGet);
            this.footerNoteView.setSecondaryText(detailsStatePhoneStringEmptyAddDetailsStatePhoneGet);
        }
        // Nested bindings run after this one has pushed their texts, so those changes are applied
        // in the same pass.
        executeBindingsOn(this.includedContent);
        executeBindingsOn(this.endActionView);
        executeBindingsOn(this.firstRow);
        executeBindingsOn(this.startActionView);
        executeBindingsOn(this.secondRow);
        executeBindingsOn(this.footerSectionView);
        executeBindingsOn(this.thirdRow);
        executeBindingsOn(this.passwordField);
        executeBindingsOn(this.fourthRow);
        executeBindingsOn(this.footerNoteView);
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding or any nested binding has unapplied changes; the first pending
        // one ends the check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedContent.hasPendingBindings()) {
            return true;
        }
        if (this.endActionView.hasPendingBindings()) {
            return true;
        }
        if (this.firstRow.hasPendingBindings()) {
            return true;
        }
        if (this.startActionView.hasPendingBindings()) {
            return true;
        }
        if (this.secondRow.hasPendingBindings()) {
            return true;
        }
        if (this.footerSectionView.hasPendingBindings()) {
            return true;
        }
        if (this.thirdRow.hasPendingBindings()) {
            return true;
        }
        if (this.passwordField.hasPendingBindings()) {
            return true;
        }
        if (this.fourthRow.hasPendingBindings()) {
            return true;
        }
        if (this.footerNoteView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x80 rather than OR-ing it because a full pass already redoes everything
                // the other bits request; every nested binding is then invalidated before the
                // rebind is scheduled.
                mDirtyFlags = 0x80L;
        }
        this.includedContent.invalidateAll();
        this.endActionView.invalidateAll();
        this.firstRow.invalidateAll();
        this.startActionView.invalidateAll();
        this.secondRow.invalidateAll();
        this.footerSectionView.invalidateAll();
        this.thirdRow.invalidateAll();
        this.passwordField.invalidateAll();
        this.fourthRow.invalidateAll();
        this.footerNoteView.invalidateAll();
        requestRebind();
    }
}
