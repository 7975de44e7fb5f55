/*
 * Dagger factory for StorageHelper: get() and provide both return
 * AppModule.provideVersionProvider's result, so that module method alone decides which
 * StorageHelper is built and whether it is shared.
 */
package app;

import dagger.internal.Factory;
import device.StorageHelper;

public final class AppModule_ProvideDeviceInfoFactory implements Factory<StorageHelper> {
  private final AppModule module;

  public AppModule_ProvideDeviceInfoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public StorageHelper get() {
    return provide(module);
  }

  public static AppModule_ProvideDeviceInfoFactory create(AppModule module) {
    return new AppModule_ProvideDeviceInfoFactory(module);
  }

  public static StorageHelper provide(AppModule module) {
    return module.provideVersionProvider();
  }
}
