/*
 * Binds a card layout that has no variables and only tracks whether a rebind is pending. The
 * public constructor maps the view tree into a five-slot array, using the id table built in the
 * static block. The private constructor then passes slots 1 to 4 to the CardListBinding
 * constructor and keeps slot 0 as the root frame.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;

import app.ViewIds;

public class CardLayoutBinding extends CardListBinding
{
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
  
  private static final android.util.SparseIntArray viewsWithIds;
  
  /**
   * Starts at -1, so hasPendingBindings reports true until the first pass; invalidateAll sets it
   * to 1 and executeBindings clears it to 0.
   */
  private long dirty = -1L;
  
  @androidx.annotation.NonNull
  private final android.widget.FrameLayout frameLayout;
  
  public CardLayoutBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }
  
  /**
   * No view depends on a variable here, so a pass only clears the pending flag that
   * hasPendingBindings reads.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirty = 0;
    }
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirty != 0) {
          return true;
      }
    }
    return false;
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirty = 0x1l;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }
  private CardLayoutBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, Object[] bindings) {
    // Zero observed local fields are registered. The four views go to CardListBinding from slots
    // 3, 2, 1 and 4, which are the container, second card, first card and title in the id table.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[3]
        , (com.google.android.material.card.MaterialCardView) bindings[2]
        , (com.google.android.material.card.MaterialCardView) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    this.frameLayout = (android.widget.FrameLayout) bindings[0];
    // Only the root frame's tag is cleared here; the other four views are located by id.
    this.frameLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  static {
    includes = null;
    // These ids fill slots 1 to 4; the private constructor reads slot 0 as the root frame.
    viewsWithIds = new android.util.SparseIntArray();
    viewsWithIds.put(ViewIds.firstCard, 1);
    viewsWithIds.put(ViewIds.secondCard, 2);
    viewsWithIds.put(ViewIds.cardContainer, 3);
    viewsWithIds.put(ViewIds.cardTitle, 4);
  }
}
