/*
 * Holds typed references to the two switches, six buttons and toolbar of the outclick demo layout,
 * whose root is a CoordinatorLayout. inflate creates the layout unattached, adds it to the parent
 * when asked, and hands the root to bind. bind finds each view by id in a fixed order and builds
 * the binding only if all nine are present. The first absent view is named by its resource name in
 * a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.zenviren.fenrevio.R;

import androidx.viewbinding.ViewBindings;

public final class OutclickFlowDemoBinding {
  /**
   * The layout root, cast from the view passed to bind and returned by getRoot.
   */
  private final CoordinatorLayout rootView;

  public final SwitchCompat customTabsToggle;

  public final SwitchCompat externalBrowserToggle;

  public final MaterialButton launchCustomTabButton;

  public final MaterialButton launchExternalBrowserButton;

  public final MaterialButton launchInternalBrowserButton;

  public final MaterialButton onlineCashBackButton;

  public final MaterialButton onlineCodeButton;

  public final MaterialButton saleCta;

  public final Toolbar toolbar;

  /**
   * Private, so a binding exists only after bind has found every view.
   */
  private OutclickFlowDemoBinding(CoordinatorLayout rootView, SwitchCompat customTabsToggle,
      SwitchCompat externalBrowserToggle, MaterialButton launchCustomTabButton,
      MaterialButton launchExternalBrowserButton, MaterialButton launchInternalBrowserButton,
      MaterialButton onlineCashBackButton, MaterialButton onlineCodeButton,
      MaterialButton saleCta, Toolbar toolbar) {
    this.rootView = rootView;
    this.customTabsToggle = customTabsToggle;
    this.externalBrowserToggle = externalBrowserToggle;
    this.launchCustomTabButton = launchCustomTabButton;
    this.launchExternalBrowserButton = launchExternalBrowserButton;
    this.launchInternalBrowserButton = launchInternalBrowserButton;
    this.onlineCashBackButton = onlineCashBackButton;
    this.onlineCodeButton = onlineCodeButton;
    this.saleCta = saleCta;
    this.toolbar = toolbar;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Because no parent is given, the root is never attached and the root element's layout params
   * are not applied.
   */
  public static OutclickFlowDemoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OutclickFlowDemoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false makes inflate return the layout's own root instead of parent; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_outclick_flow_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OutclickFlowDemoBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out to the code after this block with id still set to the failing
    // resource. For example, a missing sale_cta leaves id equal to R.id.sale_cta, and the toolbar
    // lookup never runs.
    missingId: {
      id = R.id.custom_tabs_toggle;
      SwitchCompat customTabsToggle = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.custom_tabs_toggle);
      if (customTabsToggle == null) {
        break missingId;
      }

      id = R.id.external_browser_toggle;
      SwitchCompat externalBrowserToggle = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.external_browser_toggle);
      if (externalBrowserToggle == null) {
        break missingId;
      }

      // Resource names and field names differ here and in some later lookups, such as
      // launch_custom_tab for launchCustomTabButton and online_cash_back_cta for
      // onlineCashBackButton; the exception reports the resource name.
      id = R.id.launch_custom_tab;
      MaterialButton launchCustomTabButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.launch_custom_tab);
      if (launchCustomTabButton == null) {
        break missingId;
      }

      id = R.id.launch_external_browser;
      MaterialButton launchExternalBrowserButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.launch_external_browser);
      if (launchExternalBrowserButton == null) {
        break missingId;
      }

      id = R.id.launch_internal_browser;
      MaterialButton launchInternalBrowserButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.launch_internal_browser);
      if (launchInternalBrowserButton == null) {
        break missingId;
      }

      id = R.id.online_cash_back_cta;
      MaterialButton onlineCashBackButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.online_cash_back_cta);
      if (onlineCashBackButton == null) {
        break missingId;
      }

      id = R.id.online_code_cta;
      MaterialButton onlineCodeButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.online_code_cta);
      if (onlineCodeButton == null) {
        break missingId;
      }

      id = R.id.sale_cta;
      MaterialButton saleCta = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.sale_cta);
      if (saleCta == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout happens only after every child is found, so a root of
      // another type throws ClassCastException rather than the missing-view exception.
      return new OutclickFlowDemoBinding((CoordinatorLayout) rootView, customTabsToggle,
          externalBrowserToggle, launchCustomTabButton, launchExternalBrowserButton,
          launchInternalBrowserButton, onlineCashBackButton, onlineCodeButton, saleCta, toolbar);
    }
    // getResourceName gives the full package:type/entry name and throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
