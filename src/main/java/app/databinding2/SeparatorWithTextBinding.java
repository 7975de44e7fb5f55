/*
 * Binds a row with a text view between two included separator layouts. setText stores the string,
 * sets bit 0x1 and requests a rebind, and executeBindings copies it into the text view and then
 * runs both nested separator bindings. The separators take no value from this class; they are only
 * invalidated, checked for pending work and executed along with the row. The static include table
 * places one separator under each of two frames.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;

import app.BindingIds;

public class SeparatorWithTextBinding extends TextBindingBase
{
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
  
  private static final android.util.SparseIntArray viewsWithIds;
  
  /**
   * Bit 0x1 marks text and 0x2 a full refresh; starting at -1 keeps the binding pending until its
   * first pass.
   */
  private long dirty = -1L;
  
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout container;
  
  @androidx.annotation.NonNull
  private final android.widget.FrameLayout frame;
  
  @androidx.annotation.NonNull
  private final IntegerBinding leftSeparator;
  
  @androidx.annotation.NonNull
  private final android.widget.FrameLayout frameRight;
  
  @androidx.annotation.NonNull
  private final IntegerBinding rightSeparator;
  
  public SeparatorWithTextBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = dirty;
      dirty = 0;
    }
    java.lang.String textJavaLangStringNull = null;
    textJavaLangStringNull = text;
    // Mask 0x3 covers both bits, so the text is written after setText or after invalidateAll.
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, textJavaLangStringNull);
    }
    // Both separators are executed on every pass, even when only the text changed.
    executeBindingsOn(leftSeparator);
    executeBindingsOn(rightSeparator);
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirty != 0) {
          return true;
      }
    }
    // Pending work in either separator makes the whole row report pending.
    if (leftSeparator.hasPendingBindings()) {
        return true;
    }
    if (rightSeparator.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A refresh also invalidates both separators so that their own bindings rerun.
        dirty = 0x2l;
    }
    leftSeparator.invalidateAll();
    rightSeparator.invalidateAll();
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The super call registers no local fields, so no observed field is routed here.
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only the text id is recognized; any other id returns false.
      if (BindingIds.text == variableId) {
            setText((java.lang.String) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }
  
  @Override
  public void setText(@Nullable java.lang.String Text) {
      this.text = Text;
    synchronized(this) {
        dirty |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.text);
      super.requestRebind();
  }
  private SeparatorWithTextBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, Object[] bindings) {
    // Slot 2 is the text view handed to TextBindingBase. Slots 0, 1 and 3 are the container and
    // the two frames, and slots 4 and 5 are the separators, registered as contained bindings so
    // their rebinds run through this row.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        );
    this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.container.setTag(null);
    this.frame = (android.widget.FrameLayout) bindings[1];
    this.frame.setTag(null);
    this.leftSeparator = (IntegerBinding) bindings[4];
    setContainedBinding(this.leftSeparator);
    this.frameRight = (android.widget.FrameLayout) bindings[3];
    this.frameRight.setTag(null);
    this.rightSeparator = (IntegerBinding) bindings[5];
    setContainedBinding(this.rightSeparator);
    this.textView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  static {
    includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
    // Slot 1 (the left frame) and slot 3 (the right frame) each include one separator layout,
    // filling slots 4 and 5.
    includes.setIncludes(1, new String[] {"separator"}, new int[] {4}, new int[] {app.LayoutIds.separator});
    includes.setIncludes(3, new String[] {"separator"}, new int[] {5}, new int[] {app.LayoutIds.separator});
    viewsWithIds = null;
  }
}
