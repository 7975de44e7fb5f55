/*
 * Binds the pill layout. Each setter stores a value, sets one flag bit and requests a rebind, and
 * executeBindings turns the flagged values into text, visibility and padding on the button,
 * divider and two text views. The label field feeds the button text, enabled shows or hides the
 * button, and title fills the secondary text. The subtitle field switches the divider, the primary
 * text and three paddings between a with-subtitle and a without-subtitle form. The flags word is
 * shared between setters and passes and is only read or written under the object lock.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;

import app.BindingIds;

public class PriceBinding extends ButtonPillBinding
{
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
  
  private static final android.util.SparseIntArray viewsWithIds;
  
  /**
   * Bit 0x1 marks label, 0x2 enabled, 0x4 subtitle, 0x8 title and 0x10 a full refresh. The
   * starting value of -1 reports pending work until the first pass.
   */
  private long flags = -1L;
  
  public PriceBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = flags;
      flags = 0;
    }
    java.lang.String labelJavaLangStringNull = null;
    java.lang.Boolean enabledJavaLangBooleanNull = null;
    java.lang.String subtitleJavaLangStringNull = null;
    java.lang.String titleJavaLangStringNull = null;
    boolean enabledJavaLangBoolean = false;
    int enabledViewVISIBLEViewINVISIBLE = 0;
    boolean etJavaLangStringSubtitleJavaLangNull = false;
    int etJavaLangStringSubtitleJavaLangNullViewVISIBLEViewGONE = 0;
    float primaryTextSpacing = 0.0f;
    int subtitleJavaLangStringSubtitleJavaLangNullViewGONEViewVISIBLE = 0;
    float secondaryTextSpacing = 0.0f;
    float secondaryTextTitleSpacing = 0.0f;
    
    labelJavaLangStringNull = label;
    enabledJavaLangBooleanNull = enabled;
    subtitleJavaLangStringNull = subtitle;
    titleJavaLangStringNull = title;
    
    if ((dirtyFlags & 0x12L) != 0) {
        // safeUnbox turns a null enabled into false, so an unset value leaves the button
        // INVISIBLE; it keeps its space in the layout rather than collapsing as GONE would.
        enabledJavaLangBoolean = androidx.databinding.ViewDataBinding.safeUnbox(enabledJavaLangBooleanNull);
        if ((dirtyFlags & 0x12L) != 0) {
          if (enabledJavaLangBoolean) {
              dirtyFlags |= 0x40L;
          } else {
              dirtyFlags |= 0x20L;
          }
        }
      enabledViewVISIBLEViewINVISIBLE = ((enabledJavaLangBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));

    }
    if ((dirtyFlags & 0x14L) != 0) {
        // A null subtitle selects the no-subtitle form, in which all three paddings use
        // noSubtitleSpacing. Any non-null value, including an empty string, selects the other
        // form.
        etJavaLangStringSubtitleJavaLangNull = (subtitleJavaLangStringNull) == (null);
        if ((dirtyFlags & 0x14L) != 0) {
          if (etJavaLangStringSubtitleJavaLangNull) {
              dirtyFlags |= 0x100L | 0x400L | 0x1000L | 0x4000L;
        } else {
              dirtyFlags |= 0x80L | 0x200L | 0x800L | 0x2000L;
        }
      }
      if ((dirtyFlags & 0x14L) != 0) {
          dirtyFlags |= (!etJavaLangStringSubtitleJavaLangNull) ? (0x10000L) : (0x8000L);
      }
        // For a non-null subtitle, the primary text gets subtitleSpacing below it, and the
        // secondary text gets subtitleSpacing above and titleSpacing below; getDimension returns
        // these as pixel floats.
        primaryTextSpacing = this.primaryText.getResources().getDimension((etJavaLangStringSubtitleJavaLangNull) ? (app.Dimens.noSubtitleSpacing) : (app.Dimens.subtitleSpacing));
        etJavaLangStringSubtitleJavaLangNullViewVISIBLEViewGONE = ((etJavaLangStringSubtitleJavaLangNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        secondaryTextTitleSpacing = this.secondaryText.getResources().getDimension((etJavaLangStringSubtitleJavaLangNull) ? (app.Dimens.noSubtitleSpacing) : (app.Dimens.titleSpacing));
        secondaryTextSpacing = this.secondaryText.getResources().getDimension((etJavaLangStringSubtitleJavaLangNull) ? (app.Dimens.noSubtitleSpacing) : (app.Dimens.subtitleSpacing));
        subtitleJavaLangStringSubtitleJavaLangNullViewGONEViewVISIBLE = ((etJavaLangStringSubtitleJavaLangNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // A label set through setSecondaryText reaches the button text here, under bit 0x1 or a full
    // refresh.
    if ((dirtyFlags & 0x11L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, labelJavaLangStringNull);
    }
    if ((dirtyFlags & 0x12L) != 0) {
        this.button.setVisibility(enabledViewVISIBLEViewINVISIBLE);
    }
    if ((dirtyFlags & 0x14L) != 0) {
        // Divider and primary text get opposite visibilities. A null subtitle shows the divider
        // and hides the primary text, and a subtitle such as "x" hides the divider and shows "x"
        // in the primary text.
        this.divider.setVisibility(etJavaLangStringSubtitleJavaLangNullViewVISIBLEViewGONE);
        androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.primaryText, primaryTextSpacing);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, subtitleJavaLangStringNull);
        this.primaryText.setVisibility(subtitleJavaLangStringSubtitleJavaLangNullViewGONEViewVISIBLE);
        androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.secondaryText, secondaryTextSpacing);
        androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.secondaryText, secondaryTextTitleSpacing);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        // The secondary text is never hidden in this method; only its paddings change with the
        // subtitle form.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, titleJavaLangStringNull);
    }
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (flags != 0) {
          return true;
      }
    }
    return false;
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single refresh bit suffices because every mask in executeBindings includes 0x10.
        flags = 0x10l;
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
      // The label id goes through setSecondaryText and the badge id through setBadge, which fill
      // the label and subtitle fields. Unknown ids return false and change nothing.
      if (BindingIds.label == variableId) {
            setSecondaryText((java.lang.String) variable);
      }
      else     if (BindingIds.enabled == variableId) {
            setEnabled((java.lang.Boolean) variable);
      }
      else     if (BindingIds.badge == variableId) {
            setBadge((java.lang.String) variable);
      }
      else     if (BindingIds.title == variableId) {
            setTitle((java.lang.String) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }
  
  @Override
  public void setEnabled(@Nullable java.lang.Boolean Enabled) {
      this.enabled = Enabled;
    synchronized(this) {
        flags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.enabled);
      super.requestRebind();
  }
  
  @Override
  public void setTitle(@Nullable java.lang.String Title) {
      this.title = Title;
    synchronized(this) {
        flags |= 0x8L;
    }
    notifyPropertyChanged(BindingIds.title);
      super.requestRebind();
  }
  
  @Override
  public void setSecondaryText(@Nullable java.lang.String SecondaryText) {
      this.label = SecondaryText;
    synchronized(this) {
        flags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.label);
      super.requestRebind();
  }
  
  /**
   * Not declared in ButtonPillBinding, so it is reached through setVariable or a PriceBinding
   * reference. It fills the subtitle field that drives the divider and the spacing.
   */
  public void setBadge(@Nullable java.lang.String Badge) {
      this.subtitle = Badge;
    synchronized(this) {
        flags |= 0x4L;
    }
    notifyPropertyChanged(BindingIds.badge);
      super.requestRebind();
  }
  private PriceBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, Object[] bindings) {
    // Slot 0 is the container, 1 the divider, 2 the button, 3 the secondary text and 4 the primary
    // text. All five tags are cleared, and invalidateAll schedules the first full pass.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[2]
        , (android.view.View) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.button.setTag(null);
    this.divider.setTag(null);
    this.container.setTag(null);
    this.primaryText.setTag(null);
    this.secondaryText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  static {
    includes = null;
    viewsWithIds = null;
  }
}
