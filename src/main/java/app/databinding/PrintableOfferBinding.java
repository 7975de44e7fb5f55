/*
 * Declares the coordinator, photo view and toolbar of the printable-offer layout, plus a nullable
 * title variable whose setter a concrete subclass implements. Both inflate methods create
 * R.layout.activity_printable_offer with no parent and without attaching; the one-argument form
 * uses the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.appbar.AppBarLayout;
import com.zenviren.fenrevio.R;

public abstract class PrintableOfferBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final Toolbar toolbar;

  @Nullable
  protected String mTitle;

  /**
   * Of the four views passed in, only photoView, coordinator and toolbar are kept as fields;
   * appBarLayout is not stored.
   */
  protected PrintableOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, PhotoView photoView, CoordinatorLayout coordinator,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
    this.coordinator = coordinator;
    this.toolbar = toolbar;
  }

  /**
   * Returns the value last stored by the subclass's setTitle, or null when none was stored.
   */
  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setTitle(@Nullable String title);

  @NonNull
  public static PrintableOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintableOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attaching give the caller a detached root.
    return (PrintableOfferBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_printable_offer, null, false, component);
  }
}
