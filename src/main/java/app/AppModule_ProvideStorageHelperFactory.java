/*
 * Dagger factory for DeviceInfo: get() resolves a Context from its provider on every call and
 * passes it with the module to AppModule.provideDeviceInfo. Taking the Context as a Provider lets
 * the factory be created before any Context is resolved.
 */
package app;

import android.content.Context;
import dagger.internal.Factory;
import device.DeviceInfo;
import javax.inject.Provider;

public final class AppModule_ProvideStorageHelperFactory implements Factory<DeviceInfo> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideStorageHelperFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceInfo get() {
    return provide(module, contextProvider.get());
  }

  public static AppModule_ProvideStorageHelperFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideStorageHelperFactory(module, contextProvider);
  }

  public static DeviceInfo provide(AppModule module, Context context) {
    return module.provideDeviceInfo(context);
  }
}
