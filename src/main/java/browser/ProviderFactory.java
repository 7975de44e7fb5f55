/*
 * Dagger factory that gets a CustomTabsLauncher from the module's createLauncher() on every get()
 * call.
 */
package browser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderFactory implements Factory<CustomTabsLauncher> {
  private final CustomTabsLauncherFactory module;

  public ProviderFactory(CustomTabsLauncherFactory module) {
    this.module = module;
  }

  public static ProviderFactory create(CustomTabsLauncherFactory module) {
    return new ProviderFactory(module);
  }

  public static CustomTabsLauncher provide(CustomTabsLauncherFactory module) {
    // checkNotNullFromProvides throws NullPointerException when createLauncher() returns null.
    return Preconditions.checkNotNullFromProvides(module.createLauncher());
  }

  @Override
  public CustomTabsLauncher get() {
    return provide(module);
  }
}
