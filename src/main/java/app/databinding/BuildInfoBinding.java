/*
 * Holds typed references to the ten text views of the build-info layout, whose root is a
 * ScrollView. Callers get an instance from inflate, which creates the layout and then delegates to
 * bind, or they call bind directly on an existing view tree. bind looks each view up by resource
 * id in a fixed order and builds the instance only when every one is found. The first missing id
 * stops the search and is reported by its resource name in a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenviren.fenrevio.R;

import androidx.viewbinding.ViewBindings;

public final class BuildInfoBinding {
  /**
   * The layout root; bind casts the view it receives to ScrollView only when it calls the
   * constructor, so a root of another type fails with ClassCastException.
   */
  private final ScrollView rootView;

  public final TextView androidVersion;

  public final TextView buildBranch;

  public final TextView buildCommit;

  public final TextView buildType;

  public final TextView buildVersion;

  public final TextView buildVersionName;

  public final TextView launchCount;

  public final TextView previousVersion;

  public final TextView versionLaunchCount;

  public final TextView versionLaunchCountTitle;

  /**
   * Private so that an instance is created only in bind, after each view has been found non-null.
   */
  private BuildInfoBinding(ScrollView rootView, TextView androidVersion, TextView buildBranch,
      TextView buildCommit, TextView buildType, TextView buildVersion, TextView buildVersionName,
      TextView launchCount, TextView previousVersion, TextView versionLaunchCount,
      TextView versionLaunchCountTitle) {
    this.rootView = rootView;
    this.androidVersion = androidVersion;
    this.buildBranch = buildBranch;
    this.buildCommit = buildCommit;
    this.buildType = buildType;
    this.buildVersion = buildVersion;
    this.buildVersionName = buildVersionName;
    this.launchCount = launchCount;
    this.previousVersion = previousVersion;
    this.versionLaunchCount = versionLaunchCount;
    this.versionLaunchCountTitle = versionLaunchCountTitle;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null or the addView call throws
   * NullPointerException.
   */
  public static BuildInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout's own root rather
    // than parent; bind needs that root to search from and to cast.
    View root = inflater.inflate(R.layout.fragment_build_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BuildInfoBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block to the exception code below, and the return
    // inside runs only when all ten lookups succeed. For example, if build_commit is missing, id
    // still holds R.id.build_commit at the break, the views already found are dropped, and the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.android_version;
      TextView androidVersion = (TextView) ViewBindings.findChildViewById(rootView, R.id.android_version);
      if (androidVersion == null) {
        break missingId;
      }

      id = R.id.build_branch;
      TextView buildBranch = (TextView) ViewBindings.findChildViewById(rootView, R.id.build_branch);
      if (buildBranch == null) {
        break missingId;
      }

      id = R.id.build_commit;
      TextView buildCommit = (TextView) ViewBindings.findChildViewById(rootView, R.id.build_commit);
      if (buildCommit == null) {
        break missingId;
      }

      id = R.id.build_type;
      TextView buildType = (TextView) ViewBindings.findChildViewById(rootView, R.id.build_type);
      if (buildType == null) {
        break missingId;
      }

      id = R.id.build_version;
      TextView buildVersion = (TextView) ViewBindings.findChildViewById(rootView, R.id.build_version);
      if (buildVersion == null) {
        break missingId;
      }

      id = R.id.build_version_name;
      TextView buildVersionName = (TextView) ViewBindings.findChildViewById(rootView, R.id.build_version_name);
      if (buildVersionName == null) {
        break missingId;
      }

      id = R.id.launch_count;
      TextView launchCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.launch_count);
      if (launchCount == null) {
        break missingId;
      }

      id = R.id.previous_version;
      TextView previousVersion = (TextView) ViewBindings.findChildViewById(rootView, R.id.previous_version);
      if (previousVersion == null) {
        break missingId;
      }

      id = R.id.version_launch_count;
      TextView versionLaunchCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.version_launch_count);
      if (versionLaunchCount == null) {
        break missingId;
      }

      id = R.id.version_launch_count_title;
      TextView versionLaunchCountTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.version_launch_count_title);
      if (versionLaunchCountTitle == null) {
        break missingId;
      }

      return new BuildInfoBinding((ScrollView) rootView, androidVersion, buildBranch, buildCommit,
          buildType, buildVersion, buildVersionName, launchCount, previousVersion,
          versionLaunchCount, versionLaunchCountTitle);
    }
    // getResourceName turns the recorded numeric id into its package:type/entry form for the
    // message, and throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
