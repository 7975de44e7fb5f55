package browser;

import dagger.internal.Factory;
import gi.g_2;

public final class ProviderFactory implements Factory<CustomTabsLauncher> {
  private final CustomTabsLauncherFactory module;

  public ProviderFactory(CustomTabsLauncherFactory module) {
    this.module = module;
  }

  public static ProviderFactory create(CustomTabsLauncherFactory module) {
    return new ProviderFactory(module);
  }

  /**
   * Creates a launcher from the module on every call. get() keeps nothing between calls.
   */
  public static CustomTabsLauncher provide(CustomTabsLauncherFactory module) {
    return g_2.e(module.createLauncher());
  }

  @Override
  public CustomTabsLauncher get() {
    return provide(module);
  }
}
