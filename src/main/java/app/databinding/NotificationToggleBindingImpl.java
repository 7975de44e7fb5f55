/*
 * Binds the enabled flag of the notification toggle row onto view visibility and owns an included
 * separator binding. setEnabled stores the flag, sets bit 0x1 and requests a rebind; invalidateAll
 * sets bit 0x2 and also invalidates the separator include. executeBindings copies and clears the
 * bits under the lock, sets the visibility of the toggle layout and the separator text, then runs
 * the separator include's pending bindings on every pass. hasPendingBindings reports true if
 * either this binding or the include still has work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding2.IntegerBinding;

import com.zenviren.fenrevio.R;

public class NotificationToggleBindingImpl extends NotificationToggleBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six binding slots: the root in slot 0 contains one include, the separator layout, which is
    // placed in slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
            new String[] {"separator"},
            new int[] {3},
            new int[] {R.layout.separator});
    // The icon and the switch are found by id and land in slots 4 and 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.zenviren.fenrevio.R.id.deal_alert_icon, 4);
    sViewsWithIds.put(com.zenviren.fenrevio.R.id.notification_toggle, 5);
  }
  // views
  private final android.widget.TextView separatorText;
  private final IntegerBinding separatorInclude;

  private long dirtyFlags = -1L;

  public NotificationToggleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private NotificationToggleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.RelativeLayout) bindings[2]
        , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[5]
        );
    this.contentLayout.setTag(null);
    this.separatorText = (android.widget.TextView) bindings[1];
    this.separatorText.setTag(null);
    // Registers the include as a contained binding so it follows this binding's rebind cycle. It
    // has to be assigned before invalidateAll below, which dereferences it.
    this.separatorInclude = (IntegerBinding) bindings[3];
    setContainedBinding(this.separatorInclude);
    this.toggleLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 39 is the enabled variable id; any other id returns false.
    if (39 == variableId) {
        setEnabled((java.lang.Boolean) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEnabled(Boolean Enabled) {
    this.mEnabled = Enabled;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(39);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
          // safeUnbox below turns null into false, so a missing flag counts as disabled and
          // enabledBoolean0 becomes true.
          java.lang.Boolean enabled = mEnabled;
          int toggleLayoutVISIBLEGONE = 0;
          boolean enabledBoolean0 = false;
          int separatorTextVISIBLEGONE = 0;
    if ((dirtyFlags & 0x3L) != 0) {



        // read !enabled
        enabledBoolean0 = !(androidx.databinding.ViewDataBinding.safeUnbox(enabled));
        if((dirtyFlags & 0x3L) != 0) {
            if(enabledBoolean0) {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
        }


        // read !enabled ? View.VISIBLE : View.GONE
        toggleLayoutVISIBLEGONE = ((enabledBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read !enabled ? View.GONE : View.VISIBLE
        separatorTextVISIBLEGONE = ((enabledBoolean0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // Visibility is inverted between the two views. With enabled true, toggleLayout is GONE and
    // separatorText is VISIBLE; with false or null, toggleLayout is VISIBLE and separatorText is
    // GONE.
    if ((dirtyFlags & 0x3L) != 0) {
        this.separatorText.setVisibility(separatorTextVISIBLEGONE);
        this.toggleLayout.setVisibility(toggleLayoutVISIBLEGONE);
    }
    // Runs outside the dirty check, so the separator include gets its own pass even when this
    // binding had no changes.
    ViewDataBinding.executeBindingsOn(this.separatorInclude);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the include counts as pending work for this binding too.
    if (this.separatorInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    // Invalidating the include keeps it in step, so both rebind fully on the next pass.
    this.separatorInclude.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so field changes never mark this binding dirty.
    return false;
  }
}
