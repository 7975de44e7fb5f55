package app;

import dagger.internal.Factory;
import device.StorageHelper;

public final class AppModule_ProvideStorageHelperFactory implements Factory<StorageHelper> {
  private final AppModule module;

  public AppModule_ProvideStorageHelperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public StorageHelper get() {
    return provide(module);
  }

  public static AppModule_ProvideStorageHelperFactory create(AppModule module) {
    return new AppModule_ProvideStorageHelperFactory(module);
  }

  public static StorageHelper provide(AppModule module) {
    return module.provideVersionProvider();
  }
}
