/*
 * Binds a rewards prompt model to two TextViews and finds the rest of the layout's views by id.
 * setItem stores the model, sets bit 0x1 and requests a rebind. executeBindings then reads the new
 * reward amount and the increment from the model into the two views; bit 0x2 forces a full
 * refresh. A null model clears both texts.
 */
package app.databinding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.di.factories.RewardsBalanceViewModel;

import com.google.android.material.button.MaterialButton;
import com.zenviren.fenrevio.R;

public class RewardsBalanceBinding extends BaseRecommenderCarousel {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsIdMap = new SparseIntArray();

  private final LinearLayout container2;

  private long dirtyFlags = -1L;

  static {
    // These seven views have ids but no expressions, so mapBindings places them in slots 3 to 9 by
    // id.
    viewsIdMap.put(R.id.dismiss_btn, 3);
    viewsIdMap.put(R.id.approved_rewards_section, 4);
    viewsIdMap.put(R.id.new_balance_bg, 5);
    viewsIdMap.put(R.id.reward_balance_section, 6);
    viewsIdMap.put(R.id.reward_balance_label_tv, 7);
    viewsIdMap.put(R.id.header_tv, 8);
    viewsIdMap.put(R.id.redeem_rewards_btn, 9);
  }

  public RewardsBalanceBinding(DataBindingComponent bindingComponent, View root) {
    // Ten slots: the root at 0, the two tagged text views at 1 and 2, and the id-mapped views at 3
    // to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsIdMap));
  }

  private RewardsBalanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order must match the base constructor's parameters; the slot numbers are the ones from
    // the id map above.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[4]
        , (ImageView) bindings[3]
        , (TextView) bindings[8]
        , (ImageView) bindings[5]
        , (TextView) bindings[1]
        , (MaterialButton) bindings[9]
        , (TextView) bindings[7]
        , (LinearLayout) bindings[6]
        , (TextView) bindings[2]
        );
    // The root LinearLayout is kept here, and its binding tag is cleared.
    this.container2 = (LinearLayout) bindings[0];
    this.container2.setTag(null);
    // Only the two tagged views, title and subtitle, have binding tags to clear.
    this.title.setTag(null);
    this.subtitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 2L is the refresh bit; 0x3 below covers it together with the item bit.
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 44 is matched; its value must be a RewardAmountsPromptModel or the cast throws.
    if (44 == variableId) {
      setItem((RewardsBalanceViewModel.RewardAmountsPromptModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(RewardsBalanceViewModel.RewardAmountsPromptModel Item) {
    this.item = Item;
    synchronized(this) {
      // The OR keeps the refresh bit if it is still pending from construction.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int ffb) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    CharSequence itemNewRewardAmount = null;
    RewardsBalanceViewModel.RewardAmountsPromptModel item = this.item;
    CharSequence itemRewardAmountIncrement = null;

    // 0x3 is the item bit or the refresh bit; with a null item, both locals stay null.
    if ((dirtyFlags & 0x3L) != 0) {
        if (item != null) {
          // read item.newRewardAmount
          itemNewRewardAmount = item.getNewRewardAmount();
          // read item.rewardAmountIncrement
          itemRewardAmountIncrement = item.getRewardAmountIncrement();
        }
    }
    // Both views are always written together; for example, setItem(null) gives flags 0x1, 0x1 &
    // 0x3 is not 0, and both texts are set to null.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.title, itemNewRewardAmount);
      TextViewBindingAdapter.setText(this.subtitle, itemRewardAmountIncrement);
    }
  }
}
