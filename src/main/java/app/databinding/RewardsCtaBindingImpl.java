/*
 * Writes the approved rewards amount of a RewardAmountsUiModel into the success text of the
 * rewards card. setRewardCode stores the model, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings copies and clears the bits under the lock and, if
 * either bit was set, updates the text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.di.factories.RewardsBalanceViewModel.RewardAmountsUiModel;

public class RewardsCtaBindingImpl extends RewardsCtaBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The content text and the chevron are found by id in slots 2 and 3; slot 0 is the root card
    // and slot 1 is a tagged view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.zenviren.fenrevio.R.id.rewards_cta_success_text, 2);
    sViewsWithIds.put(com.zenviren.fenrevio.R.id.right_chevron, 3);
  }
  // views
  private final com.google.android.material.card.MaterialCardView card;

  private long dirtyFlags = -1L;

  public RewardsCtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private RewardsCtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 1 becomes successText, and slots 2 and 3 are passed to the superclass constructor.
      super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        );
    this.card = (com.google.android.material.card.MaterialCardView) bindings[0];
    this.card.setTag(null);
    this.successText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 43 is the reward code variable id; any other id returns false.
    if (43 == variableId) {
        setRewardCode((RewardAmountsUiModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRewardCode(RewardAmountsUiModel RewardCode) {
    this.mRewardCode = RewardCode;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
          java.lang.String rewardCodeApprovedRewards = null;
          RewardAmountsUiModel rewardCode = mRewardCode;
    if ((dirtyFlags & 0x3L) != 0) {


        // A null model leaves the value null, and setText with null empties the success text.
        if (rewardCode != null) {
            // read rewardCode.approvedRewards
            rewardCodeApprovedRewards = rewardCode.getApprovedRewards();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.successText, rewardCodeApprovedRewards);
    }
  }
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
        // Assigning 0x2 covers a pending 0x1, because either bit triggers the same full update.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
