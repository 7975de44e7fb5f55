/*
 * Binds an account-security screen to a SessionCookieStore view model and sets the labels of three
 * buttons from its phone-verified, authenticated and weak-password flags. The constructor maps
 * twelve view slots, hands them to the superclass and schedules a full bind. After that,
 * setViewModel or invalidateAll mark bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits, reads the three flags, picks one string resource per flag and
 * writes the text. Bit 0x1 marks a new view model and 0x2 marks a full refresh.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenviren.fenrevio.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class AccountSecurityBindingImpl extends CharonDebugBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Views that have ids but no binding expressions take slots 4 to 11 in the array that
        // mapBindings fills. Slots 0 to 3 hold the root layout and the three buttons whose text is
        // bound.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.clear_auth_info, 4);
        viewsWithIds.put(R.id.has_sjwt, 5);
        viewsWithIds.put(R.id.clear_sjwt, 6);
        viewsWithIds.put(R.id.expire_sjwt, 7);
        viewsWithIds.put(R.id.has_jwt, 8);
        viewsWithIds.put(R.id.clear_jwt, 9);
        viewsWithIds.put(R.id.expire_jwt, 10);
        viewsWithIds.put(R.id.clear_profile, 11);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2 before any
     * bind runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public AccountSecurityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve is the slot count: the root, three bound buttons and the eight id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }
    private AccountSecurityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            );
        // Clearing the tags removes the binding markers left on these views by the layout, so
        // after mapping the tags are free for other use.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.eighthButton.setTag(null);
        this.seventhButton.setTag(null);
        this.ninthButton.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the button labels are set even if no view model is ever
        // supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending 0x1 bit. That is harmless because
                // executeBindings tests both bits together through mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit, including the branch bits set during a bind, counts as pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted; any other id returns false and nothing is stored.
        if (6 == variableId) {
            setViewModel((app.session.SessionCookieStore) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.session.SessionCookieStore ViewModel) {
        // The field is written before the dirty bit, so the bind that requestRebind triggers reads
        // the new model. notifyPropertyChanged(6) tells observers of this binding that variable 6
        // changed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter called during this bind sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPhoneStringViewF = null;
        app.session.SessionCookieStore viewModel = mViewModel;
        java.lang.String viewModelPasswordString = null;
        java.lang.String viewModelEmailStringVi = null;
        int viewModelIsWeakPasswordViewPressToSetWeakPasswordViewPressToSetStrongPassword = 0;
        int viewModelIsPhoneVerifiedViewPressToRevokePhoneViewPressToVerifyPhone = 0;
        boolean viewModelIsPhoneVerified = false;
        boolean viewModelIsAuthenticated = false;
        int viewModelIsAuthenticatedViewPressToRevokeEmailViewPressToVerifyEmail = 0;
        boolean viewModelIsWeakPassword = false;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null view model leaves all three flags false, so the buttons show the
                // verify-phone, verify-email and set-strong-password texts.
                if (viewModel != null) {
                    // read viewModel.isPhoneVerified
                    viewModelIsPhoneVerified = viewModel.isPhoneVerified();
                    // read viewModel.isAuthenticated
                    viewModelIsAuthenticated = viewModel.isAuthenticated();
                    // read viewModel.isWeakPassword
                    viewModelIsWeakPassword = viewModel.isWeakPassword();
                }
            // record which branch each condition took
            if((dirtyFlags & 0x3L) != 0) {
                // Bits 0x4 to 0x80 record which side each condition took; the text chosen below
                // depends only on the flags themselves.
                if(viewModelIsPhoneVerified) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsAuthenticated) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsWeakPassword) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // Example: isPhoneVerified true gives R.string.press_to_revoke_phone and false
                // gives R.string.press_to_verify_phone; the email and password lines follow the
                // same pattern.
                viewModelIsPhoneVerifiedViewPressToRevokePhoneViewPressToVerifyPhone = ((viewModelIsPhoneVerified) ? (R.string.press_to_revoke_phone) : (R.string.press_to_verify_phone));
                viewModelIsAuthenticatedViewPressToRevokeEmailViewPressToVerifyEmail = ((viewModelIsAuthenticated) ? (R.string.press_to_revoke_email) : (R.string.press_to_verify_email));
                viewModelIsWeakPasswordViewPressToSetWeakPasswordViewPressToSetStrongPassword = ((viewModelIsWeakPassword) ? (R.string.press_to_set_weak_password) : (R.string.press_to_set_strong_password));

                    // Each string is resolved through the Resources of the button it will label.
                    viewModelPhoneStringViewF = eighthButton.getResources().getString(viewModelIsPhoneVerifiedViewPressToRevokePhoneViewPressToVerifyPhone);
                    viewModelEmailStringVi = seventhButton.getResources().getString(viewModelIsAuthenticatedViewPressToRevokeEmailViewPressToVerifyEmail);
                    viewModelPasswordString = ninthButton.getResources().getString(viewModelIsWeakPasswordViewPressToSetWeakPasswordViewPressToSetStrongPassword);
        }
        // The text is written only when 0x1 or 0x2 was pending, so a pass with neither leaves the
        // labels untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.eighthButton, viewModelPhoneStringViewF);
            TextViewBindingAdapter.setText(this.seventhButton, viewModelEmailStringVi);
            TextViewBindingAdapter.setText(this.ninthButton, viewModelPasswordString);
        }
    }
}
