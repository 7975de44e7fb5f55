/*
 * Holds direct references to the views of the fragment_debug layout: a scroll view holding
 * twenty-three controls, made up of sixteen buttons, four check boxes, two spinners and one text
 * field. inflate builds the layout and hands its root to bind. bind looks up each required child
 * by id, stops at the first one it cannot find and throws with that id's resource name. On success
 * bind passes the root and every found view to the private constructor, which only stores them.
 * The class has no variables, dirty flags or rebinding; it only exposes the views as public final
 * fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.material.button.MaterialButton;
import com.zenviren.fenrevio.R;

import androidx.viewbinding.ViewBindings;

public final class DebugBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton abtestDebugButton;

  @NonNull
  public final MaterialButton brazeToolLinkButton;

  @NonNull
  public final MaterialButton buildInfoButton;

  @NonNull
  public final MaterialButton charonDebugButton;

  @NonNull
  public final MaterialButton clearCacheButton;

  @NonNull
  public final MaterialButton clearDataButton;

  @NonNull
  public final MaterialButton componentDemoButton;

  /**
   * The only text input among the fields; the other twenty-two are buttons, check boxes and
   * spinners.
   */
  @NonNull
  public final AppCompatEditText customEnvironmentValue;

  @NonNull
  public final MaterialButton customEnvironmentValueSetterButton;

  @NonNull
  public final AppCompatCheckBox enableRecaptchaBypassBox;

  @NonNull
  public final AppCompatSpinner environmentsSpinner;

  @NonNull
  public final AppCompatSpinner externalServicesSpinner;

  @NonNull
  public final AppCompatCheckBox geofenceSendImmediatelyBox;

  @NonNull
  public final MaterialButton identifiersLauncherButton;

  /**
   * Filled from the view with id R.id.instore_page_demo, so search by that id when editing the
   * layout.
   */
  @NonNull
  public final MaterialButton prineVikDemoButton;

  @NonNull
  public final MaterialButton logoutButton;

  @NonNull
  public final MaterialButton outclickFlowDemoButton;

  @NonNull
  public final MaterialButton overlordDebugButton;

  @NonNull
  public final MaterialButton preferencesButton;

  @NonNull
  public final MaterialButton remoteConfigDebugButton;

  @NonNull
  public final MaterialButton resetDbButton;

  @NonNull
  public final AppCompatCheckBox setAllEnvBox;

  @NonNull
  public final AppCompatCheckBox suppressOwenValidationBox;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private DebugBinding(@NonNull ScrollView rootView, @NonNull MaterialButton abtestDebugButton,
      @NonNull MaterialButton brazeToolLinkButton, @NonNull MaterialButton buildInfoButton,
      @NonNull MaterialButton charonDebugButton, @NonNull MaterialButton clearCacheButton,
      @NonNull MaterialButton clearDataButton, @NonNull MaterialButton componentDemoButton,
      @NonNull AppCompatEditText customEnvironmentValue,
      @NonNull MaterialButton customEnvironmentValueSetterButton,
      @NonNull AppCompatCheckBox enableRecaptchaBypassBox,
      @NonNull AppCompatSpinner environmentsSpinner,
      @NonNull AppCompatSpinner externalServicesSpinner,
      @NonNull AppCompatCheckBox geofenceSendImmediatelyBox,
      @NonNull MaterialButton identifiersLauncherButton,
      @NonNull MaterialButton prineVikDemoButton, @NonNull MaterialButton logoutButton,
      @NonNull MaterialButton outclickFlowDemoButton, @NonNull MaterialButton overlordDebugButton,
      @NonNull MaterialButton preferencesButton, @NonNull MaterialButton remoteConfigDebugButton,
      @NonNull MaterialButton resetDbButton, @NonNull AppCompatCheckBox setAllEnvBox,
      @NonNull AppCompatCheckBox suppressOwenValidationBox) {
    this.rootView = rootView;
    this.abtestDebugButton = abtestDebugButton;
    this.brazeToolLinkButton = brazeToolLinkButton;
    this.buildInfoButton = buildInfoButton;
    this.charonDebugButton = charonDebugButton;
    this.clearCacheButton = clearCacheButton;
    this.clearDataButton = clearDataButton;
    this.componentDemoButton = componentDemoButton;
    this.customEnvironmentValue = customEnvironmentValue;
    this.customEnvironmentValueSetterButton = customEnvironmentValueSetterButton;
    this.enableRecaptchaBypassBox = enableRecaptchaBypassBox;
    this.environmentsSpinner = environmentsSpinner;
    this.externalServicesSpinner = externalServicesSpinner;
    this.geofenceSendImmediatelyBox = geofenceSendImmediatelyBox;
    this.identifiersLauncherButton = identifiersLauncherButton;
    this.prineVikDemoButton = prineVikDemoButton;
    this.logoutButton = logoutButton;
    this.outclickFlowDemoButton = outclickFlowDemoButton;
    this.overlordDebugButton = overlordDebugButton;
    this.preferencesButton = preferencesButton;
    this.remoteConfigDebugButton = remoteConfigDebugButton;
    this.resetDbButton = resetDbButton;
    this.setAllEnvBox = setAllEnvBox;
    this.suppressOwenValidationBox = suppressOwenValidationBox;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the real parent but attachToRoot false lets the parent supply layout
    // parameters. The inflater then returns the layout's own root rather than the parent, and that
    // root is what bind needs.
    View root = inflater.inflate(R.layout.fragment_debug, parent, false);
    // attachToParent true requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can throw here if the inflated layout lacks any required id.
    return bind(root);
  }

  @NonNull
  public static DebugBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break out of missingId the message names the
    // view that was not found.
    int id;
    // Any failed lookup breaks out of this labelled block; reaching the return inside it means all
    // twenty-three views exist. Lookups run in field order, so when several views are missing only
    // the first one is reported.
    missingId: {
      id = R.id.abtest_debug;
      // findChildViewById searches beneath the root for the id and returns null when nothing
      // matches. The result is typed to the local variable, so a view of another class fails with
      // ClassCastException at this assignment.
      MaterialButton abtestDebugButton = ViewBindings.findChildViewById(rootView, id);
      if (abtestDebugButton == null) {
        break missingId;
      }

      id = R.id.braze_tool_link;
      MaterialButton brazeToolLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (brazeToolLinkButton == null) {
        break missingId;
      }

      id = R.id.build_info;
      MaterialButton buildInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (buildInfoButton == null) {
        break missingId;
      }

      id = R.id.charon_debug;
      MaterialButton charonDebugButton = ViewBindings.findChildViewById(rootView, id);
      if (charonDebugButton == null) {
        break missingId;
      }

      id = R.id.clear_cache;
      MaterialButton clearCacheButton = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheButton == null) {
        break missingId;
      }

      id = R.id.clear_data;
      MaterialButton clearDataButton = ViewBindings.findChildViewById(rootView, id);
      if (clearDataButton == null) {
        break missingId;
      }

      id = R.id.component_demo;
      MaterialButton componentDemoButton = ViewBindings.findChildViewById(rootView, id);
      if (componentDemoButton == null) {
        break missingId;
      }

      id = R.id.custom_environment_value;
      AppCompatEditText customEnvironmentValue = ViewBindings.findChildViewById(rootView, id);
      if (customEnvironmentValue == null) {
        break missingId;
      }

      id = R.id.custom_environment_value_setter;
      MaterialButton customEnvironmentValueSetterButton = ViewBindings.findChildViewById(rootView, id);
      if (customEnvironmentValueSetterButton == null) {
        break missingId;
      }

      id = R.id.enable_recaptcha_bypass;
      AppCompatCheckBox enableRecaptchaBypassBox = ViewBindings.findChildViewById(rootView, id);
      if (enableRecaptchaBypassBox == null) {
        break missingId;
      }

      id = R.id.environments;
      AppCompatSpinner environmentsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (environmentsSpinner == null) {
        break missingId;
      }

      id = R.id.external_services;
      AppCompatSpinner externalServicesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (externalServicesSpinner == null) {
        break missingId;
      }

      id = R.id.geofence_send_immediately;
      AppCompatCheckBox geofenceSendImmediatelyBox = ViewBindings.findChildViewById(rootView, id);
      if (geofenceSendImmediatelyBox == null) {
        break missingId;
      }

      id = R.id.identifiers_launcher;
      MaterialButton identifiersLauncherButton = ViewBindings.findChildViewById(rootView, id);
      if (identifiersLauncherButton == null) {
        break missingId;
      }

      // This lookup uses R.id.instore_page_demo for prineVikDemoButton.
      id = R.id.instore_page_demo;
      MaterialButton prineVikDemoButton = ViewBindings.findChildViewById(rootView, id);
      if (prineVikDemoButton == null) {
        break missingId;
      }

      id = R.id.logout;
      MaterialButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.outclick_flow_demo;
      MaterialButton outclickFlowDemoButton = ViewBindings.findChildViewById(rootView, id);
      if (outclickFlowDemoButton == null) {
        break missingId;
      }

      id = R.id.overlord_debug;
      MaterialButton overlordDebugButton = ViewBindings.findChildViewById(rootView, id);
      if (overlordDebugButton == null) {
        break missingId;
      }

      id = R.id.preferences;
      MaterialButton preferencesButton = ViewBindings.findChildViewById(rootView, id);
      if (preferencesButton == null) {
        break missingId;
      }

      id = R.id.remote_config_debug;
      MaterialButton remoteConfigDebugButton = ViewBindings.findChildViewById(rootView, id);
      if (remoteConfigDebugButton == null) {
        break missingId;
      }

      id = R.id.reset_db;
      MaterialButton resetDbButton = ViewBindings.findChildViewById(rootView, id);
      if (resetDbButton == null) {
        break missingId;
      }

      id = R.id.set_all_env;
      AppCompatCheckBox setAllEnvBox = ViewBindings.findChildViewById(rootView, id);
      if (setAllEnvBox == null) {
        break missingId;
      }

      id = R.id.suppress_owen_validation;
      AppCompatCheckBox suppressOwenValidationBox = ViewBindings.findChildViewById(rootView, id);
      if (suppressOwenValidationBox == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is any view type other than ScrollView.
      return new DebugBinding((ScrollView) rootView, abtestDebugButton, brazeToolLinkButton,
          buildInfoButton, charonDebugButton, clearCacheButton, clearDataButton,
          componentDemoButton, customEnvironmentValue, customEnvironmentValueSetterButton,
          enableRecaptchaBypassBox, environmentsSpinner, externalServicesSpinner,
          geofenceSendImmediatelyBox, identifiersLauncherButton, prineVikDemoButton,
          logoutButton, outclickFlowDemoButton, overlordDebugButton, preferencesButton,
          remoteConfigDebugButton, resetDbButton, setAllEnvBox, suppressOwenValidationBox);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so inflate passes it up to its caller without declaring
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
