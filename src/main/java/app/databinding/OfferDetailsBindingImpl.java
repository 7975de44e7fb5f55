/*
 * Loading skeleton for offer details: a vertical container holding nine included layouts, with
 * skeleton blocks alternating with separators, and no bound variables of its own. The five
 * skeleton includes go to the OffersHeaderBinding superclass and the four separator includes are
 * held here; all nine are registered as contained bindings. Change callbacks for five observed
 * local fields set bits 0x1 to 0x10, and invalidateAll sets 0x20 and invalidates every include.
 * executeBindings clears the bits and runs each include in layout order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.databinding2.BooleanBinding;

import com.zenviren.fenrevio.R;

public class OfferDetailsBindingImpl extends OffersHeaderBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Ten slots: slot 0 is the root container and slots 1 to 9 hold the nine includes in the order
    // listed, so odd slots get skeletons and even slots get separators.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, 
            new String[] {"offer_details_list_item_loading_skeleton",
                    "separator_w_activity_margin_and_vertical_margin", "offer_details_expandable_text_loading_skeleton",
                    "separator_w_activity_margin_and_vertical_margin", "offer_details_expandable_text_loading_skeleton",
                    "separator_w_activity_margin_and_vertical_margin", "offer_details_list_item_actionable_loading_skeleton",
                    "separator_w_activity_margin_and_vertical_margin", "offer_details_list_item_loading_skeleton"},
            new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9},
            new int[] {com.zenviren.fenrevio.R.layout.offer_details_list_item_loading_skeleton,
                    R.layout.separator_w_activity_margin_and_vertical_margin,
                    R.layout.offer_details_expandable_text_loading_skeleton, R.layout.separator_w_activity_margin_and_vertical_margin,
                    R.layout.offer_details_expandable_text_loading_skeleton, R.layout.separator_w_activity_margin_and_vertical_margin,
                    R.layout.offer_details_list_item_actionable_loading_skeleton, R.layout.separator_w_activity_margin_and_vertical_margin,
                    R.layout.offer_details_list_item_loading_skeleton});
    // No views are looked up by id; every slot comes from a tag or an include.
    sViewsWithIds = null;
  }
  // views
  private final LinearLayout container;
  private final BooleanBinding separatorOne;
  private final BooleanBinding separatorTwo;
  private final BooleanBinding separatorThree;
  private final BooleanBinding separatorFour;

  private long dirtyFlags = -1L;

  public OfferDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private OfferDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // A local field count of 5 matches the five cases handled in onFieldChange. Slots 1, 3, 5, 7
      // and 9 are passed to the superclass in that order.
      super(bindingComponent, root, 5
        , (ShimmerBindingBase2) bindings[1]
        , (PlainBinding) bindings[3]
        , (PlainBinding) bindings[5]
        , (ShimmerBaseBinding) bindings[7]
        , (ShimmerBindingBase2) bindings[9]
        );
    // The superclass fields built from those slots are registered here, so their rebind requests
    // go through this binding.
    setContainedBinding(this.headerLabel);
    setContainedBinding(this.leftButton);
    setContainedBinding(this.rightButton);
    setContainedBinding(this.spacerBlock);
    setContainedBinding(this.footerLabel);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    // Even slots are the separator includes, which are kept in private fields and registered the
    // same way.
    this.separatorOne = (BooleanBinding) bindings[2];
    setContainedBinding(this.separatorOne);
    this.separatorTwo = (BooleanBinding) bindings[4];
    setContainedBinding(this.separatorTwo);
    this.separatorThree = (BooleanBinding) bindings[6];
    setContainedBinding(this.separatorThree);
    this.separatorFour = (BooleanBinding) bindings[8];
    setContainedBinding(this.separatorFour);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    return true;
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each local field id maps to one dirty bit: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8 and 4 to
    // 0x10. An unknown id returns false and marks nothing.
    switch (localFieldId) {
        case 0 :
            return onChangeLeftButtonModel((PlainBinding) object, fieldId);
        case 1 :
            return onChangeListModel((ShimmerBaseBinding) object, fieldId);
        case 2 :
            return onChangeSeparatorModel((PlainBinding) object, fieldId);
        case 3 :
            return onChangeLoadingModel((ShimmerBindingBase2) object, fieldId);
        case 4 :
            return onChangeActionableModel((ShimmerBindingBase2) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLeftButtonModel(PlainBinding LeftButtonModel, int fieldId) {
      // Only field id 0, the whole-object change, sets the bit and returns true; a change to any
      // single property id returns false.
      if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeListModel(ShimmerBaseBinding ListModel, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x2L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeSeparatorModel(PlainBinding SeparatorModel, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x4L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeLoadingModel(ShimmerBindingBase2 LoadingModel, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x8L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeActionableModel(ShimmerBindingBase2 ActionableModel, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x10L;
          }
          return true;
      }
      return false;
  }

  @Override
  protected void executeBindings() {
    // The bits are cleared without being read, because every pass runs all nine includes whatever
    // changed.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    // Includes run in the same top-to-bottom order as the layout.
    ViewDataBinding.executeBindingsOn(this.headerLabel);
    ViewDataBinding.executeBindingsOn(this.separatorOne);
    ViewDataBinding.executeBindingsOn(this.leftButton);
    ViewDataBinding.executeBindingsOn(this.separatorTwo);
    ViewDataBinding.executeBindingsOn(this.rightButton);
    ViewDataBinding.executeBindingsOn(this.separatorThree);
    ViewDataBinding.executeBindingsOn(this.spacerBlock);
    ViewDataBinding.executeBindingsOn(this.separatorFour);
    ViewDataBinding.executeBindingsOn(this.footerLabel);
  }
  @Override
  public boolean hasPendingBindings() {
    // Checks this binding's bits first, then each include in layout order, and returns on the
    // first one with pending work.
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (this.headerLabel.hasPendingBindings()) {
        return true;
    }
    if (this.separatorOne.hasPendingBindings()) {
        return true;
    }
    if (this.leftButton.hasPendingBindings()) {
        return true;
    }
    if (this.separatorTwo.hasPendingBindings()) {
        return true;
    }
    if (this.rightButton.hasPendingBindings()) {
        return true;
    }
    if (this.separatorThree.hasPendingBindings()) {
        return true;
    }
    if (this.spacerBlock.hasPendingBindings()) {
        return true;
    }
    if (this.separatorFour.hasPendingBindings()) {
        return true;
    }
    if (this.footerLabel.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 lies above the five field bits, so on its own it marks a full invalidation.
        dirtyFlags = 0x20L;
    }
    this.headerLabel.invalidateAll();
    this.separatorOne.invalidateAll();
    this.leftButton.invalidateAll();
    this.separatorTwo.invalidateAll();
    this.rightButton.invalidateAll();
    this.separatorThree.invalidateAll();
    this.spacerBlock.invalidateAll();
    this.separatorFour.invalidateAll();
    this.footerLabel.invalidateAll();
    requestRebind();
  }
}
