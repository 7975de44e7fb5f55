package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding2.IntegerBinding;

import com.zenviren.fenrevio.R;

public class NotificationToggleBindingImpl extends NotificationToggleBinding {

  private static final ViewDataBinding.i_2 sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six slots. The root at slot 0 hosts the separator include at slot 3, and slots 4 and 5 are
    // found by id.
    sIncludes = new ViewDataBinding.i_2(6);
    sIncludes.a(0, 
            new String[] {"separator"},
            new int[] {3},
            new int[] {R.layout.separator});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.zenviren.fenrevio.R.id.deal_alert_icon, 4);
    sViewsWithIds.put(com.zenviren.fenrevio.R.id.notification_toggle, 5);
  }
  // views
  private final android.widget.TextView separatorText;
  private final IntegerBinding separatorInclude;

  private long dirtyFlags = -1L;

  public NotificationToggleBindingImpl(androidx.databinding.e_2 bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.B(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private NotificationToggleBindingImpl(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
      // The casts follow the superclass parameter order: slot 4 is the icon, 0 contentLayout, 2
      // toggleLayout and 5 the switch.
      super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.RelativeLayout) bindings[2]
        , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[5]
        );
    this.contentLayout.setTag(null);
    this.separatorText = (android.widget.TextView) bindings[1];
    this.separatorText.setTag(null);
    this.separatorInclude = (IntegerBinding) bindings[3];
    J(this.separatorInclude);
    this.toggleLayout.setTag(null);
    L(root);
    y();
  }

  @Override
  public boolean M(int variableId, Object variable)  {
    boolean variableSet = true;
    // 39 is the enabled variable id. Other ids return false.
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
    c(39);
    super.G();
  }

  @Override
  protected void l() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
          java.lang.Boolean enabled = mEnabled;
          int toggleLayoutVISIBLEGONE = 0;
          boolean enabledBoolean0 = false;
          int separatorTextVISIBLEGONE = 0;
    if ((dirtyFlags & 0x3L) != 0) {



        // read !enabled
        enabledBoolean0 = !(androidx.databinding.ViewDataBinding.I(enabled));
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
    // Exactly one of the two is visible. Enabled true gives separatorText VISIBLE and toggleLayout
    // GONE; false gives the reverse.
    if ((dirtyFlags & 0x3L) != 0) {
        this.separatorText.setVisibility(separatorTextVISIBLEGONE);
        this.toggleLayout.setVisibility(toggleLayoutVISIBLEGONE);
    }
    // Runs on every pass, outside the mask check, so the include is processed even when only its
    // own state changed.
    ViewDataBinding.n(this.separatorInclude);
  }
  @Override
  public boolean w() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the separator include also counts as pending here.
    if (this.separatorInclude.w()) {
        return true;
    }
    return false;
  }

  @Override
  public void y() {
    synchronized(this) {
        // Sets the full-rebind bit, then gives the include its own full rebind.
        dirtyFlags = 0x2L;
    }
    this.separatorInclude.y();
    G();
  }

  @Override
  protected boolean C(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
