/*
 * Binds a title and a subtitle TextView inside an ExpandableTextLayout root, using
 * TitleSubtitleBindingBase. setTitle and setSubtitle store a string, set bit 0x1 or 0x2 and
 * request a rebind. executeBindings copies only the changed strings into the views, and bit 0x4
 * forces both. The expand/collapse button is found by id and handed to the base constructor, which
 * does not store it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenrevio.core.views.ExpandableTextLayout;
import com.zenviren.fenrevio.R;

public class ExpandableTextBinding extends TitleSubtitleBindingBase {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsIdMap;

  private final ExpandableTextLayout expandableLayout;

  private long dirtyFlags = -1L;

  static {
    viewsIdMap = new SparseIntArray();
    // The button has no binding expression, so mapBindings finds it by id and puts it in slot 3.
    viewsIdMap.put(R.id.expand_collapse_btn, 3);
  }

  public ExpandableTextBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsIdMap));
  }

  private ExpandableTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order is unboundView, titleView, subtitleView; so slot 3 is the button, slot 2
    // becomes titleView and slot 1 becomes subtitleView.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    // Clears the binding tags of the two bound views; the button's tag is left as it is.
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.expandableLayout = (ExpandableTextLayout) bindings[0];
    this.expandableLayout.setTag(null);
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
      // A full refresh; bit 0x4 is in both masks used in executeBindings.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Ids 16 and 21 route to the title and subtitle setters; any other id returns false.
    if (16 == variableId) {
      setTitle((String) variable);
    }
    else if (21 == variableId) {
      setSubtitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(String Title) {
    this.titleText = Title;
    synchronized(this) {
      // setTitle writes the base field titleText, which executeBindings reads back as title.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(String Subtitle) {
    this.subtitleText = Subtitle;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(21);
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
    String title = this.titleText;
    String subtitleText = this.subtitleText;
    // 5L is the title bit or the refresh bit; for example, after setSubtitle alone the flags are
    // 0x2, 0x2 & 5 is 0 and the title view is left as it is.
    if ((dirtyFlags & 5L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, title);
    }
    // 6L is the subtitle bit or the refresh bit.
    if ((dirtyFlags & 6L) != 0) {
      TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
    }
  }
}
