package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenviren.fenrevio.R;

/**
 * Base of the favorites management loading skeleton, a shimmer of store rows with nothing bound.
 */
public abstract class SkeletonBaseBinding extends ViewDataBinding {

  protected SkeletonBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static SkeletonBaseBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkeletonBaseBinding bind(View view, Object component) {
    return (SkeletonBaseBinding) ViewDataBinding.bind(component, view, R.layout.favorites_mgmt_loading_skeleton);
  }
}
