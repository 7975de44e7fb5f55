package app.debug;

import com.zenviren.fenrevio.debug.ui.OutclickFlowDemoActivity;

import browser.CustomTabsLauncher;

import app.di.providers.DefaultOutclickRedeemer;

import app.storage.UrlLauncher;

/**
 * Static setters for OutclickFlowDemoActivity fields. Each only assigns, so the activity must not
 * read these fields before injection runs.
 */
public final class OutclickFlowDemoActivityInjector {
  public static void injectPrefs(OutclickFlowDemoActivity instance,
      CustomTabsLauncher customTabsConnectionBroker) {
    instance.customTabsConnectionBroker = customTabsConnectionBroker;
  }

  public static void injectRepository(OutclickFlowDemoActivity instance,
      DefaultOutclickRedeemer repository) {
    instance.defaultOutclickRedeemer = repository;
  }

  public static void injectSearchHelper(OutclickFlowDemoActivity instance,
      UrlLauncher searchHelper) {
    instance.urlLauncher = searchHelper;
  }
}
