/*
 * Supplies the UrlLauncher binding by handing its inputs to
 * CustomTabsServiceProvider.provideUrlLauncher. The module instance is held directly, while the
 * custom-tabs launcher, remote config and event logger come from providers. get reads those
 * providers afresh on every call, so each call asks the module for a new launcher. The static
 * provide skips the providers for a caller that already holds the values.
 */
package app.config2;

import amplitude.AmplitudeEventLogger;
import app.storage.UrlLauncher;
import browser.CustomTabsLauncher;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Despite its name, this factory yields the UrlLauncher, not a config service.
 */
public final class ConfigServiceFactory implements Factory<UrlLauncher> {
  private final CustomTabsServiceProvider module;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<AmplitudeEventLogger> amplitudeEventLoggerProvider;

  public ConfigServiceFactory(CustomTabsServiceProvider module, Provider<CustomTabsLauncher> customTabsLauncherProvider, Provider<FirebaseRemoteConfig> remoteConfigProvider, Provider<AmplitudeEventLogger> amplitudeEventLoggerProvider) {
    this.module = module;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.amplitudeEventLoggerProvider = amplitudeEventLoggerProvider;
  }

  @Override
  public UrlLauncher get() {
    return provide(module, customTabsLauncherProvider.get(), remoteConfigProvider.get(), amplitudeEventLoggerProvider.get());
  }

  public static ConfigServiceFactory create(CustomTabsServiceProvider module, Provider<CustomTabsLauncher> customTabsLauncherProvider, Provider<FirebaseRemoteConfig> remoteConfigProvider, Provider<AmplitudeEventLogger> amplitudeEventLoggerProvider) {
    return new ConfigServiceFactory(module, customTabsLauncherProvider, remoteConfigProvider, amplitudeEventLoggerProvider);
  }

  /**
   * The module does all the building here; this static form only forwards the three values
   * unchanged.
   */
  public static UrlLauncher provide(CustomTabsServiceProvider module, CustomTabsLauncher customTabsLauncher, FirebaseRemoteConfig remoteConfig, AmplitudeEventLogger amplitudeEventLogger) {
    return module.provideUrlLauncher(customTabsLauncher, remoteConfig, amplitudeEventLogger);
  }
}
