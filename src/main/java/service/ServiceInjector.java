/*
 * Static setters that write the analytics page-info provider and the user controller straight into
 * a HostFragment's fields, with no null checks.
 */
package service;

import analytics.PageInfoProvider;
import app.host.HostFragment;
import user.UserController;

/**
 * Sets the fields of the fragment that ServiceComponent injects.
 */
public final class ServiceInjector {
  public static void injectAnalytics(HostFragment instance, PageInfoProvider analytics) {
    instance.analytics = analytics;
  }

  public static void injectUserController(HostFragment instance, UserController userController) {
    instance.userController = userController;
  }
}
