/*
 * Binds one BonusSubmission variable onto a card of four text views. setSubmission, or setVariable
 * with id 13, stores the value, sets dirty bit 0x1 and requests a rebind. executeBindings then
 * reads the status, merchant title, payout amount and payout title, and gets a colour and a
 * formatted amount from StatusFormatter. It writes all four texts in one step. When the merchant
 * title is null, the payout title moves to the date view and the title view shows the bonus
 * string.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.fenrevio.eltetra.model.BonusSubmission;
import com.zenviren.fenrevio.R;

import api.types.OfferStatus;
import app.di.factories.RewardActivationsViewModel.StatusFormatter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a BonusSubmission onto the card views: the title shows the payout title and the date
 * view shows the merchant title.
 */
public class BonusSubmissionBinding extends BonusSubmissionCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the constraint layout needs an id mapping, at slot 5; mapBindings fills the other
        // slots itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bonus_card_constraint, 5);
    }
    /**
     * Bit 0x1 means the submission changed and 0x2 means a full invalidate. executeBindings also
     * sets bits 0x4 to 0x20 in its local copy to record which branch of the merchant-title
     * conditional is in use.
     */
    private long mDirtyFlags = -1L;

    public BonusSubmissionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BonusSubmissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (MaterialCardView) bindings[0]
            , (ConstraintLayout) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the tag on each bound view once mapping has read it.
        this.amountText.setTag(null);
        this.card.setTag(null);
        this.statusText.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 0x2. executeBindings tests the mask 0x3, so either this bit or the
            // submission bit triggers a full update.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 13 is the only variable id accepted. Any other id returns false, and a value of the
        // wrong type throws ClassCastException.
        if (13 == variableId) {
            setSubmission((BonusSubmission) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSubmission(BonusSubmission Submission) {
        // Stores the value in the inherited field before raising bit 0x1 under the lock, so the
        // next executeBindings reads the new submission.
        this.mBonusSubmission = Submission;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 13, then schedules executeBindings.
        notifyPropertyChanged(13);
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
        // Copies and clears the flags under the lock, so a setter called during this pass sets
        // fresh bits that are not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BonusSubmission submission = mBonusSubmission;
        OfferStatus bonusSubmissionStatus = null;
        String submissionMerchantTitle = null;
        String submissionPayoutTitle = null;
        String bonusSubmissionStatusValue = null;
        int submissionTitleContextGetColorCommonColorInstalledColor = 0;
        boolean submissionMerchantTitleNull = false;
        String submissionPayoutAmount = null;
        String statusFormatterFormatRewardAmountAmountGetContextSubmissionPayoutAmountBonusSubmissionStatus = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null submission leaves status, merchant title and payout amount null;
                // StatusFormatter is still called with those nulls.
                if (submission != null) {
                    // read bonusSubmission.status
                    bonusSubmissionStatus = submission.getStatus();
                    // read bonusSubmission.merchantTitle
                    submissionMerchantTitle = submission.getMerchantTitle();
                    // read bonusSubmission.payoutAmount
                    submissionPayoutAmount = submission.getPayoutAmount();
                }


                // read bonusSubmission.status.value
                bonusSubmissionStatusValue = (bonusSubmissionStatus) == null ? null : bonusSubmissionStatus.getValue();
            // read StatusFormatter.statusColor(bonusSubmissionStatus)
            submissionTitleContextGetColorCommonColorInstalledColor = StatusFormatter.statusColor(bonusSubmissionStatus);
            // read bonusSubmission.merchantTitle == null
            submissionMerchantTitleNull = (submissionMerchantTitle) == (null);
            // Formats the payout amount with the root view's context and the status, for the
            // amount text.
            statusFormatterFormatRewardAmountAmountGetContextSubmissionPayoutAmountBonusSubmissionStatus = StatusFormatter.formatRewardAmount(getRoot().getContext(), submissionPayoutAmount, bonusSubmissionStatus);
            // Bits 0x8 and 0x20 mark a null merchant title; 0x4 and 0x10 mark a present one. One
            // of 0x8 or 0x10 is always set here, which is what the 0x18 test below relies on.
            if((dirtyFlags & 0x3L) != 0) {
                if(submissionMerchantTitleNull) {
                        dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }

            // resolve the status color resource
            submissionTitleContextGetColorCommonColorInstalledColor = getRoot().getContext().getColor(submissionTitleContextGetColorCommonColorInstalledColor);
        }
        // Because either branch above sets 0x8 or 0x10, this reads the payout title on every dirty
        // pass that has a submission.
        if ((dirtyFlags & 0x18L) != 0 && submission != null) {
            // read bonusSubmission.payoutTitle
            submissionPayoutTitle = submission.getPayoutTitle();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // without a merchant title the payout title moves down and a generic bonus title takes its place
            if (submissionMerchantTitleNull) {
                submissionMerchantTitle = submissionPayoutTitle;
            }
            // Example: merchant title null and payout title "Gift" gives a date view of "Gift" and
            // a title view of the R.string.bonus text. With merchant title "Shop", the title view
            // shows "Gift" and the date view shows "Shop".
            if (submissionMerchantTitleNull) {
                submissionPayoutTitle = titleText.getResources().getString(R.string.bonus);
            }
        }
        else {
            // When neither bit 0x1 nor 0x2 is set, both titles are cleared, but no view is written
            // in that case.
            submissionPayoutTitle = null;
            submissionMerchantTitle = null;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // All four views are written together whenever bit 0x1 or 0x2 is set.
            TextViewBindingAdapter.setText(this.amountText, statusFormatterFormatRewardAmountAmountGetContextSubmissionPayoutAmountBonusSubmissionStatus);
            this.amountText.setTextColor(submissionTitleContextGetColorCommonColorInstalledColor);
            TextViewBindingAdapter.setText(this.statusText, bonusSubmissionStatusValue);
            this.statusText.setTextColor(submissionTitleContextGetColorCommonColorInstalledColor);
            TextViewBindingAdapter.setText(this.titleText, submissionPayoutTitle);
            TextViewBindingAdapter.setText(this.dateText, submissionMerchantTitle);
        }
    }
    
}
