/*
 * Binds one RewardActivation onto the activation card views. setActivation stores the model, sets
 * dirty bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2. executeBindings later
 * copies and clears these bits under the object lock. If either bit was set, it reads the
 * activation's status, date, merchant and amount, formats them through
 * RewardActivationsViewModel.StatusFormatter, DateUtils and the activated_on string, and writes
 * them into the four text views. The lock guards dirtyFlags between the setters and the binding
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.di.factories.RewardActivationsViewModel;
import app.geo.DateUtils;
import api.types.OfferStatus;

import com.fenrevio.eltetra.model.RewardActivation;
import com.zenviren.fenrevio.R;

public class ActivationCardBindingImpl extends ActivationCardBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Views found by resource id rather than by binding tag, each mapped to its slot in the bindings
   * array; here the constraint layout lands in slot 5.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.zenviren.fenrevio.R.id.activation_card_constraint, 5);
  }

  /**
   * Starts with every bit set, so the first executeBindings binds all views even if no setter was
   * ever called.
   */
  private long dirtyFlags = -1L;

  public ActivationCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      // mapBindings fills a six-slot array: slot 0 is the root card, slots 1 to 4 are the tagged
      // text views, and slot 5 is the constraint layout from sViewsWithIds.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivationCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots are passed in the parent's parameter order, not array order: slot 3 becomes
      // amountText, 2 activatedOnText, 4 statusText and 1 merchantText. The local field count is 0
      // because no observable fields are watched.
      super(bindingComponent, root, 0
        , (com.google.android.material.card.MaterialCardView) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the binding tags that mapBindings used to locate these views once they are held in
    // fields.
    this.card.setTag(null);
    this.amountText.setTag(null);
    this.activatedOnText.setTag(null);
    this.statusText.setTag(null);
    this.merchantText.setTag(null);
    setRootTag(root);
    // Schedules the first bind with every view marked for refresh.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 13 is the activation variable id. Any other id returns false, so the caller can tell the
    // variable was not applied.
    if (13 == variableId) {
        setActivation((com.fenrevio.eltetra.model.RewardActivation) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  public void setActivation(RewardActivation Activation) {
    this.mActivation = Activation;
    // Locked because executeBindings reads and clears this same field under the same monitor.
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    // Tells property listeners that id 13 changed, then schedules executeBindings.
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Works on a copy, so a setter that runs during this pass sets bits for the next pass instead
    // of having them lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
          String activationStatusValue = null;
          java.lang.String activationMerchantTitle = null;
          RewardActivation activation = mActivation;
          int colorInt = 0;
          java.lang.String stringFormattedDate = null;
          java.lang.String activationAppliedRewardAmount = null;
          OfferStatus activationStatus = null;
          java.lang.String stringFormattedAppliedReward = null;
          org.joda.time.DateTime activationCreatedAt = null;
    // Bit 0x1 (activation set) or bit 0x2 (invalidateAll) triggers a full recompute; with both
    // clear, no view is touched.
    if ((dirtyFlags & 0x3L) != 0) {


        // A null activation leaves status, date, merchant and amount null, and these nulls are
        // still passed on to the formatters below.
        if (activation != null) {
            // read activation.status
            activationStatus = activation.getStatus();
            // read activation.createdAt
            activationCreatedAt = activation.getCreatedAt();
            // read activation.merchantTitle
            activationMerchantTitle = activation.getMerchantTitle();
            // read activation.appliedRewardAmount
            activationAppliedRewardAmount = activation.getAppliedRewardAmount();
        }


        if (activationStatus != null) {
            // read activation.status.value
            activationStatusValue = activationStatus.getValue();
        }

        // color resource for the status, resolved against the root's context below
        int statusColorRes = RewardActivationsViewModel.StatusFormatter.statusColor(activationStatus);
        java.lang.String formattedDate = DateUtils.formatDate(activationCreatedAt);
        stringFormattedAppliedReward = RewardActivationsViewModel.StatusFormatter.formatRewardAmount(getRoot().getContext(), activationAppliedRewardAmount, activationStatus);
        // Turns the status colour resource id into a colour value; getColor throws
        // Resources.NotFoundException if the id is not a colour resource.
        colorInt = getRoot().getContext().getColor(statusColorRes);
        // getString with an argument fills the activated_on resource's format placeholder with
        // formattedDate.
        stringFormattedDate = activatedOnText.getResources().getString(R.string.activated_on, formattedDate);
    }
    // Same condition as above, so views are written only after every value has been computed.
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, stringFormattedAppliedReward);
        // amountText and statusText share the status colour.
        this.amountText.setTextColor(colorInt);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activatedOnText, stringFormattedDate);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, activationStatusValue);
        this.statusText.setTextColor(colorInt);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.merchantText, activationMerchantTitle);
    }
  }
  /**
   * Reports true while any dirty bit is set, that is, between a setter or invalidateAll and the
   * next executeBindings.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because bit 0x2 alone already makes executeBindings refresh
        // every view, so a pending 0x1 need not be kept.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so field callbacks never mark anything dirty.
    return false;
  }
}
