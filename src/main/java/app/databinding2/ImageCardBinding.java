/*
 * Concrete binding for the image button layout. Each setter stores its value in one of the
 * inherited fields, sets its own dirty bit and requests a rebind. executeBindings then copies each
 * field to its view when that bit or the full-refresh bit 0x10 is set. The chains are setTitle to
 * badge field to button text, setSubtitle to title field to caption, setBadge to subtitle field to
 * label, and setIcon to icon to logo. The image view in slot 5 is found by id and is not written
 * here.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;

import app.BindingIds;
import app.ViewIds;

public class ImageCardBinding extends ImageButtonBinding
{
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
  
  private static final android.util.SparseIntArray viewsWithIds;
  
  /**
   * Bit 0x1 is the icon, 0x2 the title field, 0x4 the subtitle field, 0x8 the badge field and 0x10
   * a full refresh. Starting at -1 keeps hasPendingBindings true until the first pass.
   */
  private long dirty = -1L;
  
  public ImageCardBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so a setter that runs after this point marks
      // a new pass instead of being lost.
      dirtyFlags = dirty;
      dirty = 0;
    }
    android.graphics.drawable.Drawable iconAndroidGraphicsDrawableDrawableNull = null;
    java.lang.String titleJavaLangStringNull = null;
    java.lang.String subtitleJavaLangStringNull = null;
    java.lang.String badgeJavaLangStringNull = null;
    
    iconAndroidGraphicsDrawableDrawableNull = icon;
    titleJavaLangStringNull = title;
    subtitleJavaLangStringNull = subtitle;
    badgeJavaLangStringNull = badge;
    
    // Each mask pairs one field bit with 0x10. After invalidateAll (flags 0x10) every view is
    // written, while a lone setTitle (flags 0x8) only updates the button text.
    if ((dirtyFlags & 0x18L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, badgeJavaLangStringNull);
    }
    if ((dirtyFlags & 0x11L) != 0) {
        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.logo, iconAndroidGraphicsDrawableDrawableNull);
    }
    if ((dirtyFlags & 0x14L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, subtitleJavaLangStringNull);
    }
    if ((dirtyFlags & 0x12L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.caption, titleJavaLangStringNull);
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
        // Setting only the refresh bit is enough, because every mask in executeBindings includes
        // 0x10.
        dirty = 0x10l;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The buttonText id is routed to setTitle; any id not listed leaves every field unchanged and
    // returns false.
    boolean variableSet = true;
      if (BindingIds.icon == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
      }
      else     if (BindingIds.subtitle == variableId) {
            setSubtitle((java.lang.String) variable);
      }
      else     if (BindingIds.badge == variableId) {
            setBadge((java.lang.String) variable);
      }
      else     if (BindingIds.buttonText == variableId) {
            setTitle((java.lang.String) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }
  
  @Override
  public void setTitle(@Nullable java.lang.String Title) {
      // Stores into the badge field, which executeBindings sends to the button, and marks bit 0x8
      // to match that field's check.
      this.badge = Title;
    synchronized(this) {
        dirty |= 0x8L;
    }
    notifyPropertyChanged(BindingIds.buttonText);
      super.requestRebind();
  }
  
  @Override
  public void setSubtitle(@Nullable java.lang.String Subtitle) {
      // Stores into the title field and marks bit 0x2, which executeBindings uses to refresh the
      // caption.
      this.title = Subtitle;
    synchronized(this) {
        dirty |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.subtitle);
      super.requestRebind();
  }
  
  @Override
  public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
      this.icon = Icon;
    synchronized(this) {
        dirty |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.icon);
      super.requestRebind();
  }
  
  @Override
  public void setBadge(@Nullable java.lang.String Badge) {
      // Stores into the subtitle field and marks bit 0x4, which executeBindings uses to refresh
      // the label.
      this.subtitle = Badge;
    synchronized(this) {
        dirty |= 0x4L;
    }
    notifyPropertyChanged(BindingIds.badge);
      super.requestRebind();
  }
  private ImageCardBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the layout tags on five bound views; the image view in slot 5 is located by id and
    // its tag is left as it is.
    this.button.setTag(null);
    this.frame.setTag(null);
    this.logo.setTag(null);
    this.label.setTag(null);
    this.caption.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  static {
    includes = null;
    viewsWithIds = new android.util.SparseIntArray();
    // Only the image view needs an id entry; the constructor takes slots 0 to 4 without one.
    viewsWithIds.put(ViewIds.image, 5);
  }
}
