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

  public static void injectRepository(HostFragment instance, UserController repository) {
    instance.repository = repository;
  }
}
