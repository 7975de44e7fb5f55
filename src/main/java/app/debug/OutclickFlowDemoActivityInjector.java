/*
 * Static setters that place a CustomTabsLauncher, a DefaultOutclickRedeemer and a UrlLauncher into
 * OutclickFlowDemoActivity fields, each assigning its argument as given. The CustomTabsLauncher
 * lands in the field named customTabsConnectionBroker, and all three must be set before the
 * activity uses them.
 */
package app.debug;

import com.zenviren.fenrevio.debug.ui.OutclickFlowDemoActivity;

import browser.CustomTabsLauncher;

import app.di.providers.DefaultOutclickRedeemer;

import app.storage.UrlLauncher;

public final class OutclickFlowDemoActivityInjector {
  public static void injectCustomTabsConnectionBroker(OutclickFlowDemoActivity instance,
      CustomTabsLauncher customTabsConnectionBroker) {
    instance.customTabsConnectionBroker = customTabsConnectionBroker;
  }

  public static void injectDefaultOutclickRedeemer(OutclickFlowDemoActivity instance,
      DefaultOutclickRedeemer defaultOutclickRedeemer) {
    instance.defaultOutclickRedeemer = defaultOutclickRedeemer;
  }

  public static void injectUrlLauncher(OutclickFlowDemoActivity instance,
      UrlLauncher urlLauncher) {
    instance.urlLauncher = urlLauncher;
  }
}
